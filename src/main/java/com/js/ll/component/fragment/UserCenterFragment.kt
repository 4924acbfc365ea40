/*
 * Shows the profile of viewModel.userId, which onCreate takes from the activity's intent.
 * onBindingCreated shows or hides the own-profile controls, then feeds each LiveData of the shared
 * view model into its own binder object. The follow state comes from the global FollowCache, and
 * accost messages come from EventBus. onResume reloads the view model each time the page comes
 * back. Clicks are sorted by view id, and the label editors and the follow request end up changing
 * the same view model.
 */
package com.js.ll.component.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.compat2.MultiListener
import app.core.AccostManager
import app.core.FollowCache
import app.core.EventBus
import app.database.CallbackDispatcher
import app.databinding.ProfileDetailBinding
import app.fragment.getUserId
import app.fragment.startConversation
import app.launcher.ToastUtil
import app.network.FollowRequest
import app.ui.BannerUpdater
import app.ui.FavoriteStateBinder
import app.ui.UserCenterLabelsLambda
import app.ui.UserCenterUpdateAction
import app.ui.UserLabelUpdater
import app.ui.UserListUpdateAction
import app.ui.UserProfileBinder
import app.ui.VoiceDurationUpdater
import app.viewmodel.UserCenterVm
import com.js.chat.entity.ChatMessage
import com.js.chat.entity.UserSession
import com.js.ll.R
import com.js.ll.component.activity.MyDynamicActivity
import com.rxjava.rxlife.lifeOnMain
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import ui.fragment.ToolbarFragment

/**
 * A user's profile: album banner, name and levels, auth marks, moments preview, details, labels
 * and gift wall, from [UserCenterVm]. Someone else's profile offers follow, accost and chat; one's
 * own offers editing, which opens the nested edit_profile_fragment graph, and its labels' editor.
 */
class UserCenterFragment : ToolbarFragment<ViewDataBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Activity-scoped and shared with the label editor; userId must be set in onCreate before
     * anything reads isMine.
     */
    val viewModel: UserCenterVm by activityViewModels()

    /** Accosts sent from this page per user, each to be shown by one floating gift icon. */
    @JvmField
    val accostCounts = HashMap<Long, Int>()

    /** The toolbar title: the user's name once the card has loaded. */
    var title2: CharSequence?
        get() = toolbar.title
        /**
         * Java sees the setter as setToolbarTitle rather than the default setTitle2, which is the
         * name of the method it forwards to.
         */
        @JvmName("setToolbarTitle") set(value) = setTitle2(value)

    private val isMine get() = viewModel.userId == UserSession.id

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.user_center_fragment
        immersive = true
        // Set before onBindingCreated, whose visibility switches and observers depend on it.
        viewModel.userId = getUserId(requireActivity().intent, UserSession.id)
        addClickIds(R.id.bt_edit, R.id.iv_accost, R.id.iv_private_chat, R.id.tv_favorite, R.id.tv_more_dynamic,
            R.id.bt_add_my_label, R.id.iv_more_my_label, R.id.bt_add_like_label, R.id.iv_more_like_label)
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as ProfileDetailBinding
        binding.scrollView.setOnScrollChangeListener(MultiListener(this, 0))
        val root = binding.root
        // Visibility is decided once per view: the owner sees the edit button, and others see the
        // group and the follow control.
        root.findViewById<View>(R.id.bt_edit).visibility = if (isMine) View.VISIBLE else View.GONE
        root.findViewById<View>(R.id.group).visibility = if (isMine) View.GONE else View.VISIBLE
        root.findViewById<View>(R.id.tv_favorite).visibility = if (isMine) View.GONE else View.VISIBLE

        // Each binder lives as long as the view, and its observer is tied to viewLifecycleOwner,
        // so a recreated view gets fresh binders and observers.
        val card = UserCenterUpdateAction(this, binding)
        viewModel.userCard.observe(viewLifecycleOwner, Observer { card(it) })
        val base = UserProfileBinder(this, binding)
        viewModel.userBase.observe(viewLifecycleOwner, Observer { base(it) })
        val banner = BannerUpdater(this, binding)
        viewModel.albums.observe(viewLifecycleOwner, Observer { banner(it) })
        val voice = VoiceDurationUpdater(binding)
        viewModel.voiceAlbum.observe(viewLifecycleOwner, Observer { voice(it) })
        val moments = UserListUpdateAction(this, binding)
        viewModel.moments.observe(viewLifecycleOwner, Observer { moments(it) })
        val myLabels = UserLabelUpdater(this, binding)
        viewModel.myLabel.observe(viewLifecycleOwner, Observer { myLabels(it) })
        val likeLabels = UserCenterLabelsLambda(this, binding)
        viewModel.likeLabel.observe(viewLifecycleOwner, Observer { likeLabels(it) })
        val favorite = FavoriteStateBinder(this, binding)
        FollowCache.liveData.observe(viewLifecycleOwner, Observer { favorite(it) })
        // An accost sent from here floats the gift icon up from the accost button.
        val accostAnimation = CallbackDispatcher(0, this, binding)
        // Bound to viewLifecycleOwner rather than the fragment, so the subscription, which holds
        // the binding, ends with the view.
        EventBus.toObservable(ChatMessage::class.java).lifeOnMain(viewLifecycleOwner)
            .subscribe { accostAnimation.onChanged(it) }
    }

    /**
     * Runs on every resume, the first one included.
     */
    override fun onResume() {
        super.onResume()
        // Coming back from editing shows what was changed.
        viewModel.loadData()
    }

    override fun onViewClick(binding: ViewDataBinding, v: View) {
        val userId = viewModel.userId
        // Null until the card has loaded; it is passed on as it is.
        val name = viewModel.userCard.value?.userInfo?.myname
        when (v.id) {
            R.id.bt_edit -> findNavController().navigate(R.id.edit_profile_fragment)
            // Both label editors open only on one's own profile, with type 1 for own labels and 2
            // for liked ones, matching EditLabelFragment's labelType.
            R.id.bt_add_my_label, R.id.iv_more_my_label -> if (isMine) findNavController().navigate(R.id.edit_label_fragment, bundleOf("type" to 1))
            R.id.bt_add_like_label, R.id.iv_more_like_label -> if (isMine) findNavController().navigate(R.id.edit_label_fragment, bundleOf("type" to 2))
            R.id.iv_private_chat -> startConversation(userId, this, name)
            R.id.iv_accost -> {
                // The count rises only when accost returns true, e.g. two successful accosts to
                // user 42 leave accostCounts[42] = 2; the third argument is 1 for girls, else 0.
                if (AccostManager.accost(userId, null, if (UserSession.isGirl) 1 else 0, 6)) {
                    accostCounts[userId] = (accostCounts[userId] ?: 0) + 1
                }
            }
            R.id.tv_favorite -> {
                // Already followed sends type 2, otherwise type 1. The request runs on the io
                // scheduler and answers on the main thread; success reloads the profile and
                // failure shows followedError.
                val type = if (FollowCache.isFollowed(userId)) 2 else 1
                Observable.fromCallable(FollowRequest(userId, type)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).lifeOnMain(this)
                    .subscribe({ viewModel.loadData() }, { ToastUtil.show(R.string.followedError, false) })
            }
            // MyDynamicActivity gets the profile's user id under the "userId" extra.
            R.id.tv_more_dynamic -> startActivity(Intent(activity, MyDynamicActivity::class.java).putExtra("userId", userId))
        }
    }
}
