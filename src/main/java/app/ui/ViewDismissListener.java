/*
 * Popup dismiss listener that restores the stored view's background to the comment item drawable;
 * both type branches do the same.
 */
package app.ui;

import android.view.View;
import android.widget.PopupWindow;

import com.js.ll.R;

public final class ViewDismissListener implements PopupWindow.OnDismissListener {
    public final int type;
    public final View view;

    public ViewDismissListener(int type, View view) {
        this.type = type;
        this.view = view;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        switch (this.type) {
            case 0:
                View view = this.view;
                // The view must be non-null, or the dismiss fails before the background is reset.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$view");
                view.setBackgroundResource(R.drawable.comment_item_bg);
                return;
            // Any type other than 0 reaches this identical branch.
            default:
                View otherView = this.view;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(otherView, "$view");
                otherView.setBackgroundResource(R.drawable.comment_item_bg);
                return;
        }
    }
}
