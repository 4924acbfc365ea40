package app.ui

import app.launcher.ToastUtil
import com.js.ll.R
import io.reactivex.rxjava3.functions.Consumer

/** A report went through: the user is told, and the report screen closes. */
class ReportResultHandler(private val fragment: ReportFragment) : Consumer<String> {
    override fun accept(t: String) {
        ToastUtil.show(R.string.submit_success, false)
        fragment.activity?.finish()
    }
}
