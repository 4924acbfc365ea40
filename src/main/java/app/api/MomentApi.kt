package app.api

import com.js.chat.entity.Moment
import http.ResponseParser
import rxhttp.wrapper.param.ObservableCall
import rxhttp.wrapper.param.RxHttp

/** The moment service's comment calls, and deleting one's own moment. */
object MomentApi {
    /** Comments on a moment, as a reply to comment [parentId] (0 for none); gives the new comment. */
    @JvmStatic
    fun comment(momentId: Int, parentId: Int, content: String): ObservableCall<Moment.MomentComment> =
        ObservableCall(
            RxHttp.postJson("https://proxy.app.example/AddComment")
                .add("momentId", momentId).add("parentId", parentId).add("content", content),
            ResponseParser.wrap(Moment.MomentComment::class.java)
        )

    @JvmStatic
    fun deleteComment(momentId: Int, commentId: Int): ObservableCall<String> =
        ObservableCall(
            RxHttp.postJson("https://proxy.app.example/DeleteComment").add("momentId", momentId).add("commentId", commentId),
            ResponseParser.wrap(String::class.java)
        )

    @JvmStatic
    fun deleteMoment(momentId: Int): ObservableCall<String> =
        ObservableCall(
            RxHttp.postJson("https://proxy.app.example/DeleteMoment").add("momentId", momentId),
            ResponseParser.wrap(String::class.java)
        )
}
