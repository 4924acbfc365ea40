/*
 * Runs one voice or video call screen, taking its data from the CallManager singleton: callRecord2
 * describes a call that has not been set up yet, and callSession describes one that has.
 * onBindingCreated fills the waiting or in-call layout and subscribes to EventBus events. Button
 * taps go through onViewClick. updateCallUi switches to the in-call layout and, if the call is not
 * yet connected, starts the engine worker, registers this fragment as handler slot 0 and joins the
 * channel. Local camera frames flow from VideoRenderer into AgoraHolder.videoConsumer, and the
 * remote stream is drawn into one reused SurfaceView. onDestroyView clears the shared call state
 * unless a floating window is taking over the call.
 */
package app.ui

import adapter.MessageTextAdapter
import agora.AGEventHandler
import agora.AgoraHolder
import agora.AgoraVideoSource
import agora.LocalVideoSink
import agora.WorkerThread
import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.hardware.Camera
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import ui.fragment.ActionBackCallback
import ui.fragment.BaseBindingFragment
import app.beauty.BeautyCallback
import app.beauty.BeautyDialogFragment
import app.beauty.BeautyNode
import call.CallManager
import camera.SwitchCameraRunnable
import com.js.ll.R
import com.js.ll.component.service.FloatWindowService
import com.js.ll.component.service.FloatWindowVideoService
import com.js.ll.component.view.LocalFrameLayout
import com.js.chat.entity.CallSession
import com.js.chat.entity.CallTiming
import com.js.chat.entity.ChatMessage
import com.js.chat.entity.ChatMessage2
import com.js.chat.entity.Countdown
import com.js.chat.entity.GiftRecord
import com.js.chat.entity.UserSession as User
import app.core.AppConfig
import app.core.EventBus
import app.core.EventObserver
import app.core.SoundPlayer
import app.databinding.BaseCallScreenBinding
import app.dialog.ConfirmDialog
import app.dialog.GiftDialog
import app.dialog.PrivateChatInputDialog
import app.fragment.openWebPage
import app.util.formatPrice
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.mediaio.MediaIO
import io.agora.rtc.video.VideoCanvas
import java.lang.ref.WeakReference
import java.lang.reflect.Proxy
import app.media.PermissionRequester
import proxy.NoOpHandler
import render.VideoRenderer
import app.album.list.ProgressUiTask
import app.socket.SocketClient
import format.formatDuration
import app.util.AppContextHolder
import app.util.DpUtil
import app.util.ScreenUtils
import com.rxjava.rxlife.lifeOnMain
import app.fragment.applyStatusBarMargin

/**
 * The fragment implements BeautyCallback to receive beauty slider changes, and AGEventHandler so
 * the engine worker can deliver channel events to it after updateCallUi stores it in handler slot
 * 0. Events it does not act on are passed to the no-op proxy.
 */
class CallFragment : BaseBindingFragment<BaseCallScreenBinding>(), BeautyCallback, AGEventHandler {
    // Default no-op receiver for the engine callbacks this screen does not handle itself.
    private val handler: AGEventHandler = Proxy.newProxyInstance(
        AGEventHandler::class.java.classLoader,
        arrayOf(AGEventHandler::class.java), NoOpHandler.INSTANCE
    ) as AGEventHandler

    /**
     * Assigned only by setupLocalPreview, so it stays null until a local preview is set up, and
     * every use here goes through a null-safe call.
     */
    private var videoRenderer: VideoRenderer? = null
    /**
     * Created once per fragment instance, on first access, with the fragment's current context.
     * showRemoteVideo reuses this same view each time, so it must first detach it from any earlier
     * parent.
     */
    private val remoteView: SurfaceView by lazy {
        RtcEngine.CreateRendererView(context)
    }

    @JvmField
    var lastEventTime = -1L

    @JvmField
    val messageList = ArrayList<ChatMessage>()

    /**
     * Assigned in onCreate, before onBindingCreated or any click can use it. Reading it earlier
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var permissionHelper: PermissionRequester

    /**
     * Builds a new VideoRenderer for the hosting activity, mounts it in flLocal and starts it. It
     * is reached from the permission grant for request code 256, and from onBindingCreated when a
     * video session already exists.
     */
    private fun setupLocalPreview(binding: BaseCallScreenBinding) {
        val renderer = VideoRenderer(activity)
        renderer.callback = object : VideoRenderer.Callback {
            // Goes through the field rather than the local renderer, so it pauses whichever
            // renderer is current at the moment capture stops.
            override fun onCaptureStopped() {
                videoRenderer?.onPause()
            }

            override fun onFrameAvailable(width: Int, height: Int, data: ByteArray?) {
                // Each captured frame is handed to the engine's external video consumer as RGBA,
                // with rotation 0 and the wall-clock time as its timestamp. While no consumer is
                // set, the safe call drops the frame.
                AgoraHolder.videoConsumer?.consumeByteArrayFrame(
                    data, MediaIO.PixelFormat.RGBA.intValue(),
                    width, height, 0, System.currentTimeMillis()
                )
            }

            override fun onCameraStat() = Unit
        }
        val layout = binding.flLocal
        renderer.attachTo(layout)
        // post queues start to run after the current main-thread work, so the renderer starts only
        // after it has been attached to the layout, not during it.
        layout.post(renderer::start)
        videoRenderer = renderer
    }

    /**
     * Set to true only right before the activity is finished to show a floating window.
     * onDestroyView checks it to keep the channel and CallManager state alive.
     */
    private var floatWindowRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before any view of this fragment exists. The listed click ids match the
        // branches of onViewClick one to one.
        layoutId = R.layout.call_fragment
        addClickIds(
            R.id.tv_hangup, R.id.tv_answer, R.id.tv_end_call,
            R.id.tv_mute, R.id.tv_message, R.id.tv_recharge, R.id.tv_gift,
            R.id.tv_beauty, R.id.tv_camera, R.id.tv_microphone, R.id.tv_speaker,
            R.id.iv_scale_in, R.id.flow_small_video
        )
        permissionHelper = PermissionRequester(this,
            object : PermissionRequester.PermissionCallback {
                override fun onDenied(requestCode: Int) {
                    // Only a denial of the call permission request (code 256) hangs up. Denials
                    // with any other code are ignored.
                    if (requestCode == permissionRequestCode) {
                        sendHangupSignal()
                    }
                }

                override fun onGranted(requestCode: Int) {
                    // A grant with code 515 or 514 sends socket message 310032 carrying the user
                    // id. A grant with code 256 starts the local preview. Other codes do nothing.
                    if (requestCode != 515 && requestCode != 514) {
                        if (requestCode == permissionRequestCode) {
                            setupLocalPreview(binding)
                        }
                    } else {
                        // An 8-byte buffer holds exactly the one long user id.
                        val buffer = SocketClient.newByteBuffer(8).putLong(User.id)
                        SocketClient.send(6, 310032, buffer)
                    }
                }
            })

        // Both floating-window services are stopped whenever this screen is created, so the call
        // is shown here and not in a floating window as well.
        val window1 = Intent(context, FloatWindowService::class.java)
        context?.stopService(window1)
        val window2 = Intent(context, FloatWindowVideoService::class.java)
        context?.stopService(window2)
        // The sound plays only while no session exists yet. updateCallUi and onDestroyView stop
        // it.
        if (CallManager.callSession == null) {
            SoundPlayer.play(0, -1)
        }
    }

    override fun onViewClick(binding: BaseCallScreenBinding, v: View) {
        when (v.id) {
            R.id.tv_hangup -> sendHangupSignal()

            R.id.tv_answer -> {
                // When a session exists, type 1 means a voice request. Otherwise
                // callRecord2.isVideoCall == false means voice. With both null, the comparison is
                // null == false, which is false, so the camera request is made.
                if (CallManager.callSession?.let { it.type == 1 } ?: (CallManager.callRecord2?.isVideoCall == false)) {
                    permissionHelper.requestAudioPermission(getString(R.string.call_voice_permission_explanation))
                } else {
                    permissionHelper.requestCameraPermission(getString(R.string.call_permission_explanation))
                }
            }

            R.id.iv_scale_in -> {
                // On M and above without overlay permission, only the explanation dialog is
                // shown and the call window stays as it is.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && !Settings.canDrawOverlays(context)
                ) {
                    // Ask for the overlay permission before the floating window can be shown.
                    val message = getString(R.string.floating_window_premission_desc)
                    val dialog = ConfirmDialog()
                    dialog.arguments = Bundle().apply {
                        putInt("ok", R.string.go_authorization)
                        putInt("cancel", android.R.string.cancel)
                        putInt("neutralId", 0)
                        putString("message", message)
                    }
                    // OverlayPermissionResultAction receives the dialog result. This click then
                    // returns without starting any service.
                    dialog.callback = OverlayPermissionResultAction(this@CallFragment)
                    dialog.show(childFragmentManager, false)
                    return
                }
                // Set before finish() so that onDestroyView, which runs as the activity closes,
                // keeps the call running.
                floatWindowRequested = true
                // Session type 1, which is handled as voice elsewhere on this screen, picks
                // FloatWindowService. Any other type, or no session at all, picks
                // FloatWindowVideoService.
                val intent = if (CallManager.callSession?.type == 1) {
                    Intent(context, FloatWindowService::class.java)
                } else {
                    Intent(context, FloatWindowVideoService::class.java)
                }
                context?.startService(intent)
                activity?.finish()
            }

            R.id.flow_small_video -> {
                // Swapping the large and small video is possible only on a connected call that is
                // not a type-1 session.
                if (!CallManager.callConnected) return
                if (CallManager.callSession?.type == 1) return
                // The small window is 140 by 248 dp. For example, on a density-3 screen that is
                // 420 by 744 px.
                val smallVideoWidth = DpUtil.dip2px(140)
                val smallVideoHeight = DpUtil.dip2px(248)
                binding.run {
                    // The container referenced by flowSmallVideo is the one currently shown small.
                    // Its ids therefore record the swap state.
                    val inLocalSmall = flowSmallVideo.referencedIds.any { it == R.id.fl_local }
                    val localVideoParent = flLocal
                    val remoteVideoParent = flOther
                    if (inLocalSmall) {
                        // The remote container has a child only after showRemoteVideo has run. Its
                        // SurfaceView is raised above the window so that, once small, it draws
                        // over the now full-screen local view.
                        if (remoteVideoParent.childCount > 0) {
                            (remoteVideoParent.getChildAt(0) as? SurfaceView)?.run {
                                setZOrderOnTop(true)
                                setZOrderMediaOverlay(true)
                            }
                        }
                        localVideoParent.updateLayoutParams<ViewGroup.LayoutParams> {
                            width = MATCH_PARENT
                            height = MATCH_PARENT
                        }
                        // The local child is refitted to the full screen size here, and to the
                        // small window size in the else branch, so it keeps its aspect ratio in
                        // both positions.
                        LocalFrameLayout.fitAspectRatio(
                            localVideoParent.getChildAt(0),
                            ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()
                        )
                        remoteVideoParent.updateLayoutParams<ViewGroup.LayoutParams> {
                            width = smallVideoWidth
                            height = smallVideoHeight
                        }
                        // The flow now references fl_other, so the next tap takes the else branch
                        // and restores the original arrangement.
                        flowSmallVideo.referencedIds = intArrayOf(R.id.fl_other)
                    } else {
                        // The reverse swap: local goes back to the small window and the remote
                        // surface is lowered to its normal z-order.
                        flowSmallVideo.referencedIds = intArrayOf(R.id.fl_local)
                        remoteVideoParent.updateLayoutParams<ViewGroup.LayoutParams> {
                            width = MATCH_PARENT
                            height = MATCH_PARENT
                        }
                        localVideoParent.updateLayoutParams<ViewGroup.LayoutParams> {
                            width = smallVideoWidth
                            height = smallVideoHeight
                        }
                        LocalFrameLayout.fitAspectRatio(
                            localVideoParent.getChildAt(0), smallVideoWidth, smallVideoHeight
                        )
                        if (remoteVideoParent.childCount > 0) {
                            (remoteVideoParent.getChildAt(0) as? SurfaceView)?.run {
                                setZOrderOnTop(false)
                                setZOrderMediaOverlay(false)
                            }
                        }
                    }
                }
            }

            R.id.tv_beauty -> BeautyDialogFragment().show(childFragmentManager, false)
            R.id.tv_end_call -> confirmHangup()
            R.id.tv_mute -> {
                // The level of the top compound drawable holds the toggle, with 1 meaning muted,
                // and newStatus is its opposite. State and icon change only if
                // muteLocalAudioStream returns 0. Without a worker, the comparison 0 == null is
                // false and nothing changes.
                val newStatus = binding.tvMute.compoundDrawables[1].level != 1
                if (0 == AgoraHolder.worker?.let { it.rtcEngine.muteLocalAudioStream(newStatus) }) {
                    CallManager.micMuted = newStatus
                    binding.tvMute.compoundDrawables[1].level = if (newStatus) 1 else 0
                }
            }

            R.id.tv_message -> PrivateChatInputDialog().show(childFragmentManager)

            R.id.tv_gift -> {
                // A gift needs the other user's id from the session. Without a session, the click
                // does nothing.
                val id = CallManager.callSession?.otherId ?: return
                GiftDialog().apply {
                    arguments = bundleOf("toId" to id)
                    rechargeListener = RoomRechargeListener(this@CallFragment, this)
                }.show(childFragmentManager)
            }

            // The configMap entry roomRecharge must be present as a String for this cast to
            // succeed.
            R.id.tv_recharge -> openWebPage(this, AppConfig.configMap["roomRecharge"] as String)

            R.id.tv_speaker -> {
                val id = CallManager.callSession?.otherId ?: return
                // Uses the same level-based toggle as tv_mute, but mutes the other user's incoming
                // audio. Their Long id is narrowed with toInt to match the engine's uid type.
                val newStatus = binding.tvSpeaker.compoundDrawables[1].level != 1
                if (0 == AgoraHolder.worker?.let { it.rtcEngine.muteRemoteAudioStream(id.toInt(), newStatus) }) {
                    CallManager.speakerMuted = newStatus
                    binding.tvSpeaker.compoundDrawables[1].level = if (newStatus) 1 else 0
                    binding.tvSpeaker.setText(
                        if (newStatus) R.string.speaker_off else R.string.speaker_on
                    )
                }
            }

            R.id.tv_camera -> {
                val renderer = videoRenderer
                if (renderer != null) {
                    val camera = renderer.cameraRenderer
                    // A switch needs a camera renderer, a camera count other than exactly one, and
                    // no switch already in progress. The switching flag set below blocks repeated
                    // taps.
                    if (camera != null && Camera.getNumberOfCameras() != 1 && !camera.switching) {
                        // The frame flag, both buffer indexes and both frame buffers are cleared,
                        // so no frame captured by the previous camera is reused after the switch.
                        camera.hasFrame = false
                        val indexes = camera.bufferIndexes
                        indexes[0] = 0
                        indexes[1] = 0
                        val buffers = camera.frameBuffers
                        buffers[0] = null
                        buffers[1] = null
                        camera.needsReset = true
                        // Toggles between camera ids 0 and 1: 0 becomes 1, and 1 becomes 0.
                        val newCameraId = 1 - camera.cameraId
                        camera.switching = true
                        val proxy = camera.cameraProxy
                        proxy.openCamera(newCameraId)
                        // Only after the proxy opens the new camera without error is message 5
                        // sent to the main handler and SwitchCameraRunnable queued. queueEvent
                        // runs that runnable on the GLSurfaceView's render thread.
                        if (!proxy.error) {
                            camera.previewStarted = false
                            val message = camera.mainHandler.obtainMessage(5)
                            camera.mainHandler.sendMessage(message)
                            camera.glSurfaceView.queueEvent(SwitchCameraRunnable(camera, newCameraId))
                        }
                    }
                }
            }

            R.id.tv_microphone -> {
                // Mutes local audio like tv_mute, but also changes the label, and it writes the
                // same CallManager.micMuted flag.
                val newStatus = binding.tvMicrophone.compoundDrawables[1].level != 1
                if (0 == AgoraHolder.worker?.let { it.rtcEngine.muteLocalAudioStream(newStatus) }) {
                    CallManager.micMuted = newStatus
                    binding.tvMicrophone.compoundDrawables[1].level = if (newStatus) 1 else 0
                    binding.tvMicrophone.setText(
                        if (newStatus) R.string.microphone_off else R.string.microphone_on
                    )
                }
            }
        }
    }

    override fun onBeautyChanged(composerNode: BeautyNode) {
        // The node value is divided by 100 before it is passed on. For example, a value of 50
        // becomes 0.5.
        videoRenderer?.updateComposerNode(composerNode.type, composerNode.value / 100.0F)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        SoundPlayer.stop()

        // Detaches this fragment from handler slot 0, where updateCallUi registered it, so the
        // worker no longer delivers events to it.
        AgoraHolder.worker?.let { it.eventHandler.handlers.remove(0) }
        // Without a floating window, the call ends here: the renderer is released, every
        // CallManager field is reset, and the channel is left.
        if (!floatWindowRequested) {
            videoRenderer?.onDestroy()

            CallManager.callConnected = false
            CallManager.callUserId = 0
            CallManager.callRecord2 = null
            CallManager.callSession = null
            CallManager.speakerMuted = false
            CallManager.micMuted = false
            CallManager.callDuration = 0

            AgoraHolder.worker?.let { it.rtcEngine.leaveChannel() }
        } else {
            // With a floating window, the call continues. The renderer is released only when the
            // session is not type 1.
            if (CallManager.callSession?.type != 1) {
                videoRenderer?.onDestroy()
            }
        }
    }

    override fun onBindingCreated(binding: BaseCallScreenBinding, savedInstanceState: Bundle?) {
        binding.flowSmallVideo.applyStatusBarMargin()
        binding.ivScaleIn.applyStatusBarMargin()

        // callRecord2 drives the screen before a session exists: the pricing text, the waiting
        // text, and the answer and hang-up buttons.
        CallManager.callRecord2?.let {
            if (it.noCash == 1) {
                // When noCash equals 1, the recharge button is clicked programmatically, which
                // opens the recharge page at once.
                binding.tvRecharge.performClick()
            }
            val otherId = it.otherId
            // Two longs fill the first 16 bytes. The position is then moved past the remaining 16
            // bytes without writing them, ending at 32, the full buffer length.
            val buffer = SocketClient.newByteBuffer(32).putLong(User.id)
                .putLong(otherId)
            buffer.position(buffer.position() + 16)
            SocketClient.send(6, 310031, buffer)

            // Price text selection. A discount call uses a text chosen by call type and gender.
            // For example, a boy on a discounted video call sees discount_video_boy_desc with
            // videoCash, while a girl sees the matching girl text with income. A free call shows
            // explain. Otherwise the vip text is shown when vip is not blank, and tvActualPrice is
            // hidden when it is.
            if (it.isDiscountCall) {
                binding.tvActualPrice.visibility = View.VISIBLE
                binding.tvActualPrice.text = if (it.isVideoCall) {
                    if (User.isBoy) {
                        getString(R.string.discount_video_boy_desc, formatPrice(it.videoCash))
                    } else {
                        getString(R.string.discount_video_girl_desc, formatPrice(it.income))
                    }
                } else {
                    if (User.isBoy) {
                        getString(R.string.discount_voice_boy_desc, formatPrice(it.videoCash))
                    } else {
                        getString(R.string.discount_voice_girl_desc, formatPrice(it.income))
                    }
                }
            } else if (it.isFreeCall) {
                binding.tvActualPrice.visibility = View.VISIBLE
                binding.tvActualPrice.text = it.explain
            } else {
                if (!it.vip.isNullOrBlank()) {
                    binding.tvActualPrice.visibility = View.VISIBLE
                    binding.tvActualPrice.text =
                        getString(
                            if (User.isBoy) R.string.vip_price_boy_desc else R.string.vip_price_girl_desc,
                            it.vip, formatPrice(it.videoCash)
                        )

                } else {
                    binding.tvActualPrice.visibility = View.GONE
                }
            }

            if (it.isVideoCall) {
                // Requests camera and microphone together with code 256. The grant path in
                // onGranted then calls setupLocalPreview.
                permissionHelper.requestPermissions(
                    getString(R.string.call_permission_explanation),
                    permissionRequestCode,
                    arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                )
                binding.ivBg.setImage(it.headPic)
                binding.tvWaitingTip.setText(
                    if (it.fromMe()) R.string.waiting_other_receive_invite else R.string.invite_video_call
                )
                binding.tvOriginPrice.text = getString(
                    if (User.isBoy) R.string.video_origin_price_boy_desc else R.string.video_origin_price_girl_desc,
                    formatPrice(it.originalCash)
                )
                // The city label is shown only to girl users, and only when the record has a
                // non-blank city. The voice branch follows the same rule.
                if (User.isGirl) {
                    if (!it.city.isNullOrBlank()) {
                        binding.tvVideoCity.text = it.city
                        binding.tvVideoCity.visibility = View.VISIBLE
                    }
                }
            } else {
                // Voice layout: the other user's head image replaces the video. The local preview
                // and the small-video flow are hidden, and the price and waiting labels are
                // left-aligned to the centred name.
                binding.ivOtherHead.setImage(it.headPic)
                binding.ivOtherHead.visibility = View.VISIBLE
                binding.viewShadow.visibility = View.GONE
                binding.tvWaitingTip.setText(
                    if (it.fromMe()) R.string.voice_calling else R.string.invite_voice_call
                )
                binding.ivBg.setImage(R.drawable.voice_call_bg)
                binding.tvOriginPrice.text = getString(
                    if (User.isBoy) R.string.voice_origin_price_boy_desc else R.string.voice_origin_price_girl_desc,
                    formatPrice(it.originalCash)
                )
                binding.flowSmallVideo.visibility = View.GONE
                binding.flLocal.visibility = View.GONE
                binding.tvOtherName.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    horizontalBias = 0.5F
                }
                binding.tvWaitingTip.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    leftToLeft = R.id.tv_other_name
                }
                binding.tvOriginPrice.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    leftToLeft = R.id.tv_other_name
                }
                binding.tvActualPrice.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    leftToLeft = R.id.tv_other_name
                }
                if (User.isGirl) {
                    if (!it.city.isNullOrBlank()) {
                        binding.tvVoiceCity.text = it.city
                        binding.tvVoiceCity.visibility = View.VISIBLE
                    }
                }
            }

            binding.tvOtherName.text = it.nickname

            // For a call started by this user: no answer button, the end-call button is shown, and
            // the hang-up button is labelled as hanging up. For an incoming call: the answer
            // button is shown and the hang-up button becomes refuse.
            binding.tvAnswer.isVisible = !it.fromMe()
            binding.tvHangup.setText(if (it.fromMe()) R.string.hangup_phone else R.string.refuse_phone)
            binding.tvEndCall.isVisible = it.fromMe()
            binding.tvAnswer.isVisible = !it.fromMe()
        }
        // lifeOnMain delivers events on the main thread and disposes the subscription with the
        // view lifecycle. The same binding applies to every EventBus subscription in this method.
        EventBus.toObservable(ChatMessage2::class.java).lifeOnMain(viewLifecycleOwner)
            .subscribe(EventObserver(app.ui.EventObserver(this, 0)))
        // A session already exists, so the in-call screen is built directly. The scale-in button
        // is shown only in this case.
        CallManager.callSession?.let {
            binding.ivScaleIn.isVisible = true
            binding.tvOtherName.text = it.nickname
            binding.tvOtherName.updateLayoutParams<ConstraintLayout.LayoutParams> {
                horizontalBias = 0.5F
            }
            if (it.isVideoCall) {
                if (User.isGirl) {
                    if (!it.city.isNullOrBlank()) {
                        binding.tvVideoCity.text = it.city
                        binding.tvVideoCity.visibility = View.VISIBLE
                    }
                }

                setupLocalPreview(binding)

                // Remote video is attached right away only when the call is already connected,
                // such as when this screen is opened again while the call continues.
                if (CallManager.callConnected) {
                    showRemoteVideo(it.otherId.toInt())
                }
            } else {
                binding.ivOtherHead.setImage(it.headPic)
                binding.ivOtherHead.visibility = View.VISIBLE

                binding.ivBg.setImage(R.drawable.voice_call_bg)

                binding.flowSmallVideo.visibility = View.GONE
                binding.flLocal.visibility = View.GONE
                binding.viewShadow.visibility = View.GONE

                // The mute and speaker toggles are restored from CallManager, because those flags
                // outlive this view until onDestroyView resets them.
                binding.tvMicrophone.compoundDrawables[1].level = if (CallManager.micMuted) 1 else 0
                binding.tvMicrophone.setText(
                    if (CallManager.micMuted) R.string.microphone_off else R.string.microphone_on
                )
                binding.tvSpeaker.compoundDrawables[1].level = if (CallManager.speakerMuted) 1 else 0
                binding.tvSpeaker.setText(
                    if (CallManager.speakerMuted) R.string.speaker_off else R.string.speaker_on
                )
            }
            // updateCallUi also joins the channel if the call is not yet connected.
            updateCallUi(binding, it)
        } ?: run {
            // With no session yet, later CallSession events are handed to ChatEventObserver
            // variant 0.
            EventBus.toObservable(CallSession::class.java).lifeOnMain(viewLifecycleOwner)
                .subscribe(EventObserver(ChatEventObserver(this, binding, 0)))
        }
        // The timer text starts from the stored duration, not from zero. After that, CallTiming
        // events update tvTime through MultiCallback.
        binding.tvTime.text = formatDuration(CallManager.callDuration)
        EventBus.toObservable(CallTiming::class.java).lifeOnMain(viewLifecycleOwner)
            .subscribe(EventObserver(MultiCallback(binding.tvTime, 5)))
        EventBus.toObservable(Countdown::class.java).lifeOnMain(viewLifecycleOwner)
            .subscribe(EventObserver(ChatEventObserver(this, binding, 1)))

        // Back presses ask for confirmation instead of leaving the screen. The callback is tied to
        // viewLifecycleOwner, so it is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            ActionBackCallback {
                confirmHangup()
            })
        EventBus.toObservable(GiftRecord::class.java).lifeOnMain(viewLifecycleOwner)
            .subscribe(EventObserver(app.ui.EventObserver(this, 1)))

        binding.recyclerView.let { view ->
            view.adapter = MessageTextAdapter(messageList)
            view.setVerticalFadingEdgeEnabled(true)
            // Fades the top and bottom edges of the message list over 50 pixels.
            view.setFadingEdgeLength(50)

            EventBus.toObservable(ChatMessage::class.java).lifeOnMain(viewLifecycleOwner)
                .subscribe(EventObserver(ChatEventObserver(this, binding, 2)))
        }
    }

    /**
     * Switches the screen to its in-call state. It stops the sound, hides the waiting controls,
     * and arranges the buttons into the horizontal and vertical Flow helpers according to call
     * type and the user's gender. If the call is not yet connected, it then starts the engine and
     * joins the channel.
     */
    fun updateCallUi(binding: BaseCallScreenBinding, callSession: CallSession) {
        SoundPlayer.stop()
        // When freeCall equals 1, the free-call title and camera button are shown, and the
        // description appears only if explain is not blank.
        if (callSession.freeCall == 1) {
            binding.tvFreeCallTitle.isVisible = true
            binding.tvCamera.isVisible = true
            val explain = callSession.explain
            if (!explain.isNullOrBlank()) {
                binding.tvFreeCallDesc.text = explain
                binding.tvFreeCallDesc.isVisible = true
            }
        }
        binding.tvHangup.setText(R.string.hangup_phone)
        binding.tvEndCall.isVisible = false
        binding.tvAnswer.isVisible = false
        binding.tvOriginPrice.isVisible = false
        binding.tvActualPrice.isVisible = false
        binding.tvWaitingTip.isVisible = false
        binding.tvTime.isVisible = true
        if (callSession.isVideoCall) {
            binding.tvHangup.isVisible = false
            binding.tvOtherName.updateLayoutParams<ConstraintLayout.LayoutParams> {
                horizontalBias = 0.5F
                // In ConstraintLayout, 0 is PARENT_ID and -1 is UNSET. So the name is constrained
                // to the parent's right edge, and its earlier right-to-left constraint is removed.
                topMargin = -DpUtil.dp2px(50.0F)
                rightToRight = 0
                rightToLeft = -1
            }
            // Spacing is the width left after 250 dp, split by six. For example, a 1080 px wide
            // screen at density 3 gives (1080 - 750) / 6 = 55 px.
            val itemMargin = (ScreenUtils.getScreenWidth() - DpUtil.dp2px(250.0F)) / 6
            binding.flowVertical.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginEnd = itemMargin
            }

            if (User.isBoy) {
                // Boys get level 1 on the top drawables of these buttons and a different button
                // grouping from girls.
                binding.tvBeauty.compoundDrawables[1]?.level = 1
                binding.tvRecharge.compoundDrawables[1]?.level = 1
                binding.tvGift.compoundDrawables[1]?.level = 1

                binding.flowHorizontal.referencedIds = intArrayOf(
                    R.id.tv_end_call, R.id.tv_mute,
                    R.id.tv_message, R.id.tv_recharge, R.id.tv_gift
                )
                binding.tvBeauty.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = DpUtil.dp2px(50.0F)
                }
                binding.flowVertical.referencedIds = intArrayOf(
                    R.id.tv_beauty, R.id.tv_camera
                )
            } else {
                binding.flowHorizontal.referencedIds = intArrayOf(
                    R.id.tv_end_call, R.id.tv_recharge, R.id.tv_gift,
                    R.id.tv_mute, R.id.tv_beauty
                )
                binding.tvMessage.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = DpUtil.dp2px(50.0F)
                }
                binding.flowVertical.referencedIds = intArrayOf(
                    R.id.tv_camera, R.id.tv_message
                )
            }
            binding.flowHorizontal.isVisible = true
            binding.flowVertical.isVisible = true
        } else {
            // Voice layout: the speaking animation is shown, microphone, hang-up and speaker sit
            // in the bottom row, and recharge and gift go in the vertical column.
            binding.ivSpeaking.isVisible = true
            binding.ivSpeaking.loadAssetWebp("speaking.webp")

            binding.flowHorizontal.referencedIds = intArrayOf(
                R.id.tv_microphone, R.id.tv_hangup, R.id.tv_speaker
            )
            binding.flowHorizontal.isVisible = true

            binding.flowVertical.referencedIds = intArrayOf(
                R.id.tv_recharge, R.id.tv_gift
            )
            binding.flowVertical.isVisible = true

            binding.flowVertical.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = DpUtil.dp2px(30.0F)
                marginEnd = DpUtil.dp2px(15.0F)
            }

            if (User.isBoy) {
                binding.tvGift.compoundDrawables[1]?.level = 1
                binding.tvRecharge.compoundDrawables[1]?.level = 1
            }
            binding.tvGift.updateLayoutParams<ViewGroup.LayoutParams> {
                height = DpUtil.dp2px(50.0F)
            }
            binding.tvRecharge.updateLayoutParams<ViewGroup.LayoutParams> {
                height = DpUtil.dp2px(50.0F)
            }
        }
        // callConnected guards this block, so the engine is configured and the channel joined only
        // once per call, even if updateCallUi runs again.
        if (!CallManager.callConnected) {
            val videoCall = callSession.isVideoCall
            val channelId = callSession.channelId.toString()
            val agoraId = User.agoraId
            val context = AppContextHolder.get()

            // Start the engine thread once and wait until it is ready.
            synchronized(AgoraHolder::class.java) {
                // The class-level lock lets only one caller create the WorkerThread. The caller
                // then polls ready every 20 ms, blocking its own thread until the worker has
                // started. An interruption is printed, and polling continues.
                if (AgoraHolder.worker == null) {
                    val worker = WorkerThread(agoraId, WeakReference(context.applicationContext))
                    AgoraHolder.worker = worker
                    worker.start()
                    while (!worker.ready) {
                        try {
                            Thread.sleep(20L)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            // For video calls, the custom video source and local sink are installed before
            // configEngine and joinChannel run.
            if (videoCall) {
                AgoraHolder.worker?.let {
                    val source = AgoraVideoSource()
                    val engine = it.rtcEngine
                    engine.setVideoSource(source)
                    engine.setLocalVideoRenderer(LocalVideoSink())
                }
            }
            // Slot 0 is the same slot onDestroyView clears. Engine events reach this fragment only
            // from this point on.
            AgoraHolder.worker!!.eventHandler.handlers[0] = this
            AgoraHolder.worker!!.configEngine(videoCall)
            // The user id is narrowed to Int for use as the uid. callConnected is then set as soon
            // as the join is requested, without waiting for onJoinChannelSuccess.
            AgoraHolder.worker!!.joinChannel(User.id.toInt(), channelId)
            CallManager.callConnected = true
        }
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        handler.onUserOffline(uid, reason)
    }

    override fun onAudioVolumeIndication(
        speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?,
        totalVolume: Int
    ) {
        handler.onAudioVolumeIndication(speakers, totalVolume)
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        // Engine callbacks can arrive off the main thread, so the work is posted with
        // runOnUiThread. Type-1 sessions skip it completely.
        if (CallManager.callSession?.type == 1) return
        activity?.runOnUiThread(ProgressUiTask(uid, 1, this))
    }

    override fun onUserMuteAudio(uid: Int, muted: Boolean) {
        handler.onUserMuteAudio(uid, muted)
    }

    override fun onRejoinChannelSuccess(channel: String?, uid: Int) {
        handler.onRejoinChannelSuccess(channel, uid)
    }

    override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {
        handler.onLeaveChannel(stats)
    }

    override fun onUserMuteVideo(uid: Int, muted: Boolean) {
        handler.onUserMuteVideo(uid, muted)
    }

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        activity?.runOnUiThread(androidx.activity.g_2(this, 9))
    }

    override fun onTokenPrivilegeWillExpire(token: String?) {
        handler.onTokenPrivilegeWillExpire(token)
    }

    override fun onError(err: Int) {
        handler.onError(err)
    }

    /**
     * Attaches the remote user's stream to the shared remoteView inside flOther.
     * RENDER_MODE_HIDDEN scales the video to fill the view and crops whatever overflows.
     */
    fun showRemoteVideo(uid: Int) {
        val callBinding = binding
        (remoteView.parent as? ViewGroup)?.removeAllViews()
        remoteView.setZOrderOnTop(false)   //设置是否只能在顶层，false显示在surfaceview的下方。
        // Together with setZOrderOnTop(false), this resets the z-order changes the small-video
        // swap may have made.
        remoteView.setZOrderMediaOverlay(false)
        remoteView.layoutParams =
            FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        val canvas = VideoCanvas(remoteView, VideoCanvas.RENDER_MODE_HIDDEN, uid)
        AgoraHolder.worker?.let { it.rtcEngine.setupRemoteVideo(canvas) }
        callBinding.flOther.addView(remoteView)
    }

    /**
     * Asks before ending the call; the "finish" button sends the hangup signal.
     */
    fun confirmHangup() {
        // Type-1 sessions get the voice-call wording, and everything else gets the video-call
        // wording.
        val message = getString(
            if (CallManager.callSession?.type == 1) {
                R.string.sure_end_voice_call
            } else {
                R.string.sure_end_video_call
            }
        )
        val dialog = ConfirmDialog()
        dialog.arguments = Bundle().apply {
            putInt("ok", R.string.continue_call)
            putInt("cancel", R.string.finish)
            putInt("neutralId", 0)
            putString("message", message)
        }
        // The negative button is the "cancel" slot, which here carries the finish label. The
        // positive continue button only closes the dialog.
        dialog.callback = { which: Int ->
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                sendHangupSignal()
            }
        }
        dialog.show(childFragmentManager, false)
    }

    companion object {
        /**
         * This request code is shared by the permission request in onBindingCreated and by the
         * onDenied and onGranted checks.
         */
        private const val permissionRequestCode = 256

        /** No call state; read by the posted overlay task. */
        const val NONE = 0

        /**
         * Sends the hangup signal; the port depends on whether the call is connected.
         */
        @JvmStatic
        fun sendHangupSignal() {
            // When the call was started by someone else and is not connected yet, an 8-byte
            // message 310033 is sent. Otherwise message 310035 is sent, whatever the connection
            // state.
            if (CallManager.callUserId != User.id && !CallManager.callConnected) {
                val buffer = SocketClient.newByteBuffer(8).putLong(User.id)
                SocketClient.send(6, 310033, buffer)
            } else {
                // Layout of the 268-byte buffer: a 4-byte int 0, then the 8-byte user id, then 256
                // skipped bytes, which gives 4 + 8 + 256 = 268.
                val buffer = SocketClient.newByteBuffer(268).putInt(0)
                    .putLong(User.id)
                buffer.position(buffer.position() + 256)
                SocketClient.send(6, 310035, buffer)
            }
        }
    }
}
