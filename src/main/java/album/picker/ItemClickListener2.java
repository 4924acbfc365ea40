/*
 * Item-level click listener attached by ItemAdapter.bindClickListener. At click time it reads the
 * holder's current adapter position, not the position at binding, and passes the parent, the
 * clicked view, the item and the position to the adapter's OnItemClickListener.
 */
package album.picker;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemClickListener2 implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final ViewGroup parent;

    public ItemClickListener2(ItemAdapter itemAdapter, RecyclerView.ViewHolder viewHolder, ViewGroup viewGroup) {
        this.adapter = itemAdapter;
        this.holder = viewHolder;
        this.parent = viewGroup;
    }

    @Override
    public final void onClick(View view) {
        ItemAdapter itemAdapter = this.adapter;
        // Checked again at click time because the adapter's listener field can be cleared after
        // binding.
        if (itemAdapter.itemClickListener != null) {
            int bindingAdapterPosition = this.holder.getBindingAdapterPosition();
            // -1 (NO_POSITION) means the holder has no valid position, for example during removal;
            // the click is ignored instead of indexing the list with -1.
            if (bindingAdapterPosition != -1) {
                OnItemClickListener onItemClickListener = itemAdapter.itemClickListener;
                Object item = itemAdapter.items.get(bindingAdapterPosition);
                onItemClickListener.onItemClick(this.parent, view, item, bindingAdapterPosition);
            }
        }
    }
}
