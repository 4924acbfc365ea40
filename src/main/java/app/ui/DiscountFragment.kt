/*
 * Lists user cards from VideoSpecialViewModel with search, pull-to-refresh and load-more, and lets
 * boys start a discounted call from a row. Tapping a row's video button stores that user's id and
 * asks for camera permission; the callback built in onCreate reads the id to send the call
 * request. Search, clear and refresh all end in a view-model refresh, whose list emissions build
 * the adapter once and then only notify it. For girls the loading flag is also copied into a view
 * model shared with the parent fragment.
 */
package app.ui

import adapter.VideoDiscountAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import app.core.AppConfig
import app.databinding.BaseSearchListBinding
import app.fragment.openUserCenterWithType
import app.fragment.showUrlDialog
import app.launcher.KeyboardUtils
import app.media.PermissionRequester
import app.socket.SocketClient
import app.launcher.ToastUtil as ToastUtils
import app.viewmodel.BooleanStateVM
import app.viewmodel.VideoSpecialViewModel
import com.js.chat.entity.UserCard
import com.js.chat.entity.UserSession
import com.js.ll.R
import ui.fragment.BaseBindingFragment

class DiscountFragment : BaseBindingFragment<BaseSearchListBinding>(), app.adapter.ItemClickListener<UserCard>,
    app.adapter.ItemChildClickListener {

    val discountViewModel by viewModels<VideoSpecialViewModel>()
    /**
     * Carries the tapped user across the asynchronous permission request; it stays null until a
     * video button is tapped, and onGranted does nothing while it is null.
     */
    private var selectedUserId: Long? = null
    /**
     * Scoped to the parent fragment, so the parent sees the same loading flag this fragment
     * writes.
     */
    val priceViewModel by viewModels<BooleanStateVM>({ requireParentFragment() })
    private lateinit var permissionHelper: PermissionRequester
    /**
     * Only boys can start calls; a position outside the current list is ignored rather than
     * throwing.
     */
    override fun onItemChildClick(position: Int, view: View) {
        if (!UserSession.isBoy()) return
        when (view.id) {
            R.id.tv_video -> {
                val user = discountViewModel.currentList().getOrNull(position) ?: return
                selectedUserId = user.useridx
                permissionHelper.requestCameraPermission(getString(R.string.call_permission_explanation))
            }
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.video_discount_fragment
        addClickIds(R.id.tv_desc, R.id.iv_clear_input)
        // Created here, before any view exists, so the helper is ready when a video button is
        // tapped.
        permissionHelper = PermissionRequester(this, object : PermissionRequester.PermissionCallback {
            override fun onDenied(requestCode: Int) {}

            override fun onGranted(requestCode: Int) {
                val userId = selectedUserId ?: return
                // Only request code 515 starts a call; any other granted code is ignored.
                when (requestCode) {
                    515 -> {
                        // Users with free call times left send the first set of arguments,
                        // everyone else the second.
                        if (UserSession.haveFreeCallTimes()) {
                            //兑换卷
                            SocketClient.sendCallDiscountDefault(userId, 0, 1, 0, 10)
                        } else {
                            SocketClient.sendCallDiscountDefault(userId, 0, 0, 1, 6)
                        }
                    }
                }
            }

        })
    }


    override fun onViewClick(binding: BaseSearchListBinding, v: View) {
        when (v.id) {
            R.id.tv_desc -> {
                // The rule link comes from the app config; a missing key passes null to the
                // dialog.
                showUrlDialog(this, AppConfig.configMap["videoSpecialRule"] as String?)
            }

            R.id.iv_clear_input -> {
                binding.editText.setText("")
                discountViewModel.searchKey = null
                discountViewModel.refresh()
            }
        }

    }

    override fun onBindingCreated(binding: BaseSearchListBinding, savedInstanceState: Bundle?) {
        binding.refreshLayout.setOnRefreshListener {
            discountViewModel.refresh()
        }
        binding.recyclerView.setOnLoadMoreListener {
            discountViewModel.loadMore()
        }
        discountViewModel.listLiveData.observe(viewLifecycleOwner) {
            binding.setRefreshing(false)
            // The adapter is built on the first emission only; later emissions reuse it and just
            // notify, so the free-call observer below is registered once per view.
            if (binding.recyclerView.adapter == null){
                VideoDiscountAdapter(it).apply {
                    // The adapter takes a listener of Any, so this fragment's UserCard listener is
                    // cast unchecked.
                    @Suppress("UNCHECKED_CAST") itemClickListener = this@DiscountFragment as app.adapter.ItemClickListener<Any>
                    eventHandler = this@DiscountFragment
                    binding.recyclerView.adapter = this
                    if (UserSession.isBoy()) UserSession.liveFreeCallTimes.observe(viewLifecycleOwner, UnreadFlagLambda(binding)::invoke)
                }
            }else binding.recyclerView.adapter!!.notifyDataSetChanged()
        }
        // Girls also get the pool's joined state with each load; the list above stops the spinner.
        if (UserSession.isGirl()) {
            discountViewModel.loadingLiveData.observe(viewLifecycleOwner) {
                if (!it) binding.refreshLayout.setRefreshing(false)
                priceViewModel.loading.value = it // the video pool's joined state, which the join button reads
            }
        }
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                binding.isInput = !p0.isNullOrEmpty()
            }
        })
        binding.editText.setOnEditorActionListener { p0, p1, p2 ->
            if (p1 == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboard(p0)
                // A search needs at least two characters, e.g. "a" only shows a hint toast and
                // keeps the current results.
                if (p0.text.length > 1) {
                    val key = p0.text.toString()
                    discountViewModel.searchKey = key
                    discountViewModel.refresh()
                }else ToastUtils.showToast(R.string.search_hint2)
                return@setOnEditorActionListener true
            }
            false
        }
        // Bound for every user, unlike the observer attached with the adapter, which only boys
        // get.
        UserSession.liveFreeCallTimes.observe(viewLifecycleOwner) {
            binding.callTimes = it
        }
    }

    override fun onItemClick(
        parent: ViewGroup,
        view: View,
        item: UserCard,
        position: Int,
    ) {
        if (UserSession.isBoy()) openUserCenterWithType(this, item.useridx, 0)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
