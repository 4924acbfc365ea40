/*
 * Shows the bind-user navigation graph in a full-screen window, and the graph's destinations drive
 * the flow.
 */
package com.js.ll.component.activity

import android.os.Bundle
import app.launcher.WindowStyleUtils
import app.nav.MainActivity2
import com.js.ll.R

class BindUserActivity : MainActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowStyleUtils.applyFullScreenStyle(window)
        // Called on each create without a saved-state check.
        showNavGraph(R.navigation.nav_bind_user)
    }
}
