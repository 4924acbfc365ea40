/*
 * Shows a small call-duration bubble in a system overlay window, anchored at the bottom-end
 * corner, which the user can drag and tap. onCreate builds the window, adds the inflated view, and
 * subscribes to call timing and call state events, both tied to the service lifecycle. onDestroy
 * removes the view. The drag listener shares its touch fields and the window's layout params with
 * the window manager. It moves the window on every move event and decides on release whether the
 * gesture was a drag or a tap.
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
import android.widget.TextView
import androidx.lifecycle.LifecycleService
import call.CallClickListener
import app.compat2.MultiListener
import call.CallManager
import com.js.ll.R
import com.js.chat.entity.ChatMessage2 as CallStateEvent
import com.js.chat.entity.CallTiming
import app.core.EventBus
import app.core.EventObserver
import format.formatDuration
import app.ui.MultiCallback
import app.util.DpUtil
import kotlin.math.abs
import com.rxjava.rxlife.lifeOnMain

class FloatWindowService : LifecycleService() {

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

    /**
     * View-local positions at press and release, compared to decide whether a gesture was a drag.
     */
    private var touchDownX: Int = 0
    private var touchDownY: Int = 0

    private var touchX: Int = 0
    private var touchY: Int = 0

    /**
     * Returned from the touch listener. It becomes true only on a release that moved, which
     * consumes that release so the click listener does not fire.
     */
    private var dragged: Boolean = false

    override fun onCreate() {
        super.onCreate()

        val application = application
        val service =
            application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val params = WindowManager.LayoutParams()
        params.format = PixelFormat.RGBA_8888
        // Android 8.0 and later reject TYPE_PHONE for app overlays, so the overlay type is used
        // there. Both types need the draw-over-other-apps permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE
        }
        // The window is not focusable and not touch-modal, so key input and touches outside the
        // bubble go to the app underneath.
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
            R.layout.calling_voice_layout,
            null
        )

        service.addView(floatingView, params)

        this.windowManager = service
        this.layoutParams = params

        floatingView?.setOnClickListener(
            CallClickListener()
        )
        floatingView?.setOnTouchListener(DragTouchListener())

        // If the layout has no time view, the event subscriptions below are skipped.
        val tvDuration = floatingView?.findViewById<TextView>(R.id.tv_call_time) ?: return
        tvDuration.text = formatDuration(CallManager.callDuration)

        EventBus.observe(CallTiming::class.java).lifeOnMain(this)
            .subscribe(EventObserver(MultiListener(tvDuration, 27)))
        EventBus.observe(CallStateEvent::class.java).lifeOnMain(this)
            .subscribe(
                EventObserver(
                    MultiCallback(
                        this, 4
                    )
                )
            )

    }

    override fun onDestroy() {
        super.onDestroy()
        windowManager?.removeView(floatingView)
    }

    private inner class DragTouchListener : View.OnTouchListener {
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
                    // subtracted. A finger moving 20 px right lowers x by 20, and the bubble moves
                    // right with it.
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
