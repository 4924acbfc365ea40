/*
 * Cancels the account once the phone number and a texted code are given. One click handler serves
 * the submit button and any other TextView click, and it reads both fields on every tap. A
 * successful request runs LogoutCompleteAction on the activity, and a failure is logged and its
 * message shown.
 */
package com.js.ll.component.fragment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.databinding.EditFormBinding
import app.ext.logError
import app.launcher.ToastUtil
import com.js.ll.R
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import logout.LogoutCompleteAction
import rxhttp.wrapper.param.ObservableCall
import rxhttp.wrapper.param.RxHttp
import ui.fragment.ToolbarFragment

/**
 * Cancelling the account: the user confirms with the phone number and a texted code; once the
 * server has cancelled the account, the session ends as at logout.
 */
class CancelAccountFragment : ToolbarFragment<ViewDataBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.cancel_account)
        layoutId = R.layout.cancel_account_fragment
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as EditFormBinding
        binding.setClickListener(this)
        binding.root.findViewById<TextView>(R.id.tv_cancel_account_desc).setText(R.string.cancel_account_desc)
    }

    override fun onViewClick(binding: ViewDataBinding, v: View) {
        binding as EditFormBinding
        val phone = binding.root.findViewById<EditText>(R.id.et_phone).text.toString().trim()
        val code = binding.root.findViewById<EditText>(R.id.et_code).text.toString().trim()
        // The order of the branches matters. An empty phone stops everything first. The submit
        // button is then matched by identity. Only after that is any other TextView treated as the
        // send-code control. A Button is also a TextView, so if the last branch came earlier, a
        // submit tap would send a code instead.
        when {
            phone.isEmpty() -> return
            v === binding.submitButton -> {
                // The code is needed only for submitting. Sending a code needs only the phone
                // number.
                if (code.isEmpty()) return
                val request = RxHttp.postJson("/api/v1/UserInfo/CancelAccount").add("phone", phone).add("code", code)
                ObservableCall(request, ResponseParser.wrap<String>(String::class.java)).lifeOnMain(this)
                    .subscribe({ LogoutCompleteAction(requireActivity()).run() }, {
                        logError(it)
                        ToastUtil.show(it.message, false)
                    })
            }
            v is TextView -> sendSmsCode(phone, v)
        }
    }
}
