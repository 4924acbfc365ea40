/*
 * On popup dismissal, resets the long-pressed comment row to the comment_item_bg drawable, undoing
 * the grey shade set when the popup opened.
 */
package app.ui;

import android.view.View;
import android.widget.PopupWindow;

import com.js.ll.R;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final View view;

    public PopupDismissListener(View view) {
        this.view = view;
    }

    @Override
    public final void onDismiss() {
        this.view.setBackgroundResource(R.drawable.comment_item_bg);
    }
}
