/*
 * Binds one Moment into the detail screen's header. The moment is stored on the fragment and its
 * view model is refreshed before any view is touched. Then the author fields, accost button, age,
 * like state, attachment grid, liker avatars and comment list are filled from it. Most views get
 * their visibility set in both branches, so rebinding another Moment hides what the new one lacks.
 * The comment list gets click and long-click handlers tied to the fragment and the moment.
 */
package app.ui

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import album.picker.CallbackDispatcher
import app.util.AppUtils
import app.databinding.HomeContentBinding
import adapter.CommentAdapter
import util.formatDate
import com.js.ll.R
import com.js.ll.component.view.PictureView
import com.js.chat.entity.Moment
import com.js.chat.entity.UserSession
import java.util.Calendar

class FeedItemBinder(private val fragment: DynamicDetailFragment, private val binding: HomeContentBinding) : (Moment) -> Unit {
    override fun invoke(m: Moment) {
        fragment.moment = m
        fragment.viewModel.refresh()
        binding.setLoading(true)
        binding.pictureFirst.setImage(m.getHeadPic())
        binding.nameText.text = m.getNickname()
        binding.contentText.apply {
            text = m.getContent()
            // Null or blank content hides the text view instead of leaving an empty line.
            visibility = if (m.getContent().isNullOrBlank()) View.GONE else View.VISIBLE
        }
        binding.imageFirst.apply {
            // An already accosted author shows send_message, any other shows accost, and the
            // tv_accost_word label switches along with it.
            setImageResource(if (m.isAccost()) R.drawable.send_message else R.drawable.accost)
            binding.root.findViewById<TextView>(R.id.tv_accost_word).text = if (m.isAccost()) "私聊" else "搭讪"
            // The button is hidden on the viewer's own moment, found by comparing the author id
            // with the session id.
            visibility = if (m.getUseridx() == UserSession.getId()) View.GONE else View.VISIBLE
        }
        binding.subtitleText.visibility = if (m.canComment()) View.VISIBLE else View.GONE
        binding.vipLevelLayout.setLevel(m.vipLevel)
        binding.secondIcon.visibility = if (m.isRealPeople()) View.VISIBLE else View.GONE
        // birth year from "yyyy-..."; -1 when it can't be read
        val birthYear = m.birthday?.split("-")?.let {
            try {
                // For example, "1995-03-02" splits to "1995" and gives 1995. An empty or
                // non-numeric first part falls to the catch.
                it[0].toInt()
            } catch (e: Throwable) {
                -1
            }
        } ?: -1
        // Only a positive year is subtracted from the fragment calendar's current year, so 1995
        // gives current year minus 1995. A 0 or -1 goes into x_years unchanged.
        val age = if (birthYear > 0) fragment.calendar.get(Calendar.YEAR) - birthYear else birthYear
        binding.titleText.text = fragment.getString(R.string.x_years, age)
        binding.hintText.text = m.date.formatDate()
        binding.timeText.apply {
            text = m.likeCount.toString()
            // Drawable level 1 marks the viewer's like and 0 marks no like. The safe call covers a
            // missing first relative drawable.
            compoundDrawablesRelative[0]?.level = if (m.isLike()) 1 else 0
        }
        // There are six slots, so attachments beyond the sixth are never shown. Slot 0 is also
        // firstImg, whose ratio is set below.
        val imgViews = arrayOf(binding.pictureEighth, binding.pictureNinth, binding.pictureTenth, binding.pictureEleventh, binding.pictureTwelfth, binding.pictureThirteenth)
        val firstImg: PictureView = binding.pictureEighth
        val attachments = m.append.size
        // Only a single attachment gets its own aspect ratio and video icon. Zero or several
        // attachments use a square first slot with the guideline at about a third.
        if (attachments == 1) {
            val moment = m.append[0]
            binding.iconImage.visibility = if (moment.isVideo()) View.VISIBLE else View.GONE
            // The ratio is width / height. Portrait images are clamped to at least 0.5625 with the
            // guideline at 0.4. Landscape images are capped at 2 with the guideline at a third of
            // the ratio, so 1.5 gives 0.5. A zero height makes the ratio infinite, which the cap
            // turns into 2. A zero width and height give NaN, which is shown square.
            var radio = moment.oriwidth * 1f / moment.oriheight
            if (radio.isNaN()) radio = 1f
            // Equal sides take the landscape branch, so a ratio of 1 puts the guideline at
            // 0.33333.
            if (moment.oriheight > moment.oriwidth) {
                if (radio < 0.5625f) radio = 0.5625f
                binding.guideline.setGuidelinePercent(0.4f)
            } else {
                if (radio > 2f) radio = 2f
                binding.guideline.setGuidelinePercent(0.33333f * radio)
            }
            (firstImg.layoutParams as ConstraintLayout.LayoutParams).apply {
                // The ratio goes in as a string, so 0.75 becomes "0.75". Reassigning layoutParams
                // below makes the view apply it.
                dimensionRatio = radio.toString()
            }.let { firstImg.layoutParams = it }
        } else {
            binding.iconImage.visibility = View.GONE
            binding.guideline.setGuidelinePercent(0.3333f)
            (firstImg.layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = "1"
            }.let { firstImg.layoutParams = it }

        }
        // Slots below the attachment count load the original image and the rest are hidden. For
        // example, 3 attachments show slots 0 to 2.
        for (index in imgViews.indices) {
            val img = imgViews[index]
            if (index < attachments) {
                img.visibility = View.VISIBLE
                img.setImage(m.append[index].original)
            } else {
                img.visibility = View.GONE
            }
        }
        // Up to five liker avatars, filled the same way as the image slots.
        val heads = arrayOf(binding.pictureSecond, binding.pictureThird, binding.pictureFourth, binding.pictureFifth, binding.pictureSixth)
        val likes = m.likeUsers.size
        for (index in heads.indices) {
            val img = heads[index]
            if (index < likes) {
                img.apply {
                    setImage(m.likeUsers[index].headPic)
                    visibility = View.VISIBLE
                }
            } else {
                img.visibility = View.GONE
            }
        }
        // The like animation plays once. The flag is cleared on the moment right after the webp is
        // set, so rebinding the same Moment does not replay it.
        if (m.isShowLikeAnim()) {
            binding.pictureSeventh.setImage("${AppUtils.webpBaseUrl}like.webp")
            m.setShowLikeAnim(false)
        }
        binding.countText.apply {
            if (likes == 0) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                // More than five likers switch to x_like1, to match only five avatars being drawn.
                // For example, 7 likes formats x_like1 with 7, while 3 uses x_like.
                text = if (likes > 5) fragment.getString(R.string.x_like1, likes) else fragment.getString(R.string.x_like, likes)
            }
        }
        // The divider shows only when there are both likes and comments.
        binding.divider.visibility = if (likes != 0 && !m.comments.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.subtitleText.text = m.commentCount.toString()
        // visible is true when comments are null or empty, and that case hides the list.
        val visible = m.comments.isNullOrEmpty()
        binding.recyclerView.apply {
            if (visible) {
                visibility = View.GONE
                // With no comments, the surrounding layout still shows if anyone liked.
                binding.rootLayout.visibility = if (m.likeUsers.isNullOrEmpty()) View.GONE else View.VISIBLE
            } else {
                // The down-pointer listener is attached only when comments exist.
                binding.rootLayout.setOnDownPointListener(CallbackDispatcher(fragment, 18))
                visibility = View.VISIBLE
                // A new CommentAdapter is built over the moment's comments on every bind.
                adapter = CommentAdapter(m.comments, true).apply {
                    itemClickListener = CommentClickListener(fragment)
                    longClickListener = MessageLongClickListener(m, fragment, binding)
                }
                binding.rootLayout.visibility = View.VISIBLE
                // The comment background is set only in this branch.
                binding.rootLayout.setBackgroundResource(R.drawable.comment_bg)
            }
        }
    }
}
