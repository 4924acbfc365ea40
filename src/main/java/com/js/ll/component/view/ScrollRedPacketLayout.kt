/*
 * A FrameLayout that stacks two copies of the same red-packet layout, front and back, to show
 * items from a shared queue. setAllMag replaces the queue. bindPacket fills one view and stores
 * its item in the view's tag. A click reads that tag back, drops the item from the queue and opens
 * a conversation with the item's otherId. Once the queue is empty, the layout hides itself,
 * disposes its subscription and cancels its animator; detaching clears the queue and cancels the
 * animator too.
 */
package com.js.ll.component.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.js.ll.R
import com.js.ll.component.activity.ConversationActivity
import app.rx.RxUtils as DisposableUtils
import app.util.DpUtil as DensityUtils
import com.js.chat.entity.ChatMessage as RedPacketItem
import io.reactivex.rxjava3.disposables.Disposable
import java.util.LinkedList

class ScrollRedPacketLayout(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val frontView: View =
        LayoutInflater.from(context).inflate(R.layout.red_packet_layout, null)
    private val backView: View = LayoutInflater.from(context).inflate(R.layout.red_packet_layout, null)
    private val packets = LinkedList<RedPacketItem>()

    private var animator: ValueAnimator? = null

    private var disposable: Disposable? = null

    /**
     * Lowered by one per item actually removed on click, and forced to zero once the queue
     * empties.
     */
    private var pendingCount = 0

    private val offsetPx = DensityUtils.dp2px(50.0f)

    init {
        addView(frontView)
        addView(backView)

        frontView.setOnClickListener {
            onPacketClicked(it)
        }
        backView.setOnClickListener {
            onPacketClicked(it)
        }

    }

    fun bindPacket(packet: RedPacketItem, packetView: View) {

        val ivHead = packetView.findViewById<PictureView>(R.id.iv_head)
        val tvName = packetView.findViewById<TextView>(R.id.tv_name)
        val tvContent = packetView.findViewById<TextView>(R.id.tv_content)


        ivHead.setImage(packet.otherHead)
        tvName.text = packet.otherName
        tvContent.text =
            context.getString(R.string.brace_x, context.getString(R.string.reply_get_diamond))
        // onPacketClicked reads this tag; a view that was never bound has no tag, so a click on it
        // returns early.
        packetView.tag = packet

    }

    fun onPacketClicked(packetView: View) {
        val packet = packetView.tag as? RedPacketItem ?: return
        // If the item was already removed, the count is left alone, but the conversation still
        // opens.
        if (packets.remove(packet)) {
            pendingCount -= 1
        }
        if (packets.isEmpty()) {
            pendingCount = 0
            // Disposes the subscription if there is one
            DisposableUtils.dispose(disposable)
            animator?.cancel()
            animator = null
            visibility = GONE
        }
        val intent = Intent(context, ConversationActivity::class.java)
        intent.putExtra("userId", packet.otherId)
        intent.putExtra("title", null as String?)
        context.startActivity(intent)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        packets.clear()
        animator?.cancel()
        animator = null
    }

    /**
     * The items are copied into the queue, so later changes to textList do not reach it.
     */
    fun setAllMag(textList: MutableList<RedPacketItem>) {
        packets.clear()
        packets.addAll(textList)
    }
}
