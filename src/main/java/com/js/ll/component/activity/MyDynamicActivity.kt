/*
 * Hosts a MyDynamicFragment full-screen and first sets the user index on an activity-scoped
 * MomentViewModel, taken from the launching intent together with the session id.
 */
package com.js.ll.component.activity

import android.os.Bundle
import androidx.activity.viewModels
import app.fragment.getUserId
import app.launcher.WindowStyleUtils
import app.nav.MainActivity2
import app.ui.MyDynamicFragment
import app.viewmodel.MomentViewModel
import com.js.chat.entity.UserSession

//我的动态列表
class MyDynamicActivity:MainActivity2() {
  /**
   * Scoped to this activity, so it survives configuration changes.
   */
  private val viewModel by viewModels<MomentViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowStyleUtils.applyFullScreenStyle(window)

        // Set on every create and before the fragment is added, so the value is in place before
        // the fragment is created.
        viewModel.userIdx = getUserId(intent, UserSession.id)

        if(savedInstanceState==null){
            addFragment(MyDynamicFragment())
        }

    }
}
