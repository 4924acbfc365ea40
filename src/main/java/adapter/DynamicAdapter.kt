/*
 * Binds moments into two row kinds: a compact unread-notice row when the moment has unread items,
 * and a full moment card otherwise. The card shows author info, text, up to six photos in a
 * constraint flow, like avatars and a nested comment list. Comment taps reach commentReplyListener
 * through CommentItemClickListener. Comment long presses go through CallbackDispatcher along with
 * the shared tmpPoint. Binds that carry payloads refresh only the accost icon and label.
 */
package adapter

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter.BaseMultiItemAdapter
import app.adapter.BaseViewHolder
import app.adapter.ItemLongClickListener
import app.database.CallbackDispatcher
import app.util.ScreenUtils
import com.js.ll.R
import com.js.chat.entity.Moment
import com.js.chat.entity.UserSession
import app.databinding.MomentDetailBaseBinding
import app.databinding.PictureTextBinding2
import java.util.Calendar
import util.formatDate
import util.setNickname

class DynamicAdapter(data: List<Moment>) : BaseMultiItemAdapter<Moment>(data) {
    /**
     * This is the share of the photo area's width for one grid photo: 3 × 0.32047 = 0.96141,
     * leaving 0.03859 for the gaps. A single photo scales this share by its aspect ratio.
     */
    private val gapRatio = 0.32047F
    /**
     * One Point is reused for every row and set in place by the comment-area down listener, rather
     * than allocated per touch.
     */
    val tmpPoint = Point()
    /**
     * Created once, so calendar.get(YEAR) gives the year at adapter creation, not at bind time.
     */
    private val calendar = Calendar.getInstance()

    //[momentId,commentId,userName]
    var commentReplyListener: ((Int, Int, String) -> Unit)? = null
    var pointClickListener: ((Int, Int, View, Point) -> Unit)? = null

    /**
     * Type 0 (unread-notice layout) is used when unreadCount is positive, and type 1 (full card)
     * otherwise. These numbers must match the addItemType calls in init.
     */
    override fun getItemViewType(position: Int): Int {
        return if (data[position].unreadCount > 0) 0 else 1
    }

    init {
        addItemType(0, R.layout.my_dynamic_new_message_adapter)
        addItemType(1, R.layout.my_dynamic_adapter)
        addClickViewIds(
            R.id.iv_head,
            R.id.iv_more,
            R.id.iv_photo1,
            R.id.iv_photo2,
            R.id.iv_photo3,
            R.id.iv_photo4,
            R.id.iv_photo5,
            R.id.iv_photo6,
            R.id.tv_comment_count,
            R.id.tv_like_count,
            R.id.cl_comment,
            R.id.iv_head5,
            R.id.iv_head4,
            R.id.iv_head3,
            R.id.iv_head2,
            R.id.iv_head1,
            R.id.tv_like_count1,
            R.id.iv_accost,
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        (viewHolder.binding as? MomentDetailBaseBinding)?.apply {
            // three photos per row take gapRatio of the width each, the rest is split into two gaps
            val horizontalGap =
                ((ScreenUtils.screenWidth() - photoLayout.paddingStart - photoLayout.paddingEnd).toFloat() * (1 - gapRatio * 3) / 2).toInt()
            // Computed once per card holder, since it depends only on screen width and padding. A
            // 1080-pixel screen with no padding gives 1080 × 0.03859 / 2 ≈ 20.8, truncated to a
            // 20-pixel gap.
            photoFlow.setHorizontalGap(horizontalGap)
        }
        return viewHolder
    }

    override fun convert(
        holder: BaseViewHolder<*>, item: Moment, position: Int, payloads: List<Any>,
    ) {
        val binding = holder.binding
        if (binding is PictureTextBinding2) {
            binding.pictureView.setImage(item.unreadHead)
            binding.textView.text = binding.getString(R.string.num, item.unreadCount)
        } else if (binding is MomentDetailBaseBinding) {
            // Own moments show the checking icon only while under audit. Other users' moments
            // always show the accost icon, which switches to send_message once they have been
            // accosted.
            if (item.useridx == UserSession.id) {
                if (item.isAudit) {
                    binding.accostIcon.visibility = View.VISIBLE
                    binding.accostIcon.setImageResource(R.drawable.checking)
                } else {
                    binding.accostIcon.visibility = View.GONE
                }
            } else {
                binding.accostIcon.visibility = View.VISIBLE
                (if (item.isAccost) {
                    R.drawable.send_message
                } else R.drawable.accost).let(binding.accostIcon::setImageResource)
            }
            // The label is cleared to null on own moments; otherwise its text follows isAccost,
            // like the icon above.
            binding.root.findViewById<TextView>(R.id.tv_accost_word).text = if (item.useridx == UserSession.id) null else if (item.isAccost) "私聊" else "搭讪"

            // A non-empty payload list means a partial refresh: only the accost icon and label
            // above are updated. Images, text and the comment adapter stay as they were last
            // bound.
            if (payloads.isEmpty()) {
                binding.headIcon.setImage(item.headPic)
                binding.nicknameText.setNickname(item.nickname, item.useridx)
                binding.commentCountText.visibility = if (item.canComment()) View.VISIBLE else View.GONE
                binding.vipLevelLayout.setLevel(item.vipLevel)
                binding.realPeopleIcon.visibility = if (item.isRealPeople) View.VISIBLE else View.GONE
                // The year is the text before the first '-' of birthday; a non-numeric field or a
                // null birthday gives -1. A year of zero or less is passed through as the age
                // unchanged. Otherwise the age is the calendar's year minus the birth year.
                val year = item.birthday?.split("-")?.let {
                    try {
                        it[0].toInt()
                    } catch (e: Throwable) {
                        -1
                    }
                } ?: -1
                val age = if (year <= 0) year else calendar.get(Calendar.YEAR) - year
                binding.baseInfoText.text = binding.getString(R.string.x_years, age)
                val content = item.content
                binding.contentText.run {
                    text = content
                    visibility = if (content.isNullOrBlank()) View.GONE else View.VISIBLE
                }
                binding.timeText.text = item.date.formatDate()
                val attachments = item.append
                binding.likeCountText.run {
                    text = "${item.likeCount}"
                    // The start compound drawable's level is set to 1 when liked and 0 otherwise;
                    // a view without one is left alone.
                    compoundDrawablesRelative.getOrNull(0)?.let {
                        it.level = if (item.isLike) 1 else 0
                    }
                }
                val imageViews = arrayOf(
                    binding.photo1,
                    binding.photo2,
                    binding.photo3,
                    binding.photo4,
                    binding.photo5,
                    binding.photo6
                )
                // A single attachment gets its own size and aspect. Any other count, including
                // zero, uses the square grid cell.
                val childCount = attachments.size
                if (childCount == 1) {
                    val moment = attachments[0] as Moment.MomentAttachment
                    binding.playIcon.visibility = if (moment.isVideo) View.VISIBLE else View.GONE
                    // The ratio is width over height, clamped to 9:16 through 2. A zero height
                    // gives Infinity, which clamps to 2. A zero width and height gives NaN, which
                    // is shown square like the grid.
                    var ratio = moment.oriwidth / moment.oriheight.toFloat()
                    if (ratio.isNaN()) {
                        ratio = 1F
                    }
                    if (ratio < 9.0F / 16) {
                        ratio = 9.0F / 16
                    }
                    if (ratio > 2.0F) {
                        ratio = 2F
                    }
                    // Portrait images (ratio below 1) take 40% of the width, and others scale with
                    // their ratio. A 1920×1080 image has a ratio of about 1.78, so widthPercent ≈
                    // 0.32047 × 1.78 ≈ 0.57. A 1080×1920 image has 0.5625, exactly 9:16, and gets
                    // 0.4.
                    val widthPercent = when {
                        ratio < 1.0F -> 0.4F
                        else -> gapRatio * ratio
                    }
                    imageViews[0].run {
                        val params = layoutParams as ConstraintLayout.LayoutParams
                        params.matchConstraintPercentWidth = widthPercent
                        params.dimensionRatio = ratio.toString()
                        layoutParams = params
                    }
                } else {
                    binding.playIcon.visibility = View.GONE
                    // Resetting photo1 is needed because holders are recycled. Without it, a grid
                    // row could keep the size of a single image bound earlier.
                    imageViews[0].run {
                        val params = layoutParams as ConstraintLayout.LayoutParams
                        params.matchConstraintPercentWidth = gapRatio
                        params.dimensionRatio = "1"
                        layoutParams = params
                    }
                }
                // Attachment i fills photo i, and slots past the count are hidden, so a seventh or
                // later attachment is never shown.
                for (i in 0 until 6) {
                    val imageView = imageViews[i]
                    if (i < childCount) {
                        imageView.visibility = View.VISIBLE
                        val attachment = attachments[i] as Moment.MomentAttachment
                        imageView.setImage(attachment.original)
                    } else {
                        imageView.visibility = View.GONE
                    }
                }
                binding.topIcon.visibility = if (item.isTop) View.VISIBLE else View.GONE
                val headImageViews = arrayOf(
                    binding.commentHead1,
                    binding.commentHead2,
                    binding.commentHead3,
                    binding.commentHead4,
                    binding.commentHead5
                )
                val list = item.likeUsers
                val likeCount = list?.size ?: 0
                // Up to five like avatars are shown. list!! cannot fail here, because j <
                // likeCount requires a non-null list.
                for (j in 0 until 5) {
                    headImageViews[j].run {
                        if (j >= likeCount) {
                            visibility = View.GONE
                        } else {
                            setImage(list!![j].headPic)
                            visibility = View.VISIBLE
                        }
                    }
                }
                binding.likeCountAltText.run {
                    if (likeCount == 0) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        // Counts above five, more than the avatars shown, use the x_like1 format;
                        // one to five use x_like.
                        text = if (likeCount > 5) binding.getString(R.string.x_like1, likeCount) else
                            binding.getString(R.string.x_like, likeCount)
                    }
                }
                binding.divider.visibility =
                    if (likeCount != 0 && !item.comments.isNullOrEmpty()) View.VISIBLE else View.GONE
                val commentCount = item.commentCount
                binding.commentCountText.text = "$commentCount"
                val comments = item.comments
                if (comments.isNullOrEmpty()) {
                    binding.commentList.visibility = View.GONE
                    binding.commentLayout.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
                } else {
                    // remember where the comment area was touched, used when a comment is long-pressed
                    binding.commentLayout.setOnDownPointListener { point ->
                        tmpPoint.set(point.x, point.y)
                    }
                    binding.commentList.visibility = View.VISIBLE
                    // A new CommentAdapter is built on each full bind. It starts expanded if an
                    // earlier show-more tap set the moment's isExpandComment.
                    val adapter = CommentAdapter(comments, item.isExpandComment)
                    adapter.itemClickListener = CommentItemClickListener(item, this)
                    // Passes the last down point recorded in any comment area. tmpPoint is shared
                    // by all rows and overwritten on every touch. Only the author of the moment or
                    // of the comment gets the menu; returning true consumes the long press.
                    adapter.longClickListener = object : ItemLongClickListener<Moment.MomentComment> {
                        override fun onLongClick(view: View, comment: Moment.MomentComment): Boolean =
                            CallbackDispatcher(0, item, this@DynamicAdapter).b(view, comment)
                    }
                    binding.commentList.adapter = adapter
                    binding.commentLayout.visibility = View.VISIBLE
                    binding.commentLayout.setBackgroundResource(R.drawable.comment_bg)
                }
            }
        }
    }
}
