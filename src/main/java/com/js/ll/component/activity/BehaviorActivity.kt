/*
 * Hosts a BehaviorFragment in a window styled by applyStyle with true, not the full-screen style
 * most of these screens use.
 */
package com.js.ll.component.activity

import android.os.Bundle
import app.launcher.WindowStyleUtils
import app.nav.MainActivity2
import app.ui.BehaviorFragment

class BehaviorActivity : MainActivity2() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowStyleUtils.applyStyle(window, true)
        // Fresh starts only, so that recreation does not add a second fragment.
        if(savedInstanceState==null){
            addFragment(BehaviorFragment())
        }
    }
}
