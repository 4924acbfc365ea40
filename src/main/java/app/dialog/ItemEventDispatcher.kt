package app.dialog

import android.view.View
import app.adapter.ItemChildClickListener

/** The plus on a suggested greeting: it becomes one of the user's own greetings. */
class ItemEventDispatcher(private val dialog: SayHelloDialog) : ItemChildClickListener {
    override fun onItemChildClick(position: Int, view: View) {
        val item = dialog.viewModel.configTechniques.value?.getOrNull(position) ?: return
        dialog.viewModel.addTechnique(item.content)
    }
}
