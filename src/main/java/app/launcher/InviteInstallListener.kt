/*
 * Handles an install reported by the ShareTrace SDK by posting the install's parameters, this
 * user's id and the last stored user id to the invite endpoint. When the server answers 1, this
 * user's id is stored as the new last user id. SuccessCodeFilter and SaveLastUserId act as the
 * filter and the consumer of that request chain.
 */
package app.launcher

import http.ApiClient
import cn.net.shoot.sharetracesdk.AppData
import cn.net.shoot.sharetracesdk.ShareTraceInstallListener
import http.ResponseParser
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.functions.Functions
import rxhttp.wrapper.param.ObservableCall

class InviteInstallListener(@JvmField val userIdx: Long) : ShareTraceInstallListener {

    object SuccessCodeFilter : Predicate<Any> {
        override fun test(t: Any): Boolean {
            return (t as Number).toInt() == 1
        }
    }

    class SaveLastUserId(@JvmField val userIdx: Long) : Consumer<Any> {
        override fun accept(t: Any) {
            SpUtils.putLong(userIdx, "invite_last_user_id")
        }
    }

    override fun onInstall(appData: AppData) {
        val paramsMap = mutableMapOf<String, String>()

        // Install params come as "key=value&key=value"
        val paramsStr = appData.paramsData
        if (paramsStr != null && !paramsStr.isBlank()) {
            val parts = paramsStr.split("&")
            for (part in parts) {
                // Pieces that do not split into exactly two parts are dropped, so "a=1&flag&b=x=y"
                // keeps only a=1. A repeated key keeps its last value.
                val kv = part.split("=")
                if (kv.size == 2) {
                    paramsMap[kv[0]] = kv[1]
                }
            }
        }

        // Sends 0 when no earlier user id has been stored.
        val lastUserId = SpUtils.prefs().getLong("invite_last_user_id", 0L)
        val api = ApiClient.forPath("/api/v1/InviteNewUser/Add")
        api.add("lastUserIdx", lastUserId)
        api.add("useridx", userIdx)
        api.add("channel", "com.js.ll")

        // the install params go with the others
        api.addAll(paramsMap)

        // Answers other than 1 are filtered out and errors go to an empty consumer, so a failed
        // request stores nothing.
        ObservableCall(api, ResponseParser.of<Int>(Int::class.java)).filter(SuccessCodeFilter)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SaveLastUserId(userIdx), Functions.emptyConsumer())
    }

    override fun onError(code: Int, msg: String) {
    }
}
