/*
 * Hosts a ReportCenterFragment in a full-screen window and adds it only when the activity starts
 * fresh.
 */
package com.js.ll.component.activity

import android.os.Bundle
import app.launcher.WindowStyleUtils
import app.nav.MainActivity2
import app.ui.ReportCenterFragment

class ReportCenterActivity : MainActivity2() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowStyleUtils.applyFullScreenStyle(window)
        //举报中心
        if(savedInstanceState==null){
            addFragment(ReportCenterFragment())
        }
    }
}
