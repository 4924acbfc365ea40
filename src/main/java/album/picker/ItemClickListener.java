/*
 * Shared click handler whose kind picks one of three actions. Kind 0 forwards a media cell click
 * to its MediaAdapter's clickListener, with the cell position in the view tag. Kind 1 reports a
 * child view click and its position to an ItemChildClickListener. Any other kind unselects a label
 * in an EditLabelFragment. target and extra carry the two objects each action needs, and their
 * types must match the kind or the casts fail.
 */
package album.picker;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.js.ll.component.fragment.EditLabelFragment;

import app.adapter.ItemChildClickListener;
import ui.LabelView;

public final class ItemClickListener implements View.OnClickListener {
    public final Object target;
    public final Object extra;
    /**
     * 0 and 1 select the two adapter actions; every other value runs the label action.
     */
    public final int kind;

    public ItemClickListener(int i, Object obj, Object obj2) {
        kind = i;
        target = obj;
        extra = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = kind;
        Object obj = extra;
        Object obj2 = target;
        switch (i) {
            case 0:
                MediaAdapter mediaAdapter = (MediaAdapter) obj2;
                RecyclerView.ViewHolder mediaViewHolder = (MediaAdapter.MediaViewHolder) obj;
                mediaAdapter.getClass();
                int bindingAdapterPosition = mediaViewHolder.getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, which a holder reports while it has no bound
                // position, for example during removal. Such clicks are dropped.
                if (bindingAdapterPosition != -1) {
                    // The position reaches clickListener through the view's tag.
                    view.setTag(Integer.valueOf(bindingAdapterPosition));
                    mediaAdapter.clickListener.onClick(view);
                }
                return;
            case 1:
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) obj2;
                ItemChildClickListener childClickListener = (ItemChildClickListener) obj;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(childClickListener, "$it");
                int bindingAdapterPosition2 = holder.getBindingAdapterPosition();
                // Same NO_POSITION guard as kind 0, so the child listener only ever gets a valid
                // position.
                if (bindingAdapterPosition2 != -1) {
                    childClickListener.onItemChildClick(bindingAdapterPosition2, view);
                    break;
                } else {
                    return;
                }
            default:
                EditLabelFragment editLabelFragment = (EditLabelFragment) obj2;
                LabelView labelView = (LabelView) obj;
                int i3 = EditLabelFragment.DEFAULT_MAX_LABELS;
                Intrinsics.checkNotNullParameter(editLabelFragment, "this$0");
                Intrinsics.checkNotNullParameter(labelView, "$labelLayout");
                // target is the fragment and extra the label view it unselects.
                editLabelFragment.unselectLabel(labelView);
                return;
        }
    }
}
