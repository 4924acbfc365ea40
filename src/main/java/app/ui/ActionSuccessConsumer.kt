package app.ui

import app.launcher.ToastUtil
import com.js.ll.R
import io.reactivex.rxjava3.functions.Consumer

/** A follow ([type] 1) or unfollow (2) from the contact list went through: the list is loaded again. */
class ActionSuccessConsumer(
    private val type: Int,
    private val fragment: ContactListFragment,
    private val position: Int,
) : Consumer<String> {
    override fun accept(t: String) {
        if (type == 1) ToastUtil.show(R.string.followed, false)
        fragment.viewModel.refreshData()
    }
}
