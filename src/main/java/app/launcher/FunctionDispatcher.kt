/*
 * Turns JSON launch descriptions into actions. createIntentFromJson parses a string and hands it
 * to createIntent, which builds an Intent for a web page or a named class. For the class value
 * "func", createIntent instead passes the object to dispatch and returns null. dispatch reads
 * functype and does one of three things: starts a call after a permission check, starts a WeChat
 * app payment, or starts a cashier payment whose result may open a WeChat mini program. Both entry
 * points keep no state; the only shared value is the app id used for the direct WeChat payment.
 */
package app.launcher

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.core.SignedParams
import app.dialog.CallPermissionTipDialog
import http.ApiClient
import app.socket.SocketClient
import com.js.ll.R
import com.js.ll.component.activity.WebActivity
import com.pay.paytypelibrary.base.OnPayResultListener
import com.pay.paytypelibrary.base.OrderInfo
import com.pay.paytypelibrary.base.PayUtil
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject
import rxhttp.wrapper.param.RxHttpNoBodyParam

object FunctionDispatcher {

    // === WeChat App IDs ===
    private const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"

    /**
     * Runs the action named by item's functype. Any other value, including a missing key (optInt
     * gives 0), does nothing. For types 1 and 2, a missing params object ends the call silently.
     */
    @JvmStatic
    fun dispatch(context: Context, item: JSONObject) {
        // 1: call, 2: WeChat pay, 3: cashier pay
        when (item.optInt("functype")) {
            1 -> {
                val params = item.optJSONObject("params") ?: return
                val type = params.optInt("type")
                // Only call types 0 and 1 are accepted. Type 0 needs both camera and microphone,
                // type 1 only the microphone, as the list built below shows.
                if (type != 0 && type != 1) return

                val userId = params.optLong("useridx")
                val requiredPermissions = mutableListOf<String>()

                if (type == 0) {
                    requiredPermissions.add(Manifest.permission.CAMERA)
                    requiredPermissions.add(Manifest.permission.RECORD_AUDIO)
                } else {
                    requiredPermissions.add(Manifest.permission.RECORD_AUDIO)
                }

                // Stops at the first permission not granted, so with type 0 and the camera denied
                // the microphone is never checked. One missing permission is enough to take the
                // dialog path.
                var permissionsGranted = true
                for (perm in requiredPermissions) {
                    if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                        permissionsGranted = false
                        break
                    }
                }

                if (permissionsGranted) {
                    // With every required permission held, the call request goes straight out over
                    // the socket and no dialog is shown.
                    SocketClient.sendCallDiscountDefault(userId, type, 0, 0, 12)
                } else {
                    // The dialog needs a FragmentManager, so only a FragmentActivity can show it.
                    // It receives the user id and call type, with the free-call and discount
                    // values set to 0. Any other Context only gets a toast matched to the call
                    // type.
                    if (context is FragmentActivity) {
                        val dialog = CallPermissionTipDialog()
                        val bundle = Bundle()
                        bundle.putLong("userId", userId)
                        bundle.putInt("type", type)
                        bundle.putInt("freeCall", 0)
                        bundle.putInt("discount", 0)
                        dialog.setArguments(bundle)
                        dialog.show(context.getSupportFragmentManager(), false)
                    } else {
                        val toastMsg = if (type == 0) R.string.call_permission_explanation else R.string.call_voice_permission_explanation
                        ToastUtil.show(toastMsg, false)
                    }
                }
            }

            2 -> {
                val pwParams = item.optJSONObject("params") ?: return

                // The direct payment uses WECHAT_APP_ID both to create the API object and inside
                // the request. When WeChat is not installed, the browser opens WeChat's site
                // instead and no request is sent.
                val wxApi = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, true)

                if (!wxApi.isWXAppInstalled()) {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://weixin.qq.com/")))
                } else {
                    wxApi.registerApp(WECHAT_APP_ID)

                    val payReq = PayReq()
                    payReq.appId = WECHAT_APP_ID
                    payReq.partnerId = pwParams.optString("partnerid")
                    payReq.prepayId = pwParams.optString("prepayid")
                    payReq.nonceStr = pwParams.optString("noncestr")
                    payReq.timeStamp = pwParams.optString("timestamp")
                    // The package value is fixed; every other field is copied unchanged from the
                    // server's params object.
                    payReq.packageValue = "Sign=WXPay"
                    payReq.sign = pwParams.optString("sign")

                    wxApi.sendReq(payReq)
                }
            }

            3 -> {
                // For type 3, params is a plain string holding the cashier URL, not an object. The
                // context is cast to Activity, so callers must pass one.
                val url = item.optString("params") ?: return

                PayUtil.CashierPaySingle(context as Activity, url, object : OnPayResultListener {
                    override fun onError(retMsg: String) {
                        Toast.makeText(context, retMsg, Toast.LENGTH_LONG).show()
                    }

                    override fun onSuccess(orderInfo: OrderInfo) {
                        // Only a success with this exact product code goes on to WeChat; any other
                        // success does nothing here. The mini program is opened with the app id
                        // taken from the order, not with WECHAT_APP_ID.
                        if ("02010005" == orderInfo.getProductCode()) {
                            val appId = orderInfo.getWxAppId()
                            val wxApi = WXAPIFactory.createWXAPI(context, appId)

                            if (!wxApi.isWXAppInstalled()) {
                                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://weixin.qq.com/")))
                            } else {
                                wxApi.registerApp(appId)

                                val launchReq = WXLaunchMiniProgram.Req()
                                launchReq.userName = orderInfo.getGhOriId()
                                // The token id is appended straight after the path URL with no
                                // separator added. For example, a path of "pages/pay?" gives
                                // "pages/pay?token_id=" followed by the token.
                                launchReq.path = "${orderInfo.getPathUrl()}token_id=${orderInfo.getTokenId()}"

                                val type = orderInfo.getMiniProgramType()
                                // The mini program type arrives from the order as a string and is
                                // parsed to an int here.
                                launchReq.miniprogramType = Integer.parseInt(type)

                                wxApi.sendReq(launchReq)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Returns null for null, empty or whitespace-only input, and for text that is not valid JSON
     * or that makes createIntent throw.
     */
    @JvmStatic
    fun createIntentFromJson(context: Context, jsonStr: String?): Intent? {
        if (jsonStr == null || jsonStr.isBlank()) return null

        return try {
            createIntent(context, JSONObject(jsonStr))
        } catch (_: Throwable) {
            null
        }
    }

    @JvmStatic
    fun createIntent(context: Context, jsonElement: JSONObject): Intent? {
        var intent: Intent? = null
        try {
            // An "android" sub-object, when present, replaces the whole object as the source of
            // both class and params.
            val item = if (jsonElement.has("android")) {
                jsonElement.getJSONObject("android")
            } else {
                jsonElement
            }

            var isWebView = false
            val classStr: String
            val builder: RxHttpNoBodyParam?

            val cls = item.optString("class")
            // Only a class value starting with lowercase "http" counts as a web page. That URL
            // gets a signed "token" parameter and is shown in WebActivity.
            if (cls.startsWith("http", false)) {
                classStr = cls
                isWebView = true
                builder = ApiClient.forUrl(classStr)
                builder.add("token", SignedParams.buildSignedParams())
                intent = Intent(context, WebActivity::class.java)
            } else {
                classStr = cls
                builder = null
            }

            when {
                "func" == classStr -> {
                    // The "func" case runs the action at once and leaves intent null, so
                    // createIntent returns null for it.
                    dispatch(context, item)
                }

                isWebView -> {
                    intent!!.putExtra("url", builder!!.url)
                }

                // Any other non-blank value is loaded as a fully qualified class name. A lookup
                // failure is caught below and yields null, and a blank or missing class also
                // yields null.
                !classStr.isBlank() -> {
                    val clazz = Class.forName(classStr)
                    intent = Intent(context, clazz)
                }
            }

            // Params are copied as string extras only for class intents; the web intent carries
            // just its URL. For example, params {"id":5} become the extra "id" with value "5".
            if (!isWebView && intent != null) {
                val realParams = item.optJSONObject("params")
                val keys = realParams?.keys()
                keys?.forEach { key ->
                    intent!!.putExtra(key, realParams!!.optString(key))
                }
            }
        } catch (_: Throwable) {
            // Ignore malformed JSON or class lookup failures
        }
        return intent
    }
}
