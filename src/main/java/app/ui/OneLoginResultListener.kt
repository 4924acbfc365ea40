/*
 * Handles the one-tap login result. Status 200 posts the process id, token and auth code to the
 * OneLogin endpoint. The parsed LoginAccount then goes to NewUserTraceConsumer, and any error goes
 * to ErrorConsumer, both built around the login fragment. Any other status hides the loading
 * indicator and shows a failure toast with the status and error code.
 */
package app.ui

import app.launcher.ToastUtil
import com.geetest.onelogin.listener.AbstractOneLoginListener
import com.js.chat.entity.LoginAccount
import org.json.JSONObject
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import rxhttp.wrapper.param.ObservableCall
import rxhttp.wrapper.param.RxHttp

class OneLoginResultListener(
    private val loginFragment: LoginFragment
) : AbstractOneLoginListener() {

    override fun onResult(jsonObject: JSONObject) {
        // optInt gives 0 when the key is missing, so a result without status takes the failure
        // branch.
        val status = jsonObject.optInt("status")
        if (status == 200) {
            val request = RxHttp.postJson("/api/v1/Login/OneLogin")
            request.add("process_id", jsonObject.optString("process_id"))
            request.add("phonetoken", jsonObject.optString("token"))
            request.add("authcode", jsonObject.optString("authcode"))
            val parser = ResponseParser.wrap<LoginAccount>(LoginAccount::class.java)
            // lifeOnMain ties the call to the fragment's lifecycle and delivers results on the
            // main thread.
            ObservableCall(request, parser).lifeOnMain(loginFragment)
                .subscribe(NewUserTraceConsumer(loginFragment), ErrorConsumer(loginFragment))
        } else {
            loginFragment.dismissLoading()
            // errorCode is also read with optInt, so the toast shows 0 when it is absent.
            ToastUtil.show(
                "一键登录失败，请稍后再试～ status=${status} errorCode=${jsonObject.optInt("errorCode")}",
                false
            )
        }
    }
}
