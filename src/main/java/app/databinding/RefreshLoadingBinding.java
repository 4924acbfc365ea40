/*
 * Drives the same empty-or-list choice from a refreshing flag for a load-more list layout.
 * setRefreshing() and invalidateAll() each set a bit and schedule a rebind. executeBindings()
 * takes and clears the bits under the lock. If either bit is set, it makes the empty layout
 * visible only while refreshing is false, and the list only while it is true.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.js.ll.R;
import com.js.ll.component.view.EmptyLayout;
import com.js.ll.component.view.LoadMoreRecyclerView;
import com.js.ll.component.view.RefreshLayout;

/**
 * Same visibility switch as the other refresh list, but here a reset from invalidateAll() sets bit 0x2 and a
 * new refreshing value sets bit 0x1.
 */
public final class RefreshLoadingBinding extends RefreshLoadMoreBaseBinding {

    public long dirtyFlags = -1L;

    public RefreshLoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots are filled from binding tags, with no id map: slot 0 is the root refresh
        // layout, slot 1 the empty layout and slot 2 the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private RefreshLoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (EmptyLayout) bindings[1]
            , (LoadMoreRecyclerView) bindings[2]
            , (RefreshLayout) bindings[0]
        );
        this.emptyLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites all bits with 0x2, which the 0x3 mask in executeBindings() accepts even
            // when refreshing never changed.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        synchronized(this) {
            // ORing keeps a pending reset bit 0x2, so a setRefreshing() right after
            // invalidateAll() leaves both bits set for the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean refreshingGetter = refreshing;
        int refreshingRecyclerViewVISIBLERecyclerViewGONE = 0;
        int refreshingEmptyListViewGONEViewVISIBLE = 0;

        // Example: after setRefreshing(false) the flags are 0x1, and 0x1 & 0x3 is nonzero. The
        // empty layout then gets View.VISIBLE and the list View.GONE. With no bit set, both views
        // keep their current visibility.
        if ((dirtyFlags & 0x3L) != 0) {
                if (refreshingGetter) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            // read refreshing ? View.VISIBLE : View.GONE
            refreshingRecyclerViewVISIBLERecyclerViewGONE = ((refreshingGetter) ? (View.VISIBLE) : (View.GONE));
            // read refreshing ? View.GONE : View.VISIBLE
            refreshingEmptyListViewGONEViewVISIBLE = ((refreshingGetter) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.emptyLayout.setVisibility(refreshingEmptyListViewGONEViewVISIBLE);
            this.recyclerView.setVisibility(refreshingRecyclerViewVISIBLERecyclerViewGONE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
