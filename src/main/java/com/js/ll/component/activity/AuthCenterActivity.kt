/*
 * Shows the auth-center navigation graph in a full-screen window and leaves the screen flow to
 * that graph.
 */
package com.js.ll.component.activity

import android.os.Bundle
import app.launcher.WindowStyleUtils
import app.nav.MainActivity2
import com.js.ll.R

class AuthCenterActivity:MainActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowStyleUtils.applyFullScreenStyle(window)
        // Runs on every create, recreation included, since there is no saved-state check here.
        showNavGraph(R.navigation.nav_auth_center)
    }
}
