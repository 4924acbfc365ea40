package app.ui

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener
import com.js.chat.entity.ChoiceItem
import com.js.ll.component.fragment.EditProfileFragment

/**
 * Saves the option picked on one of the edit-profile wheels, then reloads the profile: [kind] 2 the
 * emotional state, 3 the profession, 4 the living situation.
 */
class EditProfilePickerListener(private val fragment: EditProfileFragment, private val kind: Int) :
    OnOptionPickedListener {
    override fun onOptionPicked(position: Int, item: Any?) {
        val option = (item as? ChoiceItem)?.options ?: return
        val viewModel = fragment.profileViewModel
        val reload = io.reactivex.rxjava3.functions.Consumer<String> { viewModel.loadData() }
        when (kind) {
            2 -> viewModel.saveUserInfo(emotion = option, response = reload)
            3 -> viewModel.saveUserInfo(professional = option, response = reload)
            else -> viewModel.saveUserInfo(live = option, response = reload)
        }
    }
}

/** The name the living-situation picker calls it by. */
typealias EditProfileCallback = EditProfilePickerListener
