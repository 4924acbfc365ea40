/*
 * Lists the users who liked one moment. The moment id comes from the host activity's intent, and
 * onCreate asks MomentVm to load it. Once the binding exists, each momentLiveData emission either
 * builds a LikeUsersAdapter or redraws the existing one. Tapping a user opens that user's center.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.adapter.ItemClickListener
import app.adapter.LikeUsersAdapter
import app.databinding.RecyclerBaseBinding
import app.fragment.openUserCenterWithType
import app.launcher.InsetsHelper
import app.viewmodel.MomentVm
import com.js.chat.entity.Moment
import com.js.ll.R
import ui.fragment.ToolbarFragment

class LikeListFragment : ToolbarFragment<ViewDataBinding>(), ItemClickListener<Moment.MomentLikeUser> {

    private val viewModel: MomentVm by viewModels()
    /**
     * Read lazily from the activity intent. A missing extra yields 0.
     */
    private val dynamicId by lazy {
        requireActivity().intent.getIntExtra("dynamicId", defaultId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.like)
        layoutId = R.layout.like_list_fragment
        // Loading starts before any view exists. The observer registered later still receives the
        // latest value that LiveData holds.
        viewModel.viewMoment(dynamicId)
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as RecyclerBaseBinding
        InsetsHelper.applyPaddingInsets(binding.recyclerView)
        viewModel.momentLiveData.observe(viewLifecycleOwner, Observer {
            binding.run {
                // The adapter wraps the first emission's likeUsers list. Later emissions only
                // redraw, so new data appears only if that same list object changed.
                if (recyclerView.adapter == null) {
                    LikeUsersAdapter(it.likeUsers).apply {
                        itemClickListener = this@LikeListFragment
                        recyclerView.adapter = this
                    }
                } else {
                    recyclerView.adapter?.notifyDataSetChanged()
                }
            }
        })
    }

    override fun onItemClick(parent: ViewGroup, view: View, item: Moment.MomentLikeUser, position: Int) {
        val userIdx = item.userIdx
        openUserCenterWithType(this, userIdx, 0)
    }

    companion object {
        private const val defaultId = 0
    }
}
