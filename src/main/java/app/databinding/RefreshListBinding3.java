/*
 * Binds a refreshable list layout whose refreshing flag decides whether the empty layout or the
 * list is shown. setRefreshing() sets bit 0x1 and invalidateAll() sets bit 0x4, and either one
 * schedules executeBindings(). executeBindings() reads refreshing and sets both visibilities in
 * one pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.js.ll.R;
import com.js.ll.component.view.EmptyLayout;
import com.js.ll.component.view.LoadMoreRecyclerView;
import com.js.ll.component.view.RefreshLayout;

/**
 * Shows either the empty layout or the list, depending on refreshing. Bit 0x1 marks a new
 * refreshing value, and bit 0x4 marks a full reset from invalidateAll().
 */
public final class RefreshListBinding3 extends RefreshListBaseBinding {

    public long dirtyFlags = -1L;

    public RefreshListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so the three slots come from the views' binding tags. The casts
        // take slot 0 as the root refresh layout, slot 1 as the empty layout and slot 2 as the
        // list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private RefreshListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            // Replaces the flags rather than ORing into them, which drops any pending 0x1. Bit 0x4
            // alone still passes the 0x5 test, so the views are refreshed from the current flag.
            dirtyFlags = 0x4L;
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
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setRefreshing() that lands during
            // this pass sets 0x1 again and schedules another rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean refreshingGetter = refreshing;
        int refreshingEmptyListViewGONEViewVISIBLE = 0;
        int refreshingRecyclerViewVISIBLERecyclerViewGONE = 0;

        // The mask 0x5 catches bit 0x1 (new value) or bit 0x4 (reset). Example: refreshing true
        // gives the empty layout View.GONE and the list View.VISIBLE, and false gives the reverse,
        // so exactly one of the two is shown.
        if ((dirtyFlags & 0x5L) != 0) {
                if (refreshingGetter) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            // read refreshing ? View.GONE : View.VISIBLE
            refreshingEmptyListViewGONEViewVISIBLE = ((refreshingGetter) ? (View.GONE) : (View.VISIBLE));
            // read refreshing ? View.VISIBLE : View.GONE
            refreshingRecyclerViewVISIBLERecyclerViewGONE = ((refreshingGetter) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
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
