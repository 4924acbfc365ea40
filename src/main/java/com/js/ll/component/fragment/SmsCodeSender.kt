package com.js.ll.component.fragment

import android.widget.TextView
import androidx.fragment.app.Fragment
import app.launcher.ToastUtil
import com.js.ll.R
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import rxhttp.wrapper.param.ObservableCall
import rxhttp.wrapper.param.RxHttp
import java.util.concurrent.TimeUnit

private const val RESEND_SECONDS = 60L

/**
 * Asks the server to text a verification code to [phone] (the login screen's SendCode), and keeps
 * [button] disabled with a countdown for a minute, after which it offers to resend.
 */
internal fun Fragment.sendSmsCode(phone: String, button: TextView) {
    val request = RxHttp.postJson("/api/v1/Login/SendCode").add("phone", phone)
    ObservableCall(request, ResponseParser.wrap<String>(String::class.java)).lifeOnMain(this)
        .subscribe({ }, { ToastUtil.show(it.message, false) })
    button.isEnabled = false
    Observable.interval(0, 1, TimeUnit.SECONDS).take(RESEND_SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnComplete {
            button.isEnabled = true
            button.setText(R.string.resend)
        }
        .lifeOnMain(this)
        .subscribe { seconds: Long -> button.text = getString(R.string.resend_x_second, RESEND_SECONDS - seconds) }
}
