/*
 * Implements a hold-to-talk button. onTouchEvent maps press, move and release into three display
 * states kept in state, and updateState changes the label and selection and reports each
 * transition through listener. Listener codes are 0 on press, 1 on entering release-to-send and 2
 * on entering release-to-cancel. On release the code is 3 if the state was cancel and 4 if it was
 * send. isPressing blocks a new press until the previous release has been processed.
 */
package com.js.ll.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import com.js.ll.R

class AudioRecordButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    var listener: ((Int) -> Unit)? = null
    var isPressing = false

    // 1: idle, 2: release to send, 3: release to cancel
    private var state = 1

    /**
     * Returns early when the state is unchanged, so codes 1 and 2 fire only on transitions and not
     * on every move event.
     */
    private fun updateState(state: Int) {
        if (this.state == state) {
            return
        }
        when (state) {
            1 -> {
                setText(R.string.press_speak)
                setSelected(false)
            }

            2 -> {
                setText(R.string.release_send)
                setSelected(true)
                this.listener?.invoke(1)
            }

            3 -> {
                setText(R.string.release_cancel)
                this.listener?.invoke(2)
            }
        }
        this.state = state
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!this.isEnabled) {
            return super.onTouchEvent(event)
        }
        val action = event.action
        // isPressing is cleared by a posted runnable after release. A down event (action 0) that
        // arrives before that runnable runs goes to the superclass and starts nothing here.
        if (this.isPressing) {
            if (action == 0) {
                return super.onTouchEvent(event)
            }
        }
        val x = event.x.toInt()
        val y = event.y.toInt()
        when (action) {
            0 -> {
                this.isPressing = true
                // Keeps the parent from intercepting the move events that decide between send and
                // cancel.
                parent.requestDisallowInterceptTouchEvent(true)
                this.listener?.invoke(0)
                // Starting from idle state 1, this moves to 2 and reports code 1 right after code
                // 0.
                updateState(2)
            }

            // Actions 1 and 3 are up and cancel. The code reported depends on the state at
            // release, and then the label returns to idle.
            1, 3 -> {
                post { isPressing = false }
                if (this.state == 3) {
                    this.listener?.invoke(3)
                } else if (this.state == 2) {
                    this.listener?.invoke(4)
                }
                updateState(1)
            }

            2 -> {
                // A point exactly on the edge, where x equals width or y equals height, still
                // counts as inside and keeps the send state.
                if (y < 0 || y > height || x < 0 || x > width) {
                    updateState(3)
                } else {
                    updateState(2)
                }
            }
        }
        return true
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
