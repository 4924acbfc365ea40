/*
 * Binds a refreshable list layout with three image icons that all forward clicks to one shared
 * listener. The constructor builds three ClickHandlers with ids 1 to 3 and calls invalidateAll. On
 * that full refresh executeBindings attaches one handler to each icon. _internalCallbackOnClick
 * checks the source id and then calls the listener stored at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.LoadMoreRecyclerView;
import com.js.ll.component.view.RefreshLayout;

import callback.ClickHandler;

public final class ListRefreshBinding3 extends ImageRowBinding implements ClickHandler.ClickCallback {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Bit 2 comes from invalidateAll and attaches the handlers; bit 1 comes from setClickListener
     * and needs no view work.
     */
    public long dirtyFlags = -1;

    public final ClickHandler callback0;

    public final ClickHandler callback1;

    public final ClickHandler callback2;

    static {
        viewIdMap.put(com.js.ll.R.id.swipeLayout, 4);
        viewIdMap.put(com.js.ll.R.id.recycler_view, 5);
    }

    public ListRefreshBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    // Receives the views mapped from the root layout.
    private ListRefreshBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] map) {
        // The three icons come from tagged slots 3, 2 and 1, the list from slot 5 and the refresh
        // layout from slot 4.
        super(bindingComponent, root,  (ImageView) map[3], (ImageView) map[2], (ImageView) map[1], (LoadMoreRecyclerView) map[5], (RefreshLayout) map[4]);
        imageViewA.setTag(null);
        imageViewB.setTag(null);
        imageViewC.setTag(null);
        ((ConstraintLayout) map[0]).setTag(null);
        root.setTag(com.js.ll.R.id.dataBinding, this);
        // Handlers are built before invalidateAll() so executeBindings() has them to attach; their ids reach onClick as
        // sourceId.
        callback0 = new ClickHandler(this, 1);
        callback1 = new ClickHandler(this, 3);
        callback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((flags & 2L) != 0L) {
            // Each icon's handler id matches its slot: imageViewA in slot 3 gets id 3, imageViewB
            // in slot 2 gets id 2, and imageViewC in slot 1 gets id 1.
            imageViewA.setOnClickListener(callback1);
            imageViewB.setOnClickListener(callback2);
            imageViewC.setOnClickListener(callback0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setClickListener(View.OnClickListener listener) {
        // Only the field changes; the handlers read mClickListener on each click, so no
        // reattaching is needed.
        this.mClickListener = listener;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // All three icons forward to the same listener.
        if (sourceId == 1 || sourceId == 2 || sourceId == 3) {
            // The local copy keeps the null check and the call on the same object.
            View.OnClickListener listener = mClickListener;
            if (listener != null) {
                listener.onClick(view);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables, so false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
