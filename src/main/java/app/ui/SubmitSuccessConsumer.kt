package app.ui

import app.launcher.ToastUtil
import com.js.ll.R
import com.js.ll.component.fragment.SettingStyleFragment

class SubmitSuccessConsumer(
    private val fragment: SettingStyleFragment
) : m9.b_2<String> {
    /**
     * The returned string is ignored. Only the toast and the follow-up call run.
     */
    override fun accept(t: String) {
        ToastUtil.a(R.string.submit_success1, false)
        androidx.activity.l_2.y(fragment).j()
    }
}
