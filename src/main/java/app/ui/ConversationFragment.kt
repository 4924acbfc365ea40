/*
 * Runs a one-to-one chat screen: it loads the history for one peer from the local database and,
 * when the first page is short, appends a user card fetched from the server. The messages live in
 * the shared conversationList, which a ConversationAdapter displays. applyIntent picks the peer
 * from an intent, empties the list and starts the first query; it runs once from onBindingCreated
 * and again for each new intent. Screen clicks reach onViewClick and clicks inside list rows reach
 * onItemChildClick, which send over SocketClient, write to ChatDatabase or open dialogs and
 * activities. Event bus streams subscribed per view hand incoming data to helper observers that
 * hold this fragment.
 */
package app.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import album.model.ImageItem
import album.picker.PhotoBrowseDialog
import album.picker.ResultConsumer
import app.adapter.ItemChildClickListener
import app.adapter.ItemClickListener
import app.compat2.MultiListener
import app.core.AppConfig
import app.core.BlacklistApi
import app.core.CustomerServiceLauncher
import app.core.EventBus
import app.core.EventObserver
import app.core.GiftManager
import app.core.MessageFactory
import app.core.ServiceMenuCache
import app.core.UploadQueueManager
import app.database.CallbackDispatcher
import app.databinding.ChatInputBinding
import app.db.ChatDatabase
import app.db.ConversationUpdateConsumer
import app.dialog.AudioRecordDialog
import app.dialog.GiftDialog
import app.dialog.IntimacyDialog
import app.fragment.PutUserIdExtra
import app.fragment.PutUserIdExtraCopy
import app.fragment.findFragmentByClass
import app.fragment.getSelectedPhotos
import app.fragment.getUserId
import app.fragment.openMomentDetail
import app.fragment.openUserCenterWithType
import app.fragment.startMediaPicker
import app.ime.ContentInsetsListener
import app.ime.ImeInsetsCallback
import app.ime.RootInsetsCallback
import app.ime.RecyclerInsetsCallback
import json.JsonUtils
import app.launcher.KeyboardUtils
import app.launcher.ToastUtil
import adapter.ConversationAdapter
import app.media.PermissionRequester
import app.observer.ObserverAdapter2
import app.config.CustomerServiceConfig
import app.socket.SocketClient
import ui.fragment.ActionBackCallback
import ui.fragment.BaseBindingFragment
import com.js.ll.R
import com.js.ll.component.activity.FrequentPhrasesActivity
import com.js.ll.component.activity.ReportActivity
import com.js.chat.entity.ChatMessage
import com.js.chat.entity.IntimacyInfo
import com.js.chat.entity.GiftRecord
import com.js.chat.entity.Attach
import com.js.chat.entity.NoOpHolderTwo
import com.js.chat.entity.OtherUserId
import com.js.chat.entity.ProviderInfo
import com.js.chat.entity.ServerResponse
import com.js.chat.entity.UploadTask
import com.js.chat.entity.UserDetail
import com.js.chat.entity.UserSession
import com.js.ll.manager.VoicePlayer
import kotlinx.coroutines.launch
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import app.util.formatNumber
import app.util.isServiceUser
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import rxhttp.timeout
import rxhttp.tryAwait
import rxhttp.wrapper.coroutines.CallAwait
import rxhttp.wrapper.param.RxHttp

/**
 * The binding is cast to ChatInputBinding wherever it is used, so the layout set in onCreate must
 * bind to that type. As ItemChildClickListener it receives row child clicks from the adapter built
 * in applyIntent.
 */
class ConversationFragment : BaseBindingFragment<ViewDataBinding>(), ItemChildClickListener {

    companion object {
        /** The first page of the history. */
        const val DEFAULT_OFFSET = 0
    }

    /**
     * Assigned in onCreate, so it cannot be used before then; its callback turns granted request
     * codes into call requests.
     */
    lateinit var permissionHelper: PermissionRequester

    /**
     * Id of the current peer, 0 until applyIntent first sets it; the sends, queries and navigation
     * below all read it.
     */
    @JvmField
    var otherUserId: Long = 0
    /**
     * Backing list for the adapter created in applyIntent. Each change made to it in this class is
     * followed by the matching adapter notify call, and code elsewhere that changes it must do the
     * same to keep the list view consistent.
     */
    @JvmField
    val conversationList = ArrayList<ChatMessage>()
    /**
     * Head image URL of the peer, only read in this class; the tv_service path and the tagged-link
     * path in onItemChildClick return early while it is null.
     */
    @JvmField
    var otherHeadUrl: String? = null
    val stateLazy = lazy { AudioRecordDialog() }
    /**
     * Adapter position of the voice message last started, or -1 when none; the tv_sec branch uses
     * it to clear the old row's mark before marking the new one.
     */
    var playingPosition = -1
    /**
     * Lazy, so the player is built on first play, when viewLifecycleOwner exists; reading it
     * before the view is created would throw.
     */
    val voicePlayerLazy = lazy { VoicePlayer(viewLifecycleOwner) }

    // 监听新的意图
    val newIntentListener = androidx.core.util.Consumer<Intent> { applyIntent(binding as ChatInputBinding, it) }

    /**
     * Runs before onCreateView, so layoutId and the click ids are already set when the layout is
     * inflated and wired.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.conversation_fragment
        // Each id listed here has its own branch in onViewClick.
        addClickIds(
            R.id.iv_back,
            R.id.iv_more,
            R.id.iv_voice_or_keyboard,
            R.id.tv_send,
            R.id.iv_image,
            R.id.iv_frequent_phrases,
            R.id.iv_voice_call,
            R.id.iv_video_call,
            R.id.iv_gift,
            R.id.iv_other_head,
            R.id.iv_self_head,
            R.id.tv_intimacy,
            R.id.tv_service,
            R.id.tv_warn,
            R.id.iv_close_warn
        )

        // Created once per fragment instance rather than per view, so it survives view recreation
        // along with this fragment.
        this.permissionHelper = PermissionRequester(
            this,
            object : PermissionRequester.PermissionCallback {
                override fun onDenied(requestCode: Int) {

                }

                override fun onGranted(requestCode: Int) {
                    // Code 100 is the one startCall passes for a voice call; codes not listed here
                    // are ignored.
                    when (requestCode) {
                        100 -> {
                            SocketClient.sendCallDiscountDefault(otherUserId, 1, 0, 0, 12)
                        }
                        515 -> {
                            SocketClient.sendCallDiscountDefault(otherUserId, 0, 0, 0, 14)
                        }
                    }
                }
            })
    }

    /**
     * Pairs with the add in onBindingCreated; without it the listener would keep calling
     * applyIntent after the view and its binding are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activity?.removeOnNewIntentListener(newIntentListener)
    }

    /**
     * Clears the peer's unread count every time the screen leaves the foreground; the write runs
     * on the io scheduler and its result is not observed.
     */
    override fun onPause() {
        super.onPause()
        ChatDatabase.getConversationDao().clearUnread(otherUserId).subscribeOn(Schedulers.io()).subscribe()
    }

    /**
     * The cast narrows the base binding to ChatInputBinding for the whole body.
     */
    override fun onViewClick(binding: ViewDataBinding, v: View) {

        binding as ChatInputBinding

        when (v.id) {

            R.id.iv_back -> {
                activity?.finish()
            }

            R.id.iv_close_warn -> {
                binding.emojiContainer.visibility = View.GONE
            }

            R.id.iv_frequent_phrases -> {
                PutUserIdExtra(otherUserId).let {
                    val intent = Intent(activity, FrequentPhrasesActivity::class.java)
                    it.invoke(intent)
                    startActivity(intent)
                }

            }

            R.id.iv_gift -> {
                // The keyboard is hidden before the dialog opens; the dialog gets the peer id
                // under the key toId and a recharge callback that holds this fragment.
                KeyboardUtils.hideKeyboard(activity)
                val dialog = GiftDialog()
                val bundle = Bundle()
                bundle.putLong("toId", otherUserId)
                dialog.arguments = bundle
                dialog.rechargeListener = RechargeNavigationCallback(
                    this
                )
                dialog.showDialog(childFragmentManager)
            }

            R.id.iv_image -> {

                // The camera icon's selected state gates image sending: when it is selected and
                // the peer is not a service user, a tip quoting AppConfig.interactionPermissionMax
                // is shown in place of the picker.
                if (binding.cameraIcon.isSelected && !isServiceUser(otherUserId)) {
                    ToastUtil.show(
                        getString(
                            R.string.send_image_intimacy_tip,
                            formatNumber(AppConfig.interactionPermissionMax)
                        ), false
                    )
                    return
                }

                // 媒体选择器
                startMediaPicker(
                    this,
                    null,
                    9,
                    0,
                    true
                )
            }

            R.id.iv_more -> {
                // The menu array is loaded fresh on each click, so replacing its last entry with
                // del_black for a blacklisted peer does not carry over to the next open;
                // UserActionClickListener receives the chosen index.
                val menu = resources.getStringArray(R.array.conversation_menu)
                if (BlacklistApi.blacklistIds.contains(otherUserId)) {
                    menu[menu.size - 1] = getString(R.string.del_black)
                }
                AlertDialog.Builder(requireContext())
                    .setItems(menu, UserActionClickListener(this))
                    .show()

            }

            R.id.iv_other_head -> {
                openUserCenterWithType(this, otherUserId, 0)
            }


            R.id.iv_self_head -> {
                openUserCenterWithType(this, UserSession.id, 0)
            }

            // Type 0 is passed for video and 1 for voice, matching the branch in startCall.
            R.id.iv_video_call -> startCall(0)
            R.id.iv_voice_call -> startCall(1)
            R.id.iv_voice_or_keyboard -> {

                val inputEdit = binding.inputEdit

                // The visibility of inputEdit is the toggle state, visible meaning keyboard mode;
                // INVISIBLE rather than GONE keeps its space in the layout while the voice button
                // shows.
                if (inputEdit.visibility == View.VISIBLE) {
                    // 切换为语音
                    binding.emojiIcon.setImageResource(R.drawable.chat_keyboard)
                    binding.voiceButton.visibility = View.VISIBLE
                    inputEdit.visibility = View.INVISIBLE
                } else {
                    // 切换为键盘
                    binding.emojiIcon.setImageResource(R.drawable.chat_voice)
                    binding.voiceButton.visibility = View.GONE
                    inputEdit.visibility = View.VISIBLE
                }
            }

            // 亲密度
            R.id.tv_intimacy -> {
                // The dialog receives the title text as its intimacy value and the peer head URL,
                // which may be null.
                IntimacyDialog().let {
                    val bundle = Bundle()
                    bundle.putString("intimacy", binding.titleText.text.toString())
                    bundle.putString("otherHead", otherHeadUrl)
                    it.arguments = bundle
                    it.show(childFragmentManager, false)
                }
            }

            R.id.tv_send -> {
                val message = binding.inputEdit.text.toString()
                // Text made only of spaces or control characters (code points up to space) is
                // dropped. Otherwise the untrimmed text is built by MessageFactory, serialized and
                // sent over the socket, and the input is cleared without waiting for any reply.
                if (TextUtils.isEmpty(message.trim { it <= ' ' })) {
                    return
                }

                SocketClient.sendTextMessage(
                    otherUserId,
                    JsonUtils.toJson(MessageFactory.createTextMessage(otherUserId, message))
                )

                binding.inputEdit.setText("")
            }

            R.id.tv_service -> {

                // Without a service menu or a known head URL, nothing is added.
                val service = ServiceMenuCache.menu?.content ?: return

                // The peer nickname is read from countText, which applyIntent fills from the
                // intent's title extra.
                val nickname = binding.countText.text.toString()
                val headUrl = otherHeadUrl ?: return

                // The menu text is stored as a local message of type 100 from the peer, stamped
                // with the current time; fields not set here keep ChatMessage's defaults.
                val chatMessage = ChatMessage(
                    user = ChatMessage.Sender(otherUserId, nickname, headUrl),
                    type = 100,
                    timestamp = System.currentTimeMillis(),
                    text = service,
                    userId = UserSession.id,
                    otherId = otherUserId,
                    otherName = nickname,
                    otherHead = headUrl
                )

                // The same message goes to the database insert with its consumer and, separately
                // on the io scheduler, to ConversationUpdateConsumer; no order between the two is
                // enforced here.
                ChatDatabase.insertConversationsWithCallback(
                    arrayOf(chatMessage),
                    ResultConsumer(chatMessage, 5)
                )
                Observable.just<List<ChatMessage>>(arrayListOf(chatMessage))
                    .subscribeOn(Schedulers.io())
                    .subscribe(ConversationUpdateConsumer, Functions.ON_ERROR_MISSING)
            }

            R.id.tv_warn -> {
                PutUserIdExtraCopy(otherUserId).let {
                    val intent = Intent(activity, ReportActivity::class.java)
                    it.invoke(intent)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * The selected state of moreIcon gates calls: when it is set, a tip quoting
     * AppConfig.interactionPermissionMin is shown and no permission is asked. The call itself is
     * sent from the permission callback created in onCreate, not here.
     */
    fun startCall(type: Int) {
        if ((binding as ChatInputBinding).moreIcon.isSelected) {
            ToastUtil.show(
                getString(
                    R.string.call_intimacy_tip,
                    formatNumber(AppConfig.interactionPermissionMin)
                ), false
            )
            return
        }
        // The voice call uses request code 100, which onGranted matches. The video call path leaves
        // the request code to requestCameraPermission.
        if (type == 1) {
            permissionHelper.requestPermissions(
                getString(R.string.call_voice_permission_explanation),
                100,
                Manifest.permission.RECORD_AUDIO
            )
        } else {
            permissionHelper.requestCameraPermission(
                getString(R.string.call_permission_explanation)
            )
        }
    }

    /**
     * Returns when the gift is null or has neither a cartoon nor a webp icon; passing that check
     * means gift is non-null, so the two !! below cannot throw.
     */
    fun showGiftCartoon(gift: GiftRecord?) {
        val giftCartoon = gift?.giftCartoon
        val webpIcon = gift?.webpIcon
        if (giftCartoon.isNullOrBlank() && webpIcon.isNullOrBlank()) {
            return
        }
        // An attached GiftAnimFragment is reused so gifts queue in one place. Otherwise one is
        // added over cl_root with commitNow, which attaches it synchronously so enqueueGift can be
        // called at once.
        val fragment = findFragmentByClass(GiftAnimFragment::class)
        if (fragment != null) {
            (fragment as GiftAnimFragment).enqueueGift(gift!!)
        } else {
            val giftFragment = GiftAnimFragment()
            childFragmentManager.beginTransaction()
                .add(R.id.cl_root, giftFragment, GiftAnimFragment::class.java.name)
                .commitNow()
            giftFragment.enqueueGift(gift!!)
        }
    }

    /**
     * Runs for each new binding and wires the tip text, inset callbacks, list paging, event
     * subscriptions and back handling before applying the activity's intent.
     */
    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {

        binding as ChatInputBinding
        // 新意图监听
        activity?.addOnNewIntentListener(newIntentListener)

        // 处理黄色提示内容
        val string = getString(R.string.waring_desc1)
        val str = SpannableString(string)
        val color = Color.parseColor("#FFEA0E")
        // The span ranges are fixed character offsets into waring_desc1; a text shorter than 50
        // characters, for example in another language, makes setSpan throw.
        str.setSpan(ForegroundColorSpan(color), 3, 17, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        str.setSpan(UnderlineSpan(), 46, 50, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tipText.text = str

        // insets 处理
        val imeCallback = RootInsetsCallback()
        val inputLayout = binding.inputLayout
        // One RootInsetsCallback serves as both the animation callback and the apply listener of
        // the input layout.
        ViewCompat.setWindowInsetsAnimationCallback(inputLayout, imeCallback)
        ViewCompat.setOnApplyWindowInsetsListener(inputLayout, imeCallback)

        val clContent = binding.rootLayout
        // The content root and the hint move together under one ContentInsetsListener.
        val listOf = mutableListOf<View>(clContent, binding.hintText)
        ViewCompat.setWindowInsetsAnimationCallback(clContent, ContentInsetsListener(listOf))

        val recyclerView = binding.messageList
        ViewCompat.setWindowInsetsAnimationCallback(recyclerView, RecyclerInsetsCallback(recyclerView))

        val etInput = binding.inputEdit
        ViewCompat.setWindowInsetsAnimationCallback(etInput, ImeInsetsCallback(etInput))

        // The helper classes take this fragment, the binding and an optional mode value; the same
        // class with different values handles the load-more and several bus events below.
        recyclerView.setOnLoadMoreListener(ChatStateObserver(this, binding, 0))
        // Each bus stream uses lifeOnMain with viewLifecycleOwner, so events arrive on the main
        // thread and the subscription is disposed when the view is destroyed, not when the
        // fragment is.
        EventBus.toObservable(NoOpHolderTwo::class.java).lifeOnMain(viewLifecycleOwner)
            .subscribe(EventObserver(ChatMessageObserver(this, binding, 0)))

        // 录音监听
        binding.voiceButton.listener = VoiceRecordStateAction(this)

        // 自己的头像
        binding.avatarRight.setImage(UserSession.photo)

        EventBus.toObservable(IntimacyInfo::class.java).lifeOnMain(viewLifecycleOwner)
            .subscribe(EventObserver(ChatStateObserver(this, binding)))

        EventBus.toObservable(ProviderInfo::class.java).lifeOnMain(viewLifecycleOwner)
            .subscribe(EventObserver(ChatMessageObserver(this, binding)))

        EventBus.toObservable(ServerResponse::class.java).lifeOnMain(viewLifecycleOwner)
            .subscribe(EventObserver(ChatStateObserver(this, binding, 2)))

        EventBus.toObservable(OtherUserId::class.java).lifeOnMain(viewLifecycleOwner)
            .subscribe(EventObserver(MultiListener(this, 10)))

        // Upload progress comes through LiveData rather than the bus, also scoped to the view
        // lifecycle.
        UploadQueueManager.messageLiveData.observe(
            viewLifecycleOwner,
            ObserverAdapter2(14, UploadProgressUpdater(this))
        )

        EventBus.toObservable(ChatMessage::class.java).lifeOnMain(viewLifecycleOwner)
            .subscribe(EventObserver(ChatMessageObserver(this, binding, 2)))

        EventBus.toObservable(GiftRecord::class.java).lifeOnMain(viewLifecycleOwner)
            .subscribe(EventObserver(GiftMessageObserver(this)))

        // The back callback is removed together with the view lifecycle, so FinishOrBackAction
        // only handles back presses while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            ActionBackCallback(FinishOrBackAction(this))
        )

        // The activity's current intent is applied once here, after the subscriptions, so the
        // replies to its queries find them. Later intents arrive through newIntentListener.
        applyIntent(binding, requireActivity().intent)
    }


    /**
     * The type is passed as a payload, so the adapter can rebind only part of that row; returns
     * quietly when no adapter is set. This class passes 0x65 after a resend, 0x70 for the newly
     * playing voice row and 0x71 for the row whose playback mark is cleared.
     */
    fun refreshItem(position: Int, type: Int) {
        val adapter = (binding as ChatInputBinding).messageList.adapter ?: return
        adapter.notifyItemChanged(position, type)
    }

    /**
     * Switches the screen to the peer named by the intent. An intent whose id equals otherUserId
     * is a no-op, and since otherUserId starts at 0, an intent from which getUserId yields 0 does
     * nothing on first load.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun applyIntent(binding: ChatInputBinding, intent: Intent) {
        val userId = getUserId(intent, 0L)
        val otherNickname = intent.getStringExtra("title")

        if (userId == otherUserId) return
        this.otherUserId = userId

        // Both socket sends use the new peer id before any view is updated; the second one writes
        // the id into a 16-byte buffer and moves the position 8 bytes further without writing
        // them.
        SocketClient.sendMsgAction(0, userId)
        SocketClient.send(
            6,
            310012,
            SocketClient.newByteBuffer(16).putLong(otherUserId)
                .apply { position(position() + 8) }
        )

        val listView = binding.messageList
        val adapter = listView.adapter
        // The adapter is created only on the first apply; later applies reuse it and just empty
        // the shared list it already points at.
        if (adapter == null) {
            val conversationAdapter = ConversationAdapter(conversationList)
            conversationAdapter.eventHandler = this
            // A photo click opens the album of the last list item with the clicked photo's
            // position; the user-card message that queryConversations appends after a short first
            // page sits at the end of the list, and showAlbumPreview returns if the last item has
            // no card.
            conversationAdapter.photoClickListener = object : ItemClickListener<Any> {
                override fun onItemClick(parent: ViewGroup, item: View, data: Any, position: Int) {
                    showAlbumPreview(
                        conversationList.last(),
                        position
                    )
                }
            }
            listView.adapter = conversationAdapter
        } else {
            conversationList.clear()
            adapter.notifyDataSetChanged()
        }

        // The first page loads asynchronously, so the name and controls below are set before the
        // messages arrive.
        queryConversations(binding, 0)

        binding.countText.text = otherNickname

        // Peer id 10000 hides the content root and disables the input layout. Service users keep
        // the input but lose the voice, more, send and keyboard icons, and every other peer gets
        // all four.
        if (otherUserId == 10000L) {
            binding.imeLayout.isEnabled = false
            binding.rootLayout.visibility = View.GONE
        } else {
            binding.imeLayout.isEnabled = true
            binding.rootLayout.visibility = View.VISIBLE
            if (isServiceUser(otherUserId)) {
                binding.run {
                    voiceIcon.visibility = View.GONE
                    moreIcon.visibility = View.GONE
                    sendIcon.visibility = View.GONE
                    keyboardIcon.visibility = View.GONE
                }
            } else {
                binding.run {
                    voiceIcon.visibility = View.VISIBLE
                    moreIcon.visibility = View.VISIBLE
                    sendIcon.visibility = View.VISIBLE
                    keyboardIcon.visibility = View.VISIBLE
                }
            }
        }

        // The hint is shown only for service users, whichever branch ran above.
        binding.hintText.visibility =
            if (isServiceUser(otherUserId)) View.VISIBLE else View.GONE
    }

    /**
     * Inserts one message and notifies only that row. The position must lie in 0..size or add
     * throws, and the list scrolls only when the message goes in at 0, so an insert elsewhere
     * leaves the scroll position alone.
     */
    fun addConversation(message: ChatMessage, position: Int) {
        conversationList.add(position, message)
        val recyclerView = (binding as ChatInputBinding).messageList
        recyclerView.adapter?.notifyItemInserted(position)
        if (position == 0) {
            recyclerView.scrollToPosition(position)
        }
    }

    /**
     * Handles picker results for request code 100 with RESULT_OK; the picked photos are only
     * written to the database as outgoing type 1 messages, and nothing is sent or shown directly
     * here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                // The variable named timestamp holds the peer id captured before mapping and
                // becomes each message's otherId.
                getSelectedPhotos(data)?.let { list ->

                    var timestamp = otherUserId
                    if (list.isNullOrEmpty()) return

                    // Each photo gets the next millisecond, so timestamps stay unique and in pick
                    // order. For example, with time 1000 and 3 photos, the timestamps are 1001,
                    // 1002, 1003 and so are the localIds, which let the upload and the resend find
                    // the message.
                    var timestamp2 = System.currentTimeMillis()
                    val messages = list.map {
                        // A full-image pick keeps its path and size as the attachment URL and file
                        // size; otherwise the URL is null and the size 0, and only the thumbnail
                        // path carries the picture. msgId is the negated localId, for example
                        // -1001.
                        val url = if (it.fullImage) it.path else null
                        val size = if (it.fullImage) it.size else 0L
                        timestamp2++
                        ChatMessage(
                            localId = timestamp2,
                            msgId = -timestamp2,
                            timestamp = timestamp2,
                            type = 1,
                            attach = Attach(
                                url = url,
                                thumbUrl = it.path,
                                fileSize = size,
                                width = it.width,
                                height = it.height
                            ),
                            user = ChatMessage.Sender(UserSession.id),
                            userId = UserSession.id,
                            otherId = timestamp,
                            otherName = "",
                            otherHead = ""
                        )
                    }
                    ChatDatabase.insertConversations(messages.toTypedArray())
                }

            }
        }
    }

    fun queryConversations(binding: ChatInputBinding, offset: Int) {

        // lifecycleScope runs on the main thread, so the list and adapter change on the thread
        // that draws them; the coroutine follows the fragment lifecycle, not the view's.
        lifecycleScope.launch {
            // Only the first page can trigger the user-card request: a page of 3 messages gets a
            // fourth item holding the UserDetail, while a page of 5 or more, or any later page,
            // does not.
            val messages = ChatDatabase.getMessageDao().loadConversations(otherUserId, offset).toMutableList()

            // 小于5条记录时从服务端获取其他信息补充
            if (messages.size < 5 && offset == 0) {
                // 去获取用户的信息
                val param = RxHttp.postJson("/api/v1/UserInfo/QueryUserCardVm")
                param.add("useridx", otherUserId)
                val parser = ResponseParser.of<UserDetail>(UserDetail::class.java)
                // The request waits at most 3000 ms; tryAwait yields null on failure or timeout,
                // and then no card is added.
                val request = CallAwait<Any>(param, parser).timeout(3000L)
                (request.tryAwait() as UserDetail?)?.let {
                    val message = ChatMessage()
                    message.userDetail = it
                    messages.add(message)
                }
            }

            // Loading is cleared before the empty check, so a load-more that finds nothing still
            // ends the loading state.
            binding.messageList.setLoading(false)
            if (messages.isEmpty()) {
                return@launch
            }

            // 若是第一页就清除原来的数据
            if (offset == 0) {

                // 只有一条提醒消息时保留
                if (!(conversationList.size == 1 && conversationList.first().isRemindMsg())) {
                    // When this clear is skipped, the single remind message stays at index 0,
                    // ahead of the loaded page.
                    conversationList.clear()
                }
            }

            // Later pages are appended after what is already shown.
            conversationList.addAll(messages)

            val messageList = binding.messageList

            messageList.adapter?.notifyDataSetChanged()

            if (offset == 0) {
                messageList.scrollToPosition(0)
            }
        }
    }

    /**
     * Shows the photos of a message's user card and returns when the message has none. Voice
     * entries are removed first, so the position counts only the others: with an album of photo,
     * voice, photo, position 1 opens the second photo.
     */
    fun showAlbumPreview(message: ChatMessage, position: Int) {
        val userDetail = message.userDetail ?: return
        val userAlbum = userDetail.userAlbum
        val copy = userAlbum.filter {
            !it.isVoice()
        }

        val list = copy.map { userAlbum ->
            ImageItem(userAlbum.imgUrl)
        }

        val dialog = PhotoBrowseDialog.newInstanceWithSelection(
            ArrayList(list),
            null,
            position,
            0,
            true
        )
        dialog.show(
            childFragmentManager,
            ""
        )
        dialog.coverProvider = GiftMessageObserver(this)
    }

    /**
     * The message is read by adapter position, so the position must index conversationList.
     */
    override fun onItemChildClick(position: Int, view: View) {
        var message = conversationList[position]

        when (view.id) {

            R.id.bt_send_gift -> {
                // Sends one of the gift named in the attachment to the message's otherId.
                SocketClient.sendTransfer(
                    message.otherId,
                    message.attach.giftId,
                    1,
                    0
                )
            }

            // 点击接受红包招呼
            R.id.iv_accost -> {
                // Only red packet accost messages send a reply; any other message clicked here is
                // ignored.
                if (message.isRedPacketAccostMsg()) {
                    MessageFactory.replyAccost(
                        otherUserId,
                        null,
                        2
                    )
                }
            }

            R.id.iv_error -> {
                // The icon is hidden before the checks, so a tap on a received message's icon also
                // hides it.
                view.visibility = View.GONE

                val localId = message.localId
                // Messages without a local id (received ones) stop here.
                if (localId <= 0) {
                    return
                }

                // retry is set on the message object itself, which is what gets serialized for the
                // resend below.
                message.retry = 1

                val messageType = message.type

                val url = message.url
                // Text messages and media whose url starts with http are resent whole as JSON;
                // media with a local path is queued for upload again under its localId. Media with
                // no url is not resent, but its row is still refreshed.
                if (messageType == 0) {
                    // 重发
                    SocketClient.sendTextMessage(message.otherId, JsonUtils.toJson(message))
                } else if (!url.isNullOrEmpty()) {
                    if (url.startsWith("http")) {
                        // 重发
                        SocketClient.sendTextMessage(message.otherId, JsonUtils.toJson(message))
                    } else {
                        // 丢到上传队列中
                        val task = UploadTask(message.type, localId, url)
                        task.thumbUrl = message.attach.thumbUrl
                        UploadQueueManager.sendMessage(task)
                    }
                }

                // 刷新掉失败进度
                refreshItem(position, 0x65)
            }


            R.id.iv_head -> {
                openUserCenterWithType(this, message.fromId, 0)
            }

            // 图片点击查看大图
            R.id.iv_image -> {
                val messageType = message.realType
                // Only types 1, 7 and 8 open the viewer.
                if (messageType != 1 && messageType != 7 && messageType != 8) {
                    return
                }

                val files = ArrayList<ImageItem>()

                // The gallery holds every type 1, 7 or 8 message with a url, walked from the last
                // index down to 0, so files is in reverse list order.
                for (index in conversationList.lastIndex downTo 0) {
                    val chatMessage = conversationList[index]
                    val thumbUrl = chatMessage.url
                    val type1 = chatMessage.realType
                    if (!(type1 == 1 || (type1 == 7 || type1 == 8)) || thumbUrl.isNullOrEmpty()) {
                        continue
                    }
                    val otherFile = ImageItem(thumbUrl).also {
                        it.originalPath = chatMessage.attach.url
                        it.size = chatMessage.attach.fileSize
                        it.width = chatMessage.attach.width
                        it.height = chatMessage.attach.height
                    }
                    files.add(otherFile)
                }

                // startProgress is the index in files whose path equals the clicked url, or -1 if
                // none matches. With image messages at list indexes 0, 2 and 5 and a click on
                // index 2, files holds 5, 2, 0 and startProgress is 1.
                var startProgress = -1
                files.withIndex().firstOrNull {
                    it.value.path == message.url
                }?.apply {
                    startProgress = index
                }

                val dialog = PhotoBrowseDialog.newInstanceWithSelection(
                    files,
                    null,
                    startProgress,
                    0,
                    true
                )
                dialog.show(
                    childFragmentManager,
                    ""
                )

                // The cover and page callbacks get the same files list, so their indexes match the
                // dialog's pages.
                dialog.coverProvider = CallbackDispatcher(4, this, files)

                dialog.pageCallback = TabScrollCallback(this, files)
            }

            // The three photo slots map to album positions 0, 1 and 2.
            R.id.iv_photo1 -> showAlbumPreview(message, 0)
            R.id.iv_photo2 -> showAlbumPreview(message, 1)
            R.id.iv_photo3 -> showAlbumPreview(message, 2)

            R.id.ll_content -> {
                // A call message starts a call of the same kind (voice 1, otherwise video 0), and
                // a moment message opens that moment. Any other row with a positive gift id plays
                // the gift animation; at most one of these runs.
                if (message.isCallMsg) {
                    startCall(
                        if (message.isVoiceCall) {
                            1
                        } else {
                            0
                        }
                    )
                    return
                }
                if (message.isMomentMsg) {
                    openMomentDetail(this, message.attach.momentId)
                    return
                }
                val giftId = message.attach.giftId
                if (giftId > 0) {
                    showGiftCartoon(GiftManager.findGiftById(giftId))
                }
            }

            R.id.tv_sec -> {
                // 重置上一次播放标识
                if (playingPosition >= 0) {
                    refreshItem(playingPosition, 0x71)
                }

                // For a message not sent by the user, voiceStatus is set to 1 in memory and the
                // matching database row is updated on the io scheduler, independently of each
                // other.
                if (!message.fromMe()) {
                    // 更新已读状态
                    message.attach.voiceStatus = 1
                    ChatDatabase.getMessageDao().readVoice(otherUserId, message.msgId)
                        .subscribeOn(Schedulers.io()).subscribe()
                }

                // 刷新最新播放标识
                refreshItem(position, 0x70)
                // The player is built here on first use; playingPosition is recorded after play is
                // called, so the next tap clears this row's mark.
                voicePlayerLazy.value.play(
                    message.attach.url,
                    PermissionDeniedHandler(this, position)
                )
                playingPosition = position
            }

            else -> {
                // 跳转人工客服
                (view as? TextView)?.let {
                    // A text view whose text equals this literal opens the service chat, unless
                    // the current account is itself a service account; then the click falls
                    // through to the tag handling below.
                    if ("人工客服" == it.text.toString()) {
                        if (!CustomerServiceConfig.isServiceAccount) {
                            CustomerServiceLauncher.openServiceChat(this)
                            return
                        }
                    }
                }

                // Otherwise a non-blank String tag on the view is stored as a type 0 text message
                // from the peer and pushed to ConversationUpdateConsumer, in the same way as the
                // tv_service path.
                val url = ((view as? TextView)?.tag as? String) ?: return
                if (url.isBlank()) return
                // myNickName is read from countText, which applyIntent fills with the intent's
                // title.
                val myNickName = (binding as ChatInputBinding).countText.text.toString()
                val otherHeadUrl = this.otherHeadUrl ?: return
                val fromWhere = ChatMessage(
                    user = ChatMessage.Sender(otherUserId, myNickName, otherHeadUrl),
                    type = 0,
                    timestamp = System.currentTimeMillis(),
                    text = url,
                    userId = UserSession.id,
                    otherId = otherUserId,
                    otherName = myNickName,
                    otherHead = otherHeadUrl
                )
                ChatDatabase.insertConversationsWithCallback(
                    arrayOf(fromWhere),
                    ConversationConsumer(fromWhere, 0)
                )
                Observable.just<List<ChatMessage>>(arrayListOf(fromWhere))
                    .subscribeOn(Schedulers.io())
                    .subscribe(ConversationUpdateConsumer, Functions.ON_ERROR_MISSING)
            }
        }

    }
}
