/*
 * Hosts a BroadcastWallFragment in a full-screen window, adding it once per fresh start.
 */
package com.js.ll.component.activity

import android.os.Bundle
import app.launcher.WindowStyleUtils
import app.nav.MainActivity2
import app.ui.BroadcastWallFragment

class BroadcastWallActivity:MainActivity2() {


    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)
        WindowStyleUtils.applyFullScreenStyle(window)
        // A recreated activity gets the fragment back from saved state, so adding it again would
        // duplicate it.
        if(savedInstanceState==null){
            addFragment(BroadcastWallFragment())
        }
    }
}
