package app.ui

import android.widget.TextView
import album.picker.ResultConsumer

class ReportSubmitter(
    private val owner: ReportFragment, private val typeIndex: Int, private val contact: String,
    private val typeViews: List<TextView>, private val describe: String
): m9.c<List<String>, Any> {
    /**
     * Called with the uploaded file results, which are sent as "files".
     */
    override fun apply(files: List<String>): Any {
        val param = tc.l_2.a_2.d("/api/v1/ReportViolations/AddReportViolations")
        param.e(owner.targetId.value.toLong(), "touidx")
        param.e(typeIndex, "type")
        param.e(contact, "contact")
        // typeIndex is both the sent type and the index into typeViews, so it must be in range.
        param.e(typeViews[typeIndex].text.toString(), "typeName")
        param.e(describe, "describe")
        param.h("files", files)
        return tc.i_2(param, tc.c.b_2.a(String::class.java)).k(ResultConsumer(owner, 7))
    }
}
