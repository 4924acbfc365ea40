/*
 * Hosts a PhoneLoginFragment in a full-screen window and adds it only when the activity starts
 * fresh.
 */
package com.js.ll.component.activity

import android.os.Bundle
import app.launcher.WindowStyleUtils
import app.nav.MainActivity2
import app.ui.PhoneLoginFragment

//手机号登录
class MobileLoginActivity : MainActivity2() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowStyleUtils.applyFullScreenStyle(window)
        // After recreation the phone-login fragment is restored, so adding it again would
        // duplicate it.
        if (savedInstanceState == null) {
            addFragment(PhoneLoginFragment())
        }
    }
}
