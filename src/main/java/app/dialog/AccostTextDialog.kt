/*
 * Shows the user's saved greetings as a plain list and stores the tapped one in the
 * activity-scoped view model, where other screens of the same activity read it.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.viewmodel.FateAndTechniqueViewModel

/** Picks the greeting that "today's fate" sends, from the user's own greetings. */
class AccostTextDialog : DialogFragment() {

    private val viewModel: FateAndTechniqueViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The list is read once, so which indexes the same items that were shown; a missing value
        // gives an empty list.
        val items = viewModel.techniques.value.orEmpty()
        return AlertDialog.Builder(requireContext())
            .setItems(items.map { it.content }.toTypedArray()) { _, which ->
                viewModel.technique.value = items[which]
            }
            .create()
    }
}
