/*
 * Long-press handler for a comment in a moment's detail view. It acts only when the signed-in user
 * wrote the moment or the comment. The row is then shaded grey and an ActionPopup with one delete
 * item is shown at the fragment's last touch point, as wide as the fragment's screenSize. A click
 * on that item goes to CallbackDispatcher with kind 5, the fragment and the comment, and
 * dismissing the popup restores the row's background through PopupDismissListener.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.adapter.ItemLongClickListener;
import app.database.CallbackDispatcher;
import app.databinding.HomeContentBinding;
import app.widget.ActionPopup;

import com.js.ll.R;
import com.js.chat.entity.Moment;
import com.js.chat.entity.UserSession;

import kotlin.jvm.internal.Intrinsics;

public final class MessageLongClickListener implements ItemLongClickListener<Moment.MomentComment> {
    public final Moment dynamic;
    public final DynamicDetailFragment fragment;
    public final HomeContentBinding binding;

    public MessageLongClickListener(Moment moment, DynamicDetailFragment fragment, HomeContentBinding homeContentBinding) {
        this.dynamic = moment;
        this.fragment = fragment;
        this.binding = homeContentBinding;
    }

    @Override
    public final boolean onLongClick(View view, Moment.MomentComment comment) {
        DynamicDetailFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ViewDataBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(binding, "$this_onViewCreated");
        long id = UserSession.getId();
        // Ids are compared with the current session id; other users' comments on another user's
        // moment get no popup.
        if (this.dynamic.getUseridx() == id || comment.getUserIdx() == id) {
            view.setBackgroundColor(Color.parseColor("#DDDDDD"));
            ActionPopup actionPopup = new ActionPopup(fragment.getContext(), binding.getRoot());
            actionPopup.setOnDismissListener(new PopupDismissListener(view));
            actionPopup.addItem(fragment.getString(R.string.delete));
            actionPopup.setPopupWidth(fragment.screenSize);
            actionPopup.setOnItemClickListener(new CallbackDispatcher(5, fragment, comment));
            actionPopup.show(fragment.downPoint);
        }
        // true is returned in every case, so the long press counts as handled even when no popup
        // opens.
        return true;
    }
}
