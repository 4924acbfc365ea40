/*
 * Lists users for the voice-discount screen with search, refresh and paging, all driven by
 * VideoSpecialViewModel. Typing or an editor action stores the search key and refreshes. For boys,
 * tapping a row opens the profile, and the audio button asks for audio permission; the grant
 * callback then sends the call request for the remembered user. For girls, the view model's
 * loading state is also copied into a view model shared with the parent fragment.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import ui.fragment.BaseBindingFragment
import com.js.ll.R
import com.js.chat.entity.UserCard
import com.js.chat.entity.UserSession
import app.core.AppConfig
import app.databinding.FragmentSearchBaseBinding
import app.adapter.ItemChildClickListener
import app.adapter.ItemClickListener
import androidx.lifecycle.Observer
import app.fragment.openUserCenterWithType
import app.fragment.openWebPage
import app.media.PermissionRequester
import app.socket.SocketClient
import app.viewmodel.BooleanStateVM
import app.viewmodel.VideoSpecialViewModel

class VoiceDiscountFragment : BaseBindingFragment<FragmentSearchBaseBinding>(), ItemClickListener<Any>, ItemChildClickListener {

    private val voiceViewModel = viewModels<VideoSpecialViewModel>()
    /**
     * Owned by the parent fragment, so that fragment reads the same refreshing value this one
     * writes.
     */
    internal val userViewModel = viewModels<BooleanStateVM>(ownerProducer = { requireParentFragment() })
    /**
     * Holds the user whose audio button was tapped until the permission result arrives.
     */
    private var selectedUserIdx: Long? = null
    private lateinit var permissionHelper: PermissionRequester
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.voice_discount_fragment
        getVoiceViewModel().specialType = 1
        addClickIds(R.id.tv_desc, R.id.iv_clear_input)
        permissionHelper = PermissionRequester(this, object : PermissionRequester.PermissionCallback {
            override fun onDenied(requestCode: Int) {
            }

            override fun onGranted(requestCode: Int) {
                // A grant with no user selected, or with any request code other than 514, sends
                // nothing.
                val useridx = selectedUserIdx ?: return
                if (requestCode == 514) {
                    SocketClient.sendCallDiscountDefault(useridx, 1, 0, 1, 4)
                }
            }
        })
    }

    override fun onViewClick(binding: FragmentSearchBaseBinding, v: View) {
        when (v.id) {
            R.id.tv_desc -> {
                // Opens a web page with the "videoSpecialRule" value from the app config, which
                // may be null.
                val content = AppConfig.configMap["videoSpecialRule"] as String?
                openWebPage(this, content)
            }
            R.id.iv_clear_input -> {
                // Clearing the text also fires doAfterTextChanged, which searches for "", before
                // the explicit refresh.
                binding.etInput.setText("")
                getVoiceViewModel().refresh()
            }
        }
    }

    override fun onBindingCreated(binding: FragmentSearchBaseBinding, savedInstanceState: Bundle?) {
        binding.refreshLayout.setOnRefreshListener { getVoiceViewModel().refresh() }
        binding.listView.setOnLoadMoreListener { getVoiceViewModel().loadMore() }
        // Any emission, including an empty list, stops the spinner; the first fills the list.
        getVoiceViewModel().listLiveData.observe(viewLifecycleOwner, Observer(ListLoadedHandler(this, binding)))

        // Only girls observe loading; for everyone else the spinner stops through the list handler
        // alone.
        if (UserSession.isGirl()) {
            getVoiceViewModel().loadingLiveData.observe(viewLifecycleOwner) {
                // The spinner hides when the emitted value is true; a false value leaves it as it is.
                if (it) binding.refreshLayout.isRefreshing = false
                userViewModel.value.refreshing.value = it // the voice pool's joined state, which the join button reads
            }
        }

        binding.etInput.let {
            it.doAfterTextChanged {
                // Every text change replaces searchKey and starts a fresh query.
                getVoiceViewModel().searchKey = binding.etInput.text.toString()
                getVoiceViewModel().refresh()
            }

            it.setOnEditorActionListener { v, _, _ ->
                getVoiceViewModel().searchKey = v.text.toString()
                getVoiceViewModel().refresh()
                // Returning true consumes the editor action after the same search runs.
                true
            }
        }

        UserSession.liveFreeCallTimes.observe(viewLifecycleOwner) {

        }
    }

    override fun onItemClick(parent: ViewGroup, view: View, item: Any, position: Int) {
        val userCard = item as UserCard
        // Only boys open a user's profile from a row tap.
        if (UserSession.isBoy()) {
            openUserCenterWithType(this, userCard.useridx, 0)
        }
    }

    override fun onItemChildClick(position: Int, view: View) {
        if (!UserSession.isBoy()) return
        when (view.id) {
            R.id.tv_audio -> {
                // getOrNull skips a stale position instead of throwing.
                val userCard = getVoiceViewModel().currentList().getOrNull(position)
                    ?: return
                selectedUserIdx = userCard.useridx
                // The call request is sent from the permission callback once the permission is
                // granted.
                permissionHelper.requestAudioPermission(getString(R.string.call_voice_permission_explanation))
            }
        }
    }

    fun getVoiceViewModel(): VideoSpecialViewModel = voiceViewModel.value

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
