/*
 * Reports a touch as handled only when it lands on a link, so taps on plain text go on to the
 * parent. onTouchEvent clears linkClicked, lets the TextView run its movement method and returns
 * the flag, which LinkTouchMovementMethod sets when it finds a ClickableSpan under the touch.
 */
package com.js.ll.component.view;

import android.content.Context;
import android.text.Html;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewFixTouchConsume extends AppCompatTextView {
    /**
     * Set to true in the constructor, so onTouchEvent returns linkClicked instead of the
     * TextView's own result.
     */
    public final boolean consumeLinkTouch;

    public TextViewFixTouchConsume(Context context, AttributeSet attrs) {
        super(context, attrs);
        consumeLinkTouch = true;
    }

    public boolean linkClicked;

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Cleared before super so the flag reflects only this event.
        linkClicked = false;
        boolean res = super.onTouchEvent(event);
        if (consumeLinkTouch) {
            return linkClicked;
        } else {
            return res;
        }
    }

    public void setTextViewHTML(String html) {
        // Copying the parsed spans into a SpannableStringBuilder gives Spannable text, the form
        // the movement method's selection calls work on.
        Spanned spanned = Html.fromHtml(html);
        setText(new SpannableStringBuilder(spanned));
    }

    public static final class LinkTouchMovementMethod extends LinkMovementMethod {

        public static LinkTouchMovementMethod instance;

        @Override
        public final boolean onTouchEvent(TextView widget, Spannable spannable, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                // Maps the touch to a text offset: padding is removed, the text's own scroll is
                // added, then the line and the nearest character are found.
                int x = (int) event.getX();
                int y = (int) event.getY();

                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                ClickableSpan[] link = spannable.getSpans(off, off, ClickableSpan.class);
                // Down highlights the link's range and up runs its click, and either way the event
                // counts as handled; a miss clears any highlight, lets Touch process it and
                // reports it unhandled.
                if (link.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(widget);
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        Selection.setSelection(spannable, spannable.getSpanStart(link[0]), spannable.getSpanEnd(link[0]));
                    }

                    if (widget instanceof TextViewFixTouchConsume) {
                        ((TextViewFixTouchConsume) widget).linkClicked = true;
                    }
                    return true;
                } else {
                    Selection.removeSelection(spannable);
                    Touch.onTouchEvent(widget, spannable, event);
                    return false;
                }
            }
            // Other actions, such as moves, go to Touch alone, which handles dragging the text.
            return Touch.onTouchEvent(widget, spannable, event);
        }
    }
}
