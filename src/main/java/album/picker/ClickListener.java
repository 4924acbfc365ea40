/*
 * One click-listener class serves three uses, picked by kind. Kind 0 forwards a click on a view
 * inside a list item to its adapter's shared listener, tagging the view with the item's adapter
 * position. Kind 1 unselects a label in the label-editing fragment. Any other kind replays the
 * click on the holder's item view. target and holder are cast to different types for each kind.
 */
package album.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.js.ll.component.fragment.EditLabelFragment;

import ui.LabelView;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object holder;

    public ClickListener(int kind, Object target, Object holder) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ItemAdapter itemAdapter = (ItemAdapter) this.target;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.holder;
                int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, which is returned while the holder is being
                // removed or its data is not yet laid out; such clicks are dropped. The tag
                // carries the position so the shared listener can tell which item was clicked.
                if (bindingAdapterPosition != -1) {
                    view.setTag(Integer.valueOf(bindingAdapterPosition));
                    itemAdapter.clickListener.onClick(view);
                    return;
                }
                return;
            case 1:
                EditLabelFragment editLabelFragment = (EditLabelFragment) this.target;
                LabelView labelView = (LabelView) this.holder;
                editLabelFragment.unselectLabel(labelView);
                return;
            default:
                // The banner library's own item click (its adapter's listener on the item view),
                // reached through the item view, as the library keeps that listener private.
                ((RecyclerView.ViewHolder) this.holder).itemView.performClick();
                return;
        }
    }
}
