package app.ui

import app.fragment.setFragmentResult
import app.launcher.ToastUtil
import com.js.ll.R
import com.js.ll.component.fragment.BindUserFragment
import m9.b_2

class BindSuccessConsumer(
    private val fragment: BindUserFragment,
) : b_2<String> {

    /**
     * The emitted string is unused. The toast shows first, then the result is set under
     * to_bind_record_fragment.
     */
    override fun accept(t: String) {
        ToastUtil.show(R.string.submit_success1, false)
        setFragmentResult(fragment, R.id.to_bind_record_fragment, NavigateToIndexOne)
    }
}
