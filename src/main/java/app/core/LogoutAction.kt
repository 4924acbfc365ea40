/*
 * Dialog button handler for logging out. The positive button sends a logout request authorized
 * with the Base64 form of userIdx.webToken and runs LogoutCompleteAction once that request ends.
 * Any other button sends the user to the login screen, unless the current screen is already a
 * login screen.
 */
package app.core

import android.content.DialogInterface
import android.content.Intent
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import com.js.ll.component.activity.LoginActivity
import com.js.ll.component.activity.MobileLoginActivity
import com.js.chat.entity.WebTokenResult
import app.ext.logError
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import logout.LogoutCompleteAction
import http.ResponseParser
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.ObservableCall
import rxhttp.wrapper.param.RxHttp
import okhttp3.Headers

/**
 * 退出登录操作
 */
class LogoutAction(
    private val activity: FragmentActivity,
    private val userInfo: WebTokenResult,
) : (Int) -> Unit {

    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke(which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            val requestBody = "${userInfo.userIdx}.${userInfo.webToken}"
            // NO_WRAP keeps the encoded value on one line, because a line break is not valid
            // inside an HTTP header value.
            val authorization = Base64.encode(requestBody.toByteArray(Charsets.UTF_8), Base64.NO_WRAP).toString(Charsets.UTF_8)

            val rxHttp = RxHttp.get("/api/v1/LogOut/UpdateLiveLogOut")
            val param = rxHttp.param
            // Filling headersBuilder when it is null makes the !! below safe.
            if (param.headersBuilder == null) {
                param.headersBuilder = Headers.Builder()
            }
            param.headersBuilder!!.add("Authorization", authorization)
            val observable = ObservableCall(rxHttp, ResponseParser.wrap<String>(typeOf<String>().javaType))
                .observeOn(AndroidSchedulers.mainThread())
            // doFinally runs after both success and error, so the local logout completes even when
            // the server call fails; errors are only logged.
            observable.doFinally(LogoutCompleteAction(activity))
                .subscribe({ }, ::logError)
        } else {
            // Skipping the login activities avoids stacking a second login screen over one already
            // shown.
            if (activity !is LoginActivity && activity !is MobileLoginActivity) {
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                activity.finish()
            }
        }
    }
}
