/*
 * Hosts a DynamicDetailFragment in a full-screen window, added only when the activity starts
 * without saved state.
 */
package com.js.ll.component.activity

import android.os.Bundle
import app.launcher.WindowStyleUtils
import app.nav.MainActivity2
import app.ui.DynamicDetailFragment

//动态详情页
class DynamicDetailActivity:MainActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowStyleUtils.applyFullScreenStyle(window)
        // On recreation the detail fragment is restored rather than added, which keeps a single
        // copy.
        if(savedInstanceState==null){
            addFragment(DynamicDetailFragment())
        }
    }
}
