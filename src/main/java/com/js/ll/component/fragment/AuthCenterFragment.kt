/*
 * Shows the auth centre and keeps its buttons in step with the session's auth state. onCreate sets
 * the title, the layout and the click ids. onBindingCreated gives the binding to AuthStateBinder
 * and passes it each AuthStatus from UserSession.liveAuthInfo. onViewClick sends four of the taps
 * to navigation destinations and opens the beauty settings as a separate activity.
 */
package com.js.ll.component.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.databinding.FourButtonBaseBinding
import app.ui.AuthStateBinder
import com.js.chat.entity.UserSession
import com.js.ll.R
import com.js.ll.component.activity.SettingBeautyActivity
import ui.fragment.ToolbarFragment

/**
 * The auth centre: phone, real person, real name and WeChat, each with its button until done
 * (the socket's auth state), and the beauty settings.
 */
class AuthCenterFragment : ToolbarFragment<ViewDataBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.auth_center)
        layoutId = R.layout.auth_center_fragment
        // Each id here has its own branch in onViewClick, so adding an id without a branch there
        // would make its tap do nothing.
        addClickIds(R.id.bt_phone, R.id.bt_real_people, R.id.bt_real_name, R.id.bt_beauty, R.id.bt_wx)
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        val state = AuthStateBinder(binding as FourButtonBaseBinding)
        // With viewLifecycleOwner, the observer is removed with the view and added again with the
        // next binding. LiveData hands over its current value when the observer starts, so a
        // status already set by updateAuthInfo shows at once. If liveAuthInfo was never set, state
        // is not called.
        UserSession.liveAuthInfo.observe(viewLifecycleOwner, Observer { state(it) })
    }

    override fun onViewClick(binding: ViewDataBinding, v: View) {
        when (v.id) {
            R.id.bt_phone -> findNavController().navigate(R.id.auth_phone_fragment)
            R.id.bt_real_people -> findNavController().navigate(R.id.auth_real_people_fragment)
            R.id.bt_real_name -> findNavController().navigate(R.id.auth_real_name_fragment)
            R.id.bt_wx -> findNavController().navigate(R.id.auth_wx_fragment)
            R.id.bt_beauty -> startActivity(Intent(activity, SettingBeautyActivity::class.java))
        }
    }
}
