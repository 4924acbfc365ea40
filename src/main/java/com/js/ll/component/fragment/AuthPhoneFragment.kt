/*
 * Sends a texted code or submits phone auth, both from one click handler. Both buttons read the
 * phone field first. The complete button also needs the code, posts both as JSON, and on success
 * shows a toast and passes the response to PhoneUpdateConsumer together with the number.
 */
package com.js.ll.component.fragment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.ext.logError
import app.launcher.ToastUtil
import app.ui.PhoneUpdateConsumer
import com.js.ll.R
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import rxhttp.wrapper.param.ObservableCall
import rxhttp.wrapper.param.RxHttp
import ui.fragment.ToolbarFragment

/** Phone auth: the number and the code texted to it; once the server has checked them, back to the auth centre. */
class AuthPhoneFragment : ToolbarFragment<ViewDataBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.auth_phone)
        layoutId = R.layout.auth_phone_fragment
        addClickIds(R.id.tv_send_code, R.id.bt_complete)
    }

    override fun onViewClick(binding: ViewDataBinding, v: View) {
        val root = binding.root
        val phone = root.findViewById<EditText>(R.id.et_mobile).text.toString().trim()
        // A number that is empty after trim, for example only spaces, stops both sending the code
        // and submitting.
        if (phone.isEmpty()) return
        when (v.id) {
            R.id.tv_send_code -> sendSmsCode(phone, v as TextView)
            R.id.bt_complete -> {
                val code = root.findViewById<EditText>(R.id.et_verify_code).text.toString().trim()
                if (code.isEmpty()) return
                val request = RxHttp.postJson("/api/v1/Auth/PhoneAuth").add("phone", phone).add("code", code)
                // lifeOnMain(this) delivers results on the main thread and disposes the call when
                // this fragment's lifecycle ends, so neither callback runs after that.
                ObservableCall(request, ResponseParser.wrap<String>(String::class.java)).lifeOnMain(this)
                    .subscribe({
                        ToastUtil.show(R.string.phone_authed, false)
                        PhoneUpdateConsumer<String>(phone, this).accept(it)
                    }, {
                        // Any failure is logged and its message shown. The fields keep their text,
                        // so the user can tap again.
                        logError(it)
                        ToastUtil.show(it.message, false)
                    })
            }
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
