package com.js.ll.component.activity

import android.os.Bundle
import app.launcher.WindowStyleUtils
import app.nav.MainActivity2
import com.js.ll.R

/** A user's profile ("userId" extra, the signed-in user when absent) and, for one's own, its editing. */
class UserCenterActivity : MainActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowStyleUtils.applyFullScreenStyle(window)
        if (savedInstanceState == null) {
            showNavGraph(R.navigation.nav_user_center)
        }
    }
}
