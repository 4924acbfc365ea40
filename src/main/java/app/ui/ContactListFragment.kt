/*
 * Shows a list of users from UserFansVM and lets the user follow or unfollow each one. The list
 * type is read from the arguments in onCreate. onBindingCreated wires the list LiveData,
 * pull-to-refresh and load-more to the view model. A row's child tap checks FollowCache: an
 * unfollow must first be confirmed in a dialog, while a follow goes straight to follow(). follow()
 * runs FollowRequest on the io scheduler and hands the result to consumers on the main thread.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.adapter.ItemChildClickListener
import app.adapter.ItemClickListener
import app.core.FollowCache
import app.databinding.BaseLoadingListBinding
import app.dialog.ConfirmDialog
import app.fragment.openUserCenterWithType
import app.launcher.InsetsHelper
import app.network.FollowRequest
import app.observer.ObserverAdapter2
import app.viewmodel.UserFansVM
import album.picker.CallbackDispatcher
import com.js.ll.R
import com.js.chat.entity.UserProfile
import ui.fragment.BaseBindingFragment
import com.rxjava.rxlife.lifeOnMain
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Lists users of the type given in the arguments. Tapping a row follows that user, or asks for
 * confirmation first if the user is followed.
 */
class ContactListFragment : BaseBindingFragment<ViewDataBinding>(),
    ItemClickListener<UserProfile>, ItemChildClickListener {

    /**
     * The position indexes viewModel.currentList(), so it must be within that list's current size.
     */
    override fun onItemChildClick(position: Int, view: View) {
        val item = viewModel.currentList()[position]
        // 2 cancels an existing follow after confirmation, 1 follows directly
        val type = if (FollowCache.isFollowed(item.userIdx))
            2
        else
            1
        // For an unfollow, the dialog gets item, type 2 and position through UserActionLambda, and
        // this method returns without sending any request.
        if (type == 2) {
            val message = getString(R.string.cancel_x_follow, item.anchorName)
            val dialog = ConfirmDialog()
            val bundle = Bundle()
            bundle.putInt("ok", android.R.string.ok)
            bundle.putInt("cancel", R.string.continue_follow)
            bundle.putInt("neutralId", 0)
            bundle.putString("message", message)
            dialog.arguments = bundle
            dialog.callback = UserActionLambda(this, item, type, position)
            dialog.show(childFragmentManager, false)
            return
        }

        // Only reached with type 1, because type 2 returned above.
        follow(item, type, position)
    }

    /** Follows ([type] 1) or stops following (2) the user of row [position]. */
    fun follow(item: UserProfile, type: Int, position: Int) {
        // FollowRequest serves as the Callable, so the network call runs on the io thread.
        // lifeOnMain ties the subscription to this fragment. Both consumers get the same type, so
        // for example type 1 at position 3 yields ActionSuccessConsumer(1, this, 3).
        Observable.fromCallable(FollowRequest(item.userIdx, type)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).lifeOnMain(this).subscribe(
          ActionSuccessConsumer(type, this, position),
          ActionErrorConsumer(type)
        )
    }

    /**
     * A plain row tap opens the user center for that row's userIdx, with 0 as the last argument;
     * it does not follow.
     */
    override fun onItemClick(group: ViewGroup, view: View, item: UserProfile, position: Int) {
        openUserCenterWithType(this, item.userIdx, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.contact_list_fragment
        // requireArguments() throws if the fragment has no arguments, and a missing "type" key
        // reads as 0.
        viewModel.type = requireArguments().getInt("type")
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The layout must inflate to a BaseLoadingListBinding, or this cast throws; the smart cast
        // then exposes recyclerView and refreshLayout.
        binding as BaseLoadingListBinding
        InsetsHelper.applyPaddingInsets(binding.recyclerView)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, even though
        // the view model outlives it.
        viewModel.listLiveData.observe(viewLifecycleOwner,
            ObserverAdapter2(13, UserListObserver(binding, this)))
        binding.refreshLayout.setOnRefreshListener { viewModel.refreshData() }
        binding.recyclerView.setOnLoadMoreListener(CallbackDispatcher(this, 17))
    }

    /**
     * The view model is scoped to this fragment and created lazily, on its first access in
     * onCreate.
     */
    val viewModel: UserFansVM by viewModels()

    companion object {
        const val INITIAL_VALUE = 0
    }
}
