/*
 * Success handler for the style settings submit: it ignores the returned string, shows a success
 * toast and navigates back one step.
 */
package app.ui

import androidx.navigation.fragment.findNavController
import app.launcher.ToastUtil
import com.js.ll.R
import com.js.ll.component.fragment.SettingStyleFragment
import io.reactivex.rxjava3.functions.Consumer

class SubmitSuccessConsumer(
    private val fragment: SettingStyleFragment
) : Consumer<String> {
    override fun accept(t: String) {
        ToastUtil.show(R.string.submit_success1, false)
        fragment.findNavController().navigateUp()
    }
}
