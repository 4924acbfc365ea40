/*
 * Rx consumer for a successful bind: it ignores the emitted string, shows a success toast, and
 * sends a fragment result with index 1 to the bind-record destination.
 */
package app.ui

import app.fragment.setFragmentResult
import app.launcher.ToastUtil
import com.js.ll.R
import com.js.ll.component.fragment.BindUserFragment
import io.reactivex.rxjava3.functions.Consumer

class BindSuccessConsumer(
    private val fragment: BindUserFragment,
) : Consumer<String> {

    override fun accept(t: String) {
        ToastUtil.show(R.string.submit_success1, false)
        fragment.setFragmentResult(R.id.to_bind_record_fragment) { putInt("index", 1) }
    }
}
