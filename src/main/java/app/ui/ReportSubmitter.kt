/*
 * Turns a list of file paths into the report request. It posts a form with the target user id, the
 * violation type index and its label, the contact and the description, and attaches the files. It
 * returns an observable that parses the response as a String and passes upload progress on.
 */
package app.ui

import android.widget.TextView
import album.picker.ResultConsumer
import http.ResponseParser
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import rxhttp.wrapper.param.ObservableCall
import rxhttp.wrapper.param.RxHttp

class ReportSubmitter(
    private val owner: ReportFragment, private val typeIndex: Int, private val contact: String,
    private val typeViews: List<TextView>, private val describe: String
): Function<List<String>, ObservableSource<String>> {
    override fun apply(files: List<String>): ObservableSource<String> {
        val param = RxHttp.postForm("/api/v1/ReportViolations/AddReportViolations")
        param.add("touidx", owner.targetId.value)
        param.add("type", typeIndex)
        param.add("contact", contact)
        // The label is read from the view at typeIndex, so typeIndex must be a valid index into
        // typeViews or this throws.
        param.add("typeName", typeViews[typeIndex].text.toString())
        param.add("describe", describe)
        param.addFiles("files", files)
        // Each progress update creates a new ResultConsumer with code 7 and hands it the progress.
        return ObservableCall(param, ResponseParser.wrap<String>(String::class.java)).onProgress { ResultConsumer(owner, 7).accept(it) }
    }
}
