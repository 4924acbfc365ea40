/*
 * Hosts a FillInfoFragment in a full-screen window and adds it only when there is no saved state.
 */
package com.js.ll.component.activity

import android.os.Bundle
import app.launcher.WindowStyleUtils
import app.nav.MainActivity2
import app.ui.FillInfoFragment

class FillInfoActivity:MainActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowStyleUtils.applyFullScreenStyle(window)

        // Skipped after recreation, because the fragment comes back from saved state.
        if(savedInstanceState==null){
            addFragment(FillInfoFragment())
        }
    }
}
