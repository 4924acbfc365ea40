/*
 * For each received value, shows an UpdateDialog in the settings fragment's child fragment
 * manager. The value must be an AppUpdateInfo or the cast throws.
 */
package app.ui

import app.dialog.UpdateDialog
import io.reactivex.rxjava3.functions.Consumer
import com.js.ll.component.fragment.SettingFragment
import com.js.chat.entity.AppUpdateInfo

class SettingDialogConsumer<T : Any>(private val fragment: SettingFragment) : Consumer<T> {
    override fun accept(value: T) {
        UpdateDialog.newInstance(value as AppUpdateInfo).show(fragment.childFragmentManager, false)
    }
}
