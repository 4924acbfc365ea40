/*
 * Hosts a ContactFragment in a full-screen window and adds it only once per fresh start.
 */
package com.js.ll.component.activity

import android.os.Bundle
import app.launcher.WindowStyleUtils
import app.nav.MainActivity2
import app.ui.ContactFragment

class ContactActivity:MainActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowStyleUtils.applyFullScreenStyle(window)
        //联系人
        if(savedInstanceState==null){
            addFragment(ContactFragment())
        }
    }
}
