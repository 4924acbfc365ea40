/*
 * Forwards a click on a row's title to the adapter's child-click handler with the row position and
 * the title view; with no handler set, the click is ignored.
 */
package adapter;

import android.view.View;
import android.widget.TextView;

import app.adapter.BaseListAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemChildClickListener;

public final class ItemClickListener implements View.OnClickListener {
    public final ConversationAdapter host;
    public final TextView titleView;
    public final BaseViewHolder holder;

    public ItemClickListener(ConversationAdapter host, TextView titleView, BaseViewHolder holder) {
        this.host = host;
        this.titleView = titleView;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        BaseListAdapter eventHandler = host;
        TextView title = titleView;
        BaseViewHolder holder = this.holder;
        ItemChildClickListener itemChildClickListener = eventHandler.eventHandler;
        if (itemChildClickListener != null) {
            // The position is read at click time, so it follows the row after moves; it can be
            // RecyclerView.NO_POSITION if the holder is no longer bound.
            itemChildClickListener.onItemChildClick(holder.getBindingAdapterPosition(), title);
        }
    }
}
