/*
 * Binds a chat conversation list: each ChatMessage is mapped to a view type, and convert fills the
 * view binding that the base adapter created for that type. convert branches on the binding's
 * class. For most row kinds, a bind with no payloads lays out the whole row: time header, side
 * alignment, avatar and content. A bind with payloads applies only an Int status code to the
 * status views. Rows read their neighbour at position + 1 for the time header and the first
 * incoming message in data for the other side's avatar, so both depend on the shared list. The
 * companion helpers hold the time, read-status and gift-cash rules that the row kinds share.
 */
package adapter

import android.graphics.Color
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.adapter.BaseMultiItemAdapter
import app.adapter.BaseViewHolder
import app.adapter.ItemClickListener
import app.core.GiftManager
import app.core.ServiceMenuCache
import app.util.formatNumber

import com.js.ll.R
import com.js.ll.component.view.TextViewFixTouchConsume
import com.js.chat.entity.ChatMessage
import com.js.chat.entity.UserAlbumItem
import com.js.chat.entity.UserSession

import app.util.DateUtil
import app.util.DpUtil

import java.util.ArrayList
import java.util.Calendar

import org.json.JSONArray
import org.json.JSONObject

import app.databinding.ProfileBinding
import app.databinding.LabelBinding
import app.databinding.ItemGiftMessageBaseBinding
import app.databinding.PictureTextBaseBinding
import app.databinding.PhotoCardBaseBinding
import app.databinding.TwoTextBinding
import app.databinding.FlowPictureBinding
import app.databinding.ProfileBaseBinding
import app.databinding.MessageBaseBinding
import app.databinding.VoiceMessageBinding
import app.databinding.ProfileBinding2
import app.databinding.ProfileCardBinding

/**
 * The list passed in goes to the base adapter and is read back through data on every bind, in
 * getItemViewType and in getOtherHead.
 */
class ConversationAdapter(data: ArrayList<ChatMessage>) : BaseMultiItemAdapter<ChatMessage>(data) {
    /**
     * Pixel sizes are computed once at construction. They bound the picture box in the photo row
     * and the picture-text row; see the sizing traces there.
     */
    private val thumbWidth = DpUtil.dpToPx(90f)
    private val thumbMaxHeight = DpUtil.dpToPx(200f)
    /**
     * This listener is copied into each album adapter when it is created in the profile row.
     * Assigning it later does not reach an adapter that is already attached.
     */
    var photoClickListener: ItemClickListener<Any>? = null

    /**
     * Each view type returned by getItemViewType needs a layout registered here, so the numbers in
     * both places must match.
     */
    init {
        addItemType(101, R.layout.user_info_layout)
        addItemType(0, R.layout.conversation_text_adapter)
        addItemType(1, R.layout.conversation_picture_adapter)
        addItemType(3, R.layout.conversation_voice_adapter)
        addItemType(5, R.layout.conversation_call_adapter)
        addItemType(6, R.layout.conversation_gift_adapter)
        addItemType(8, R.layout.conversation_image_text_adapter)
        addItemType(9, R.layout.conversation_accost_adapter)
        addItemType(10, R.layout.conversation_want_gift_adapter)
        addItemType(11, R.layout.conversation_red_packet_accost_adapter)
        addItemType(99, R.layout.conversation_center_adapter)
        addItemType(100, R.layout.conversation_sercive_menu_adapter)
        // These child ids are registered with the base adapter. The menu TextViews created at
        // runtime in the flow row are not among them and forward their own clicks through
        // eventHandler.
        addClickViewIds(R.id.iv_head, R.id.iv_error, R.id.iv_image, R.id.tv_sec, R.id.bt_send_gift, R.id.ll_content, R.id.iv_accost,
                R.id.iv_photo1, R.id.iv_photo2, R.id.iv_photo3)
    }

    /**
     * This is read once when the adapter is built, so every own-message avatar shows this value
     * for the adapter's lifetime.
     */
    private val defaultPhoto = UserSession.getPhoto()

    /**
     * A message carrying userDetail always gets type 101, whatever its realType. realType 7 and 8
     * share type 8, and any realType not listed, such as 2 or 4, falls back to type 0.
     */
    override fun getItemViewType(position: Int): Int {
        val t = data[position]
        if (t.userDetail != null) return 101
        return when (t.realType) {
            1 -> 1
            3 -> 3
            5 -> 5
            6 -> 6
            7, 8 -> 8
            9 -> 9
            10 -> 10
            11 -> 11
            99 -> 99
            100 -> 100
            else -> 0
        }
    }

    /**
     * A full bind (empty payloads) rebuilds the row, while a partial bind with Int payload codes
     * touches only status views. In most branches the read status is set before the payload check,
     * so it is refreshed on both kinds of bind. A payload that is not an Int makes the as Int
     * casts throw ClassCastException.
     */
    override fun convert(holder: BaseViewHolder<*>, message: ChatMessage, position: Int, payloads: List<Any>) {
        val binding = holder.binding
        // Local copy of the adapter's list, used for the neighbour lookups below.
        val data = data
        if (binding is MessageBaseBinding) {
            binding.contentText.text = message.text
            val readText = binding.readText
            setReadStatus(readText, message)
            if (payloads.isEmpty()) {
                // The time header compares this message with the one at position + 1, and
                // getOrNull passes null for the last row. The header is therefore only recomputed
                // when this row itself is rebound.
                val more = message.moreThan5Minute(data.getOrNull(position + 1))
                val timeText = binding.timeText
                setTimeText(timeText, more, message.timestamp)

                // A horizontal bias of 1 puts the avatar and bubble at the end side of their
                // constraints, and 0 puts them at the start. Own messages sit at the end, incoming
                // ones at the start.
                val end = if (message.fromMe()) 1.0F else 0F
                val head = binding.headPicture
                val headParams = head.layoutParams as ConstraintLayout.LayoutParams
                headParams.horizontalBias = end
                head.layoutParams = headParams

                val container = binding.contentLayout
                val params = container.layoutParams as ConstraintLayout.LayoutParams
                params.horizontalBias = end
                container.layoutParams = params

                // For an incoming row, getOtherHead always finds a match, because this message
                // itself is an incoming message in data.
                head.setImage(if (message.fromMe()) defaultPhoto else getOtherHead())
                binding.contentText.isSelected = message.fromMe()

                val errorIcon = binding.errorIcon
                errorIcon.setStartTime(message.localId)

                val diamondText = binding.diamondText
                setGiftCashText(diamondText, message)
            } else {
                val errorIcon = binding.errorIcon
                if (message.fromMe()) {
                    when (payloads.last() as Int) {
                        200 -> {
                            errorIcon.visibility = View.GONE
                            errorIcon.hide()
                        }
                        201 -> {
                            errorIcon.hide()
                            errorIcon.visibility = View.VISIBLE
                        }
                        101 -> {
                            // Removing the callback first keeps at most one hideTask pending, so
                            // repeated 101 payloads restart the 3000 ms delay instead of stacking.
                            val task = errorIcon.hideTask
                            errorIcon.removeCallbacks(task)
                            errorIcon.postDelayed(task, 3000L)
                        }
                    }
                }
            }
        } else if (binding is LabelBinding) {
            // The message text is rendered as HTML markup.
            val label = Html.fromHtml(message.text)
            binding.label.text = label
        } else if (binding is ItemGiftMessageBaseBinding) {
            val readText = binding.readText
            // On a partial bind of this row only the read status is refreshed, and the payload
            // codes are ignored.
            setReadStatus(readText, message)
            if (payloads.isEmpty()) {
                val more = message.moreThan5Minute(data.getOrNull(position + 1))
                val timeText = binding.timeText
                setTimeText(timeText, more, message.timestamp)

                val end = if (message.fromMe()) 1.0F else 0F
                val head = binding.headView
                val headParams = head.layoutParams as ConstraintLayout.LayoutParams
                headParams.horizontalBias = end
                head.layoutParams = headParams

                // Content gravity END or START aligns the gift bubble to the sender's side in
                // place of the container bias used in other rows.
                val lp = if (message.fromMe()) Gravity.END else Gravity.START
                binding.contentLayout.gravity = lp
                head.setImage(if (message.fromMe()) defaultPhoto else getOtherHead())
                // When the gift id is unknown, the icon is hidden and the description cleared.
                val m = GiftManager.findGiftById(message.attach.giftId)
                if (m != null) {
                    binding.giftIconView.visibility = View.VISIBLE
                    binding.giftIconView.setImage(m.icon)
                    // The intimacy value is formatted with formatNumber and passed, together with
                    // the gift name, into the send or receive string, which is then rendered as
                    // HTML.
                    val số_lượng = formatNumber(message.attach.intimacy)
                    val desc = if (message.fromMe()) formatString(binding, R.string.send_gift_desc, m.name, số_lượng)
                    else formatString(binding, R.string.receive_gift_desc, m.name, số_lượng)
                    binding.giftDescText.text = Html.fromHtml(desc)
                } else {
                    binding.giftIconView.visibility = View.INVISIBLE
                    binding.giftDescText.text = ""
                }
                val diamondText = binding.diamondText
                setGiftCashText(diamondText, message)
            }
        } else if (binding is ProfileBinding2) {
            val readText = binding.textViewC
            setReadStatus(readText, message)
            val btn = binding.button
            if (payloads.isEmpty()) {
                val more = message.moreThan5Minute(data.getOrNull(position + 1))
                val timeText = binding.textViewD
                setTimeText(timeText, more, message.timestamp)

                val end = if (message.fromMe()) 1.0F else 0F
                val head = binding.pictureViewA
                val headParams = head.layoutParams as ConstraintLayout.LayoutParams
                headParams.horizontalBias = end
                head.layoutParams = headParams

                val container = binding.contentLayout
                val containerParams = container.layoutParams as ConstraintLayout.LayoutParams
                containerParams.horizontalBias = end
                container.layoutParams = containerParams

                head.setImage(if (message.fromMe()) defaultPhoto else getOtherHead())
                binding.textViewA.text = message.text
                // A known gift shows its icon and its price through R.string.coin_num. An unknown
                // gift id makes the icon INVISIBLE, which keeps its space, and clears the price.
                val gift = GiftManager.findGiftById(message.attach.giftId)
                if (gift != null) {
                    binding.pictureViewB.visibility = View.VISIBLE
                    binding.pictureViewB.setImage(gift.icon)
                    binding.textViewB.text = formatString(binding, R.string.coin_num, formatNumber(gift.price))
                } else {
                    binding.pictureViewB.visibility = View.INVISIBLE
                    binding.textViewB.text = ""
                }
                // The button appears only on incoming rows, and it is disabled once
                // wantGiftSuccess() is true.
                btn.visibility = if (message.fromMe()) View.GONE else View.VISIBLE
                btn.isEnabled = !message.wantGiftSuccess()

            } else {
                // This partial bind reads the first payload, while the other branches read the
                // last. Code 111 disables the button, and any other code leaves the row unchanged.
                if (payloads.first() as Int == 111) {
                    btn.isEnabled = false
                }
            }
        } else if (binding is ProfileBinding) {
            // This row ignores payloads and rebuilds fully on every bind.
            val more = message.moreThan5Minute(data.getOrNull(position + 1))
            val title = binding.titleText
            setTimeText(title, more, message.timestamp)

            val end = if (message.fromMe()) 1.0F else 0F
            val head = binding.picture
            val headParams = head.layoutParams as ConstraintLayout.LayoutParams
            headParams.horizontalBias = end
            head.layoutParams = headParams

            val container = binding.container
            val containerParams = container.layoutParams as ConstraintLayout.LayoutParams
            containerParams.horizontalBias = end
            container.layoutParams = containerParams

            head.setImage(if (message.fromMe()) defaultPhoto else getOtherHead())
            container.isSelected = message.fromMe()
            // RTL on incoming rows mirrors the order of the container's children, so the same
            // layout reads from the other side.
            container.layoutDirection = if (message.fromMe()) View.LAYOUT_DIRECTION_LTR else View.LAYOUT_DIRECTION_RTL

            val titleText = message.text
            val subtitleText = binding.subtitleText
            subtitleText.text = titleText
            subtitleText.isSelected = message.fromMe()

            val avatar = message.attach.url
            val avatarView = binding.photo
            avatarView.setImage(avatar)
            // The photo view is tinted white on own rows and dark grey on incoming rows.
            avatarView.setColorFilter(Color.parseColor(if (message.fromMe()) "#ffffff" else "#333333"))
        } else if (binding is FlowPictureBinding) {
            // This row also rebuilds fully on every bind, whatever the payloads.
            val more = message.moreThan5Minute(data.getOrNull(position + 1))
            val title = binding.textSecond
            setTimeText(title, more, message.timestamp)
            val textFirst = binding.textFirst
            textFirst.text = message.text

            val url = if (message.fromMe()) defaultPhoto else getOtherHead()
            binding.pictureView.setImage(url)

            //动态添加flow view
            val pendingMessages = ServiceMenuCache.menu?.entries ?: emptyMap()
            // Each menu entry becomes a TextView placed by the Flow helper. Old Flow ids are
            // reused by index, and new ids are generated for extra entries. For example, 3 old ids
            // and 5 entries reuse the 3 ids and generate 2 new ones. 3 old ids and 2 entries reuse
            // 2, and the third view is removed below. An absent menu gives size 0, so every old
            // view is removed.
            val size = pendingMessages.size
            val flow = binding.flowFirst
            val array = flow.referencedIds
            val intArray = IntArray(size)
            for (index in 0 until size) {
                intArray[index] = array.getOrNull(index) ?: View.generateViewId()
            }
            var index = 0
            val container = binding.rootLayout
            // Keys are walked in the map's iteration order, which fixes which label lands on which
            // reused view. The tag carries the map value for that label and is what a click
            // handler can read.
            pendingMessages.keys.forEach {
                val id = intArray[index++]
                var textView = container.findViewById<TextView>(id)
                // Only a newly created view gets the click listener. A view found again keeps the
                // one it was given when it was created, and the tag is set on every bind.
                if (textView == null) {
                    textView = TextView(binding.root.context).apply {
                        this.id = id
                        setTextColor(Color.parseColor("#855BE9"))
                        textSize = 14F
                        tag = pendingMessages[it]
                        container.addView(this)
                        setOnClickListener {
                            // adapterPosition is read at click time, so a view that is reused for
                            // another row reports that row's current position.
                            eventHandler?.onItemChildClick(holder.adapterPosition, this)
                        }
                    }
                }
                textView.text = it
                textView.tag = pendingMessages[it]
            }

            // The Flow gets the new id list before stale views are removed. array still holds the
            // old ids, and the removal loop uses them.
            flow.referencedIds = intArray
            if (array.size > size) {
                for (i in size until array.size) {
                    container.removeView(container.findViewById<View>(array[i]))
                }
            }

        } else if (binding is ProfileCardBinding) {
            // This row follows the same pattern as the gift row: a partial bind refreshes only the
            // read status.
            val readText = binding.contentText
            setReadStatus(readText, message);
            if (payloads.isEmpty()) {
                val more = message.moreThan5Minute(data.getOrNull(position + 1))
                val timeText = binding.statusText
                setTimeText(timeText, more, message.timestamp)

                val end = if (message.fromMe()) 1.0F else 0F
                val head = binding.secondPicture
                val headParams = head.layoutParams as ConstraintLayout.LayoutParams
                headParams.horizontalBias = end
                head.layoutParams = headParams

                val container = binding.cardLayout
                val containerParams = container.layoutParams as ConstraintLayout.LayoutParams
                containerParams.horizontalBias = end
                container.layoutParams = containerParams

                head.setImage(if (message.fromMe()) defaultPhoto else getOtherHead())

                binding.countText.text = message.text
                // An unknown gift id leaves the icon INVISIBLE, so the layout keeps its space.
                val m = GiftManager.findGiftById(message.attach.giftId)
                if (m != null) {
                    binding.firstPicture.visibility = View.VISIBLE
                    binding.firstPicture.setImage(m.icon)
                } else {
                    binding.firstPicture.visibility = View.INVISIBLE
                }

                val diamondText = binding.nameText
                setGiftCashText(diamondText, message)
            }
        } else if (binding is PhotoCardBaseBinding) {
            val readText = binding.thirdText
            setReadStatus(readText, message)
            if (payloads.isEmpty()) {
                val more = message.moreThan5Minute(data.getOrNull(position + 1))
                val timeText = binding.fourthText
                setTimeText(timeText, more, message.timestamp)

                val end = if (message.fromMe()) 1.0F else 0F
                val head = binding.firstPhotoView
                val headParams = head.layoutParams as ConstraintLayout.LayoutParams
                headParams.horizontalBias = end
                head.layoutParams = headParams

                // Gravity aligns the photo content to the sender's side.
                val lp = if (message.fromMe()) Gravity.END else Gravity.START
                binding.container.gravity = lp
                // The box starts as thumbWidth by thumbMaxHeight, which is 90 by 200 at 1 px per
                // dp. Portrait 900x1600 gives ratio 0.5625 and scaled 160, so the box is 90x160.
                // Landscape 1600x900 gives ratio about 1.78 and scaled 160, swapped to 160x90. A
                // ratio past the cap, such as 3000x500 (ratio 6, scaled 540), keeps 200 and gives
                // 200x90, so the box no longer follows the image's ratio.
                var width = thumbWidth
                var height = thumbMaxHeight
                val ratio = message.width * 1F / message.height
                if (ratio > 1f) {
                    // landscape: fixed height, width capped at the max size
                    val scaled = (width * ratio).toInt()
                    if (scaled <= height) {
                        height = scaled
                    }
                    val t = width
                    width = height
                    height = t
                } else {
                    val scaled = (width / ratio).toInt()
                    if (scaled <= height) {
                        height = scaled
                    }
                }

                val secondView = binding.secondPhotoView
                val secondParams = secondView.layoutParams
                secondParams.width = width
                secondParams.height = height
                secondView.layoutParams = secondParams
                secondView.setImage(message.url)

                head.setImage(if (message.fromMe()) defaultPhoto else getOtherHead())

                val errorIcon = binding.countdownView
                // When uploading is 1, the row starts in its progress state at 0%. Otherwise the
                // countdown view starts from localId, and the divider, loading view and percent
                // text are hidden.
                if (message.uploading == 1) {
                    errorIcon.hide()
                    binding.secondText.text = "0%"
                    binding.loadingView.startAnimation()
                    binding.divider.visibility = View.VISIBLE
                    binding.loadingView.visibility = View.VISIBLE
                    binding.secondText.visibility = View.VISIBLE
                } else {
                    errorIcon.setStartTime(message.localId)
                    binding.divider.visibility = View.GONE
                    binding.loadingView.visibility = View.GONE
                    binding.secondText.visibility = View.GONE
                }

                val diamondText = binding.firstText
                setGiftCashText(diamondText, message)
            } else {
                // On a partial bind the last payload wins. 200 hides the countdown and the
                // progress views, 101 and 103 re-post hideTask 3000 ms later, and 102 shows the
                // countdown and hides progress. Any value from 1 to 100 is shown as a percentage;
                // for example, 42 gives 42%. Values such as 0 or 150 change nothing.
                val view = binding.countdownView
                val divider = binding.divider
                val second = binding.secondText
                val loadingDesc = binding.loadingView
                val status = payloads.last() as Int
                when (status) {
                    200 -> {
                        view.hide()
                        loadingDesc.animator?.cancel()
                        divider.visibility = View.GONE
                        loadingDesc.visibility = View.GONE
                        second.visibility = View.GONE
                    }
                    101, 103 -> {
                        val task = view.hideTask
                        run {
                            view.removeCallbacks(task)
                            view.postDelayed(task, 3000L)
                        }
                    }
                    102 -> {
                        view.visibility = View.VISIBLE
                        loadingDesc.animator?.cancel()
                        divider.visibility = View.GONE
                        loadingDesc.visibility = View.GONE
                        second.visibility = View.GONE
                    }
                    else -> {
                        if (1 <= status && status < 101) {
                            view.hide()
                            second.text = "$status" + "%"
                            loadingDesc.startAnimation()
                            divider.visibility = View.VISIBLE
                            loadingDesc.visibility = View.VISIBLE
                            second.visibility = View.VISIBLE
                        }
                    }
                }
            }
        } else if (binding is VoiceMessageBinding) {
            val readText = binding.readText
            setReadStatus(readText, message)
            if (payloads.isEmpty()) {
                val more = message.moreThan5Minute(data.getOrNull(position + 1))
                val timeText = binding.timeText
                setTimeText(timeText, more, message.timestamp)

                val end = if (message.fromMe()) 1.0F else 0F
                val head = binding.photoView
                val headParams = head.layoutParams as ConstraintLayout.LayoutParams
                headParams.horizontalBias = end
                head.layoutParams = headParams

                val lp = if (message.fromMe()) Gravity.END else Gravity.START
                binding.contentLayout.gravity = lp
                head.setImage(if (message.fromMe()) defaultPhoto else getOtherHead())
                // The duration text and its animated drawable sit at the end for own messages and
                // at the start for incoming ones.
                binding.voiceView.gravity = (if (message.fromMe()) Gravity.END else Gravity.START) or Gravity.CENTER_VERTICAL
                binding.voiceView.isSelected = message.fromMe()
                binding.voiceView.setDuration(message.attach.sec)

                val errorIcon = binding.iconView
                val loaderDesc = binding.countdownView
                loaderDesc.setStartTime(message.localId)
                if (message.fromMe()) {
                    errorIcon.visibility = View.GONE
                    binding.voiceView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.voice_right_anim, 0)
                } else {
                    // For incoming voice, the icon stays visible until voiceStatus() returns 1.
                    // Own messages never show it.
                    errorIcon.visibility = if (message.voiceStatus() == 1) View.GONE else View.VISIBLE
                    binding.voiceView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.voice_left_anim, 0, 0, 0)
                }

                val diamondText = binding.titleText
                setGiftCashText(diamondText, message)
            } else {
                // 112 hides the icon and starts the voice animation, and 113 stops it. 102 shows
                // the countdown view, and 101 and 103 re-post its hideTask after 3000 ms. 200, or
                // any value from 1 to 100, hides the countdown view.
                val status = payloads.last() as Int
                val errorIcon = binding.iconView
                val loaderDesc = binding.countdownView
                val voiceView = binding.voiceView
                when (status) {
                    112 -> {
                        errorIcon.visibility = View.GONE
                        voiceView.startAnimation()
                    }
                    113 -> {
                        voiceView.stopAnimation()
                    }
                    102 -> {
                        loaderDesc.visibility = View.VISIBLE
                    }
                    101, 103 -> {
                        loaderDesc.removeCallbacks(loaderDesc.hideTask)
                        loaderDesc.postDelayed(loaderDesc.hideTask, 3000)
                    }
                    200 -> {
                        loaderDesc.hide()
                    }
                    else -> {
                        if (1 <= status && status < 101) {
                            loaderDesc.hide()
                        }
                    }
                }
            }
        } else if (binding is PictureTextBaseBinding) {
            val more = message.moreThan5Minute(data.getOrNull(position + 1))
            val time = binding.textView
            setTimeText(time, more, message.timestamp)

            val end = if (message.fromMe()) 1.0F else 0F
            val head = binding.pictureView1
            val headParams = head.layoutParams as ConstraintLayout.LayoutParams
            headParams.horizontalBias = end
            head.layoutParams = headParams

            val con = binding.layout
            val layoutParams = con.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.horizontalBias = end
            con.layoutParams = layoutParams

            head.setImage(if (message.fromMe()) defaultPhoto else getOtherHead())

            //处理高亮文案
            val text = message.text
            // Highlight handling runs only for non-blank text. Null or blank text is set on the
            // view unchanged.
            if (text != null && !text.isBlank()) {
                // attach.android should be a JSON array whose entries are strings that each parse as
                // a JSON object. An unreadable array adds no highlights, and an unreadable entry is skipped.
                val jsonAttach = try { JSONArray(message.attach.android) } catch (e: Exception) { JSONArray() }
                val size = jsonAttach.length()
                val string = SpannableString(text)
                for (i in 0 until size) {
                    val jsonObject = try { JSONObject(jsonAttach.getString(i)) } catch (e: Exception) { continue }
                    val highlight = jsonObject.optString("highlight")
                    if (highlight != null && !highlight.isBlank()) {
                        // Only the first occurrence of each highlight is styled. For example, the
                        // text "Tap here to open" with highlight "here" gets spans from 4 to 8. An
                        // entry whose highlight is missing reads back as an empty string from
                        // optString and is skipped.
                        val indexOf = text.indexOf(highlight)
                        if (indexOf != -1) {
                            // Both spans cover the same range, so the highlighted part gets the
                            // colour and the click handling together.
                            val flags = Spanned.SPAN_INCLUSIVE_INCLUSIVE
                            val endIndex = indexOf + highlight.length
                            val colorSpan = ForegroundColorSpan(Color.parseColor("#FF4EBB"))
                            string.setSpan(colorSpan, indexOf, endIndex, flags)
                            //添加点击事件
                            val linkClickableSpan = LinkClickableSpan(binding, jsonObject)
                            string.setSpan(linkClickableSpan, indexOf, endIndex, flags)
                        }
                    }
                }
                val textView = binding.fixTouchTextView
                textView.text = string
                // The movement method is created on first use, and that one instance is then
                // shared by every picture-text row bound here.
                if (TextViewFixTouchConsume.LinkTouchMovementMethod.instance == null) {
                    TextViewFixTouchConsume.LinkTouchMovementMethod.instance = TextViewFixTouchConsume.LinkTouchMovementMethod()
                }
                textView.movementMethod = TextViewFixTouchConsume.LinkTouchMovementMethod.instance
            } else {
                binding.fixTouchTextView.text = text
            }

            val url = message.url
            // A null or blank url hides the picture view, but setImage still receives the url.
            val visibility2 = if (url != null && !url.isBlank()) View.VISIBLE else View.GONE
            val pictureView = binding.pictureView2
            pictureView.visibility = visibility2
            pictureView.setImage(message.url)

            var width = thumbWidth
            var height = thumbMaxHeight
            // The sizing matches the photo row. A height of 0 makes ratio infinite and gives
            // 200x90. A width of 0 makes ratio 0 and gives 90x200. Both 0 give NaN, which takes
            // the portrait path, converts to 0 and leaves the box 90x0.
            val ratio = message.width * 1F / message.height
            if (ratio > 1f) {
                // landscape: fixed height, width capped at the max size
                val scaled = (width * ratio).toInt()
                if (scaled <= height) {
                    height = scaled
                }
                val t = width
                width = height
                height = t
            } else {
                val scaled = (width / ratio).toInt()
                if (scaled <= height) {
                    height = scaled
                }
            }

            val secondParams = pictureView.layoutParams
            secondParams.width = width
            secondParams.height = height
            pictureView.layoutParams = secondParams
        } else if (binding is TwoTextBinding) {
            val more = message.moreThan5Minute(data.getOrNull(position + 1))
            val divider = binding.subtitleView
            setTimeText(divider, more, message.timestamp)
            // expire is divided by 60 before formatting, so 1800 gives 30.
            val desc = formatString(binding, R.string.red_packet_accost_desc, message.attach.expire / 60)
            binding.titleView.text = Html.fromHtml(desc)
        } else if (binding is ProfileBaseBinding) {
            // For type 101 rows, getItemViewType already guarantees userDetail is present, so this
            // check only guards other callers.
            val userDetail = message.userDetail
            if (userDetail != null) {
                val authentication = userDetail.authentication
                binding.realPersonView.visibility = if (authentication?.realPerson == 1) View.VISIBLE else View.GONE
                binding.realNameView.visibility = if (authentication?.realName == 1) View.VISIBLE else View.GONE
                binding.onlineView.visibility = if (userDetail.userInfo.onlineStatus == 1) View.VISIBLE else View.GONE
                // The badge container is hidden only when none of the three badges is shown. A
                // null authentication counts as having neither badge.
                binding.authLayout.visibility = if (authentication?.realPerson != 1 && authentication?.realName != 1
                        && userDetail.userInfo.onlineStatus != 1) View.GONE else View.VISIBLE
                binding.heightText.text = formatString(binding, R.string.x_cm, userDetail.userBase.height)

                val professional = userDetail.userBase.professional
                if (professional != null) {
                    val professionText = binding.professionText
                    professionText.visibility = View.VISIBLE
                    professionText.text = professional
                }

                // age is derived from the year part of the birthday
                val birthday = userDetail.userBase.birthday
                if (birthday != null) {
                    // Only the part before the first dash is read. A non-numeric part makes toInt
                    // throw and is caught as -1, and a year of 0 or below leaves the age hidden.
                    // Month and day are ignored, so the age is the difference of calendar years.
                    val parts = birthday.split("-")
                    val year = try {
                        parts.firstOrNull()?.toInt() ?: -1
                    } catch (e: Throwable) {
                        -1
                    }
                    if (year > 0) {
                        val age = Calendar.getInstance().get(Calendar.YEAR) - year
                        val ageText = binding.ageText
                        ageText.visibility = View.VISIBLE
                        ageText.text = formatString(binding, R.string.x_years, age)
                    }
                }

                val signature = userDetail.userBase.signature
                if (signature != null) {
                    binding.signatureTitle.visibility = View.VISIBLE
                    val signatureText = binding.signatureText
                    signatureText.visibility = View.VISIBLE
                    signatureText.text = signature
                }

                // Voice items are filtered out. The album adapter is created only when the list
                // view has none, so later binds keep the first adapter, its list and its click
                // listener.
                val albumList = userDetail.userAlbum.filterTo(ArrayList()) { !it.isVoice }
                binding.albumTitle.visibility = if (albumList.isEmpty()) View.GONE else View.VISIBLE
                val albumView = binding.albumList
                albumView.visibility = if (albumList.isEmpty()) View.GONE else View.VISIBLE
                if (albumList.isNotEmpty() && albumView.adapter == null) {
                    val albumAdapter = AlbumListAdapter(albumList)
                    albumAdapter.itemClickListener = photoClickListener
                    albumView.adapter = albumAdapter
                }
            }
        }
    }

    /**
     * Returns otherHead of the first message in data that is not from me. It throws
     * NoSuchElementException when every message is from me, which makes an own-message row in an
     * all-own list fail. The scan runs on every bind and stops at the first incoming message.
     */
    fun getOtherHead(): String {
        return data.first {
            !it.fromMe()
        }.otherHead
    }

    companion object {
        /**
         * The header is shown only when more is true. A timestamp on today's date gives HH:mm, and
         * any other day gives MM-dd HH:mm. Both sides of the check use the same pattern, so the
         * comparison is by calendar date as DateUtil formats it.
         */
        fun setTimeText(time: TextView, more: Boolean, timestamp: Long) {
            if (more) {
                time.visibility = View.VISIBLE
                time.text = if (DateUtil.format(System.currentTimeMillis(), "yyyy-MM-dd") ==
                        DateUtil.format(timestamp, "yyyy-MM-dd")) {
                    DateUtil.format(timestamp, "HH:mm")
                } else {
                    DateUtil.format(timestamp, "MM-dd HH:mm")
                }
            } else {
                time.visibility = View.GONE
            }
        }

        /**
         * The cash text is visible only for incoming messages with a positive gralCash, shown with
         * a plus sign, so 15 gives +15. Own messages and a value of zero or less hide it.
         */
        fun setGiftCashText(view: TextView, message: ChatMessage) {
            val gralCash = message.attach.gralCash
            if (!message.fromMe() && gralCash > 0) {
                view.visibility = View.VISIBLE
                view.text = "+".plus(gralCash)
            } else {
                view.visibility = View.GONE
            }
        }

        /**
         * The status is shown only on own messages where isSendSuccess is true. The view is
         * enabled while unread and disabled once read, with the text switching between
         * R.string.unread and R.string.read.
         */
        fun setReadStatus(readText: TextView, message: ChatMessage) {
            if (message.fromMe() && message.isSendSuccess) {
                readText.isEnabled = !message.isRead
                readText.visibility = View.VISIBLE
                readText.setText(if (message.isRead) R.string.read else R.string.unread)
            } else {
                readText.visibility = View.GONE
            }
        }
    }
}
