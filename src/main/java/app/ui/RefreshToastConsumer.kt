/*
 * On success, shows the "followed" toast only when type is 1. It then redraws the one row at
 * position in the fragment's list. Nothing is redrawn while the list has no adapter.
 */
package app.ui

import app.databinding.BaseLoadingListBinding
import app.launcher.ToastUtil
import com.js.ll.R
import io.reactivex.rxjava3.functions.Consumer

class RefreshToastConsumer<T : Any>(
    private val type: Int,
    private val fragment: ContactListFragment,
    private val position: Int,
) : Consumer<T> {

    override fun accept(t: T) {
        val msg = t as String
        if (type == 1) {
            ToastUtil.showToast(R.string.followed, false)
        }
        val dataBinding = fragment.binding as BaseLoadingListBinding
        val recyclerView = dataBinding.recyclerView
        val adapter = recyclerView.adapter
        if (adapter != null) {
            adapter.notifyItemChanged(position)
        }
    }
}
