/*
 * Base RecyclerView adapter over a list of items that adds two click routes. One is a whole-item
 * listener that receives the item and its position; the other is a shared View listener for the
 * child views whose ids are in clickViewIds. Subclasses call bindClickListener and wire
 * clickViewIds when they create holders. A null list counts as empty.
 */
package album.picker;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public View.OnClickListener clickListener;
    public OnItemClickListener<T> itemClickListener;
    public List<T> items;
    // View ids inside an item that forward clicks to clickListener
    public final ArrayList<Integer> clickViewIds = new ArrayList<>();

    public ItemAdapter(ArrayList arrayList) {
        this.items = arrayList;
    }

    /**
     * Does nothing unless itemClickListener is set before the holder is created; holders made
     * earlier never get an item listener.
     */
    public final void bindClickListener(ViewGroup viewGroup, VH viewHolder) {
        if (this.itemClickListener == null) {
            return;
        }
        viewHolder.itemView.setOnClickListener(new ItemClickListener2(this, viewHolder, viewGroup));
    }

    @Override
    public final int getItemCount() {
        List<T> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }
}
