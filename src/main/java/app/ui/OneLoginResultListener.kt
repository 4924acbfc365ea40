package app.ui

import app.launcher.ToastUtil
import com.geetest.onelogin.listener.AbstractOneLoginListener
import com.js.chat.entity.LoginAccount
import org.json.JSONObject
import kotlin.reflect.typeOf

class OneLoginResultListener(
    private val loginFragment: LoginFragment
) : AbstractOneLoginListener() {

    override fun onResult(jsonObject: JSONObject) {
        val status = jsonObject.optInt("status")
        // Only status 200 goes on to the server login, and the token, process_id and authcode are
        // forwarded unchanged.
        if (status == 200) {
            val request = tc.l_2.a_2.c("/api/v1/Login/OneLogin")
            tc.o_2.e(request, "process_id", jsonObject.optString("process_id"))
            tc.o_2.e(request, "phonetoken", jsonObject.optString("token"))
            tc.o_2.e(request, "authcode", jsonObject.optString("authcode"))
            val parser = tc.c.b_2.a(typeOf<LoginAccount>())
            androidx.activity.l_2.L(tc.i_2(request, parser), loginFragment)
                .c(NewUserTraceConsumer(loginFragment), ErrorConsumer(loginFragment))
        } else {
            // Any other status ends loading and shows the status and errorCode. A missing field
            // shows as 0.
            loginFragment.dismissLoading()
            ToastUtil.show(
                "一键登录失败，请稍后再试～ status=${status} errorCode=${jsonObject.optInt("errorCode")}",
                false
            )
        }
    }
}
