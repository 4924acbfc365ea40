package app.api

import http.ResponseParser
import rxhttp.wrapper.param.ObservableCall
import rxhttp.wrapper.param.RxHttp

/** Deleting one's own moment on the moment service (beside [MomentApi]'s comment calls). */
object MomentDeletion {
    @JvmStatic
    fun deleteMoment(momentId: Int): ObservableCall<String> =
        ObservableCall(
            RxHttp.postJson("https://proxy.app.example/DeleteMoment").add("momentId", momentId),
            ResponseParser.wrap(String::class.java)
        )
}
