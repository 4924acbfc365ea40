/*
 * Shows a floating video-call window in a system overlay with the call duration, a local preview
 * and the remote party's video, and lets the user drag and tap it. onCreate adds the window,
 * attaches a VideoRenderer to the local frame and binds an Agora renderer view to the remote
 * user's id. It also subscribes to call timing and call state events for the service lifecycle.
 * onDestroy releases the renderer before removing the window. The drag listener moves the window
 * on each move event, and a release that moved consumes the event so the click listener does not
 * fire.
 */
package com.js.ll.component.service

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleService
import call.FloatWindowFrameConsumer
import call.CallClickListener
import app.compat2.MultiListener
import call.CallManager
import agora.AgoraHolder
import com.js.ll.R
import com.js.chat.entity.ChatMessage2 as CallStateEvent
import com.js.chat.entity.CallTiming
import app.core.EventBus
import app.core.EventObserver
import format.formatDuration
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import app.ui.MultiCallback
import app.util.DpUtil
import render.VideoRenderer
import kotlin.math.abs
import com.rxjava.rxlife.lifeOnMain

class FloatWindowVideoService : LifecycleService() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * The drag listener dereferences these three with !!, relying on onCreate having set them.
     */
    private var windowManager: WindowManager? = null
    private var layoutParams: WindowManager.LayoutParams? = null
    private var floatingView: View? = null

    /**
     * Holds the last raw screen position, advanced after each move so that each move applies only
     * the change since the previous event.
     */
    private var touchDownRawX: Int = 0
    private var touchDownRawY: Int = 0

    private var touchRawX: Int = 0
    private var touchRawY: Int = 0

    private var touchDownX: Int = 0
    private var touchDownY: Int = 0

    private var touchX: Int = 0
    private var touchY: Int = 0

    /**
     * Returned from the touch listener. It becomes true only on a release that moved.
     */
    private var dragged: Boolean = false

    override fun onCreate() {
        super.onCreate()

        val application = application
        val service = application.getSystemService(
            Context.WINDOW_SERVICE
        ) as WindowManager
        val params = WindowManager.LayoutParams()
        params.format = PixelFormat.RGBA_8888
        // Android 8.0 and later reject TYPE_PHONE for app overlays, so the overlay type is used
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE
        }
        // The window is not focusable and not touch-modal, so key input and touches outside the
        // window reach the app underneath.
        params.flags = (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        // With END|BOTTOM gravity, x and y are offsets from the right and bottom edges: 8 dp and
        // 155 dp in.
        params.gravity = Gravity.END or Gravity.BOTTOM
        params.x = DpUtil.dp2px(8.0f)
        params.y = DpUtil.dp2px(155.0f)

        val inflater = LayoutInflater.from(applicationContext)
        floatingView = inflater.inflate(
            R.layout.calling_video_layout,
            null
        )
        service.addView(floatingView, params)

        this.windowManager = service
        this.layoutParams = params

        floatingView?.setOnClickListener(
            CallClickListener()
        )
        floatingView?.setOnTouchListener(VideoDragTouchListener())

        // Unlike a safe-call lookup, this throws if the layout lacks the time view.
        val tvDuration = floatingView!!.findViewById<TextView>(R.id.tv_call_time)
        tvDuration.text = formatDuration(CallManager.callDuration)

        EventBus.observe(CallTiming::class.java).lifeOnMain(this)
            .subscribe(
                EventObserver(
                    MultiCallback(
                        tvDuration, 5
                    )
                )
            )

        val flLocalVideo = floatingView!!.findViewById<FrameLayout>(R.id.fl_local)
        // The renderer's frame callback is given FloatWindowFrameConsumer built on this service.
        val localManager = VideoRenderer(applicationContext).apply {
            frameCallback = FloatWindowFrameConsumer(this@FloatWindowVideoService)
            attachTo(flLocalVideo)
        }
        // Posted so the preview starts on a later main-loop pass, after onCreate has returned and the
        // window has been added.
        flLocalVideo.post(localManager::start)
        // Kept so onDestroy can release the renderer.
        videoLayoutManager = localManager

        val flOtherVideo = floatingView!!.findViewById<FrameLayout>(R.id.fl_other)
        // Remote video goes into an Agora renderer SurfaceView that fills fl_other.
        val surfaceView = RtcEngine.CreateRendererView(getApplication())
        surfaceView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // The remote frame and its surface are raised so the remote video draws above the rest of
        // the window.
        flOtherVideo.bringToFront()
        surfaceView.setZOrderOnTop(true)
        surfaceView.setZOrderMediaOverlay(true)
        // CallManager.callSession must be set before this service starts; a null here makes
        // onCreate throw.
        val canvas = VideoCanvas(
            surfaceView,
            1,
            (CallManager.callSession?.otherId!!).toInt()
        )
        // The canvas binds the surface to the remote user id, which is otherId converted to Int.
        // If no worker or engine exists, the binding is skipped but the empty surface is still
        // added.
        AgoraHolder.worker?.rtcEngine?.setupRemoteVideo(canvas)
        flOtherVideo.addView(surfaceView)

        EventBus.observe(CallStateEvent::class.java).lifeOnMain(this)
            .subscribe(EventObserver(MultiListener(this, 28)))
    }

    /**
     * The renderer is released first, while its frame is still attached to the window.
     */
    override fun onDestroy() {
        super.onDestroy()

        videoLayoutManager?.onDestroy()
        windowManager?.removeView(floatingView)
    }

    /**
     * Null until onCreate assigns it; onDestroy uses a safe call on it.
     */
    var videoLayoutManager: VideoRenderer? = null

    private inner class VideoDragTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    dragged = false
                    touchDownRawX = event.rawX.toInt()
                    touchDownRawY = event.rawY.toInt()
                    touchDownX = event.x.toInt()
                    touchDownY = event.y.toInt()
                }
                MotionEvent.ACTION_MOVE -> {
                    touchRawX = event.rawX.toInt()
                    touchRawY = event.rawY.toInt()

                    // Offsets are measured from the right and bottom edges, so the delta is
                    // subtracted. A finger moving 20 px up lowers y by 20, and the window rises
                    // with it.
                    layoutParams!!.x -= touchRawX - touchDownRawX
                    layoutParams!!.y -= touchRawY - touchDownRawY

                    windowManager!!.updateViewLayout(
                        floatingView,
                        layoutParams
                    )

                    touchDownRawX = touchRawX
                    touchDownRawY = touchRawY
                }

                MotionEvent.ACTION_UP -> {
                    touchX = event.x.toInt()
                    touchY = event.y.toInt()
                    // A difference of at least one pixel in view coordinates on either axis counts
                    // as a drag.
                    if (abs(touchDownX - touchX) >= 1 || abs(touchDownY - touchY) >= 1) {
                        dragged = true
                    }
                }
            }
            // DOWN returns false after resetting dragged, so the view still receives the press
            // needed for a click.
            return dragged
        }
    }
}
