/*
 * Binds moment comments into single text rows whose author names are colored, clickable spans that
 * open that user's center. A reply row looks up the replied-to comment in the same list by id to
 * get its name. All rows share one LinkTouchMovementMethod instance, created on first need.
 */
package adapter

import android.graphics.Color
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import app.adapter.BindingAdapter
import com.js.ll.R
import com.js.ll.component.view.TextViewFixTouchConsume
import com.js.chat.entity.Moment.MomentComment
import app.databinding.ConsumeTextBinding

/**
 * A null list becomes empty; expanded is a public var read on every count and bind, so a change
 * shows on the next refresh.
 */
class CommentAdapter(data: List<MomentComment>?,var expanded:Boolean) : BindingAdapter<ConsumeTextBinding,MomentComment>(R.layout.comment_adapter,data ?: arrayListOf()) {

    // Collapsed lists show ten rows, the tenth being the expand link
    override fun getItemCount(): Int {
        val itemCount=super.getItemCount()
        return if(itemCount>10&&!expanded) 10 else itemCount
    }

    override fun convert(holder: ConsumeTextBinding, item: MomentComment, position: Int, payloads: List<Any>): Unit = with(holder) {
        // In collapsed mode with more than ten comments, position 9 shows the expand link instead
        // of the tenth comment, so that comment is not shown until expanded.
        if(!expanded&&position==9&&data.size>10){
            textContent.setText(
                Html.fromHtml(
                    formatString(
                        R.string.expand,
                    )
                )
            )
        }else if(item.replyId>0){
            // Only comments in this list are searched; if the replied-to one is absent the name is
            // empty, its spans cover zero characters and its click target is null, which ignores
            // taps.
            val replyItem= data.find {
                it.id==item.replyId
            }
            val replyName=replyItem?.nickname?:""
            textContent.apply {
                setText(SpannableString(
                    formatString(
                        R.string.comment_context_reply,
                        item.nickname,
                        replyName,
                        item.content
                    )
                ).apply {
                    // Each name gets a click span and a separate color span over the same range.
                    setSpan(AuthorClickSpan(holder, item), 0, item.nickname.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    // The reply-name span starts at the replier's name length plus 2, which
                    // matches the text only if exactly two characters separate the two names in
                    // comment_context_reply; e.g. a 3-letter name puts it at 5.
                    setSpan(ReplyAuthorClickSpan(holder, replyItem), item.nickname.length+2, item.nickname.length+2+replyName.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    setSpan(ForegroundColorSpan(Color.parseColor("#62A7FF")), 0, item.nickname.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    setSpan(ForegroundColorSpan(Color.parseColor("#62A7FF")), item.nickname.length+2, item.nickname.length+2+replyName.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                })
                // The movement method is a shared static instance, created lazily so every row
                // reuses it; the clickable spans need a movement method on the view to receive
                // taps.
                if (TextViewFixTouchConsume.LinkTouchMovementMethod.instance == null) {
                    TextViewFixTouchConsume.LinkTouchMovementMethod.instance = TextViewFixTouchConsume.LinkTouchMovementMethod()
                }
                movementMethod = TextViewFixTouchConsume.LinkTouchMovementMethod.instance
            }
        }else{
            textContent.apply {
                setText(SpannableString(
                    formatString(
                        R.string.comment_context,
                        item.nickname,
                        item.content
                    )
                ).apply {
                    // Plain comments link only the author name at the start of the text.
                    setSpan(CommentAuthorClickSpan(holder, item), 0, item.nickname.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    setSpan(ForegroundColorSpan(Color.parseColor("#62A7FF")), 0, item.nickname.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                })
                if (TextViewFixTouchConsume.LinkTouchMovementMethod.instance == null) {
                    TextViewFixTouchConsume.LinkTouchMovementMethod.instance = TextViewFixTouchConsume.LinkTouchMovementMethod()
                }
                movementMethod = TextViewFixTouchConsume.LinkTouchMovementMethod.instance
            }
        }
    }

    /**
     * Base for the name spans: it draws them in the paint's link color without underline, and is
     * final there so subclasses supply only onClick.
     */
    abstract class LinkSpan: ClickableSpan(){
        final override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }
}
