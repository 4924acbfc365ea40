/*
 * Dialog for greeting several users at once: it reads today's users and a greeting from a view
 * model shared with the activity, lets the user untick recipients, then sends the greeting as a
 * text to every user still ticked. selectedUserIds is the only record of who will receive it. The
 * fate observer fills that set, checkbox clicks edit it, and the send button reads it.
 */
package app.dialog

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import com.js.ll.R
import app.adapter.AccostUserAdapter
import app.adapter.ItemChildClickListener
import app.base.BaseDialogFragment
import app.core.MessageFactory
import app.databinding.FragmentListBaseBinding
import app.viewmodel.FateAndTechniqueViewModel

class AccostDialog : BaseDialogFragment(), ItemChildClickListener {

    val viewModel: FateAndTechniqueViewModel by activityViewModels()

    val selectedUserIds = mutableSetOf<Long>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.accost_df
        // Today's users and the greetings are asked for each time the dialog opens.
        if (savedInstanceState == null) {
            viewModel.loadData()
        }
    }

    override fun bindView(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as FragmentListBaseBinding
        binding.setClickListener(this)
        viewModel.technique.observe(viewLifecycleOwner) { technique ->
            if (technique == null) return@observe
            binding.footerText.text = Html.fromHtml(getString(R.string.say_to_x, technique.content))
        }

        viewModel.fate.observe(viewLifecycleOwner) { data ->
            // Every listed user starts out selected
            selectedUserIds.clear()
            data.list.forEach {
                selectedUserIds.add(it.useridx)
            }

            binding.subtitleText.text =
                Html.fromHtml(getString(R.string.remaining_x_accost_times, data.userAccostNum))
            binding.recyclerView.run {
                val oldAdapter = adapter
                // The first emission creates the adapter and routes item child clicks back here;
                // later emissions only tell the existing adapter to redraw.
                if (oldAdapter == null) {
                    this.adapter = AccostUserAdapter(data.list).apply { eventHandler = this@AccostDialog }
                } else {
                    oldAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onItemChildClick(position: Int, view: View) {
        val data = viewModel.fate.value?.list ?: return
        val item = data.getOrNull(position) ?: return
        // Only the check icon reacts, and its selected flag and the id set flip together, so a
        // second tap on the same row removes the id again.
        if (view.id != R.id.iv_check) return
        view.isSelected = !view.isSelected
        if (view.isSelected) {
            selectedUserIds.add(item.useridx)
        } else {
            selectedUserIds.remove(item.useridx)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bt_accost -> {
                // Nothing is sent until a greeting has loaded; after sending, the dialog closes
                // even if no ids were selected.
                val selected = viewModel.technique.value ?: return
                selectedUserIds.forEach {
                    MessageFactory.sendText(it.toLong(), selected.content)
                }
                dismissAllowingStateLoss()
            }
            R.id.tv_refresh -> {
                viewModel.loadTodaysFate()
            }
            R.id.tv_text -> {
                AccostTextDialog().show(childFragmentManager, null)
            }
            else -> {

            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
