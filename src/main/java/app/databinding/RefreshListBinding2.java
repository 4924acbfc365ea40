/*
 * Switches between an empty view and a list inside a refresh layout, based on the inherited
 * refreshing field. setRefreshing stores the value, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings takes and clears the flags. When either bit is
 * set, it applies the two visibilities.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.js.ll.R;
import com.js.ll.component.view.EmptyLayout;
import com.js.ll.component.view.LoadMoreRecyclerView;
import com.js.ll.component.view.RefreshLayout;

public final class RefreshListBinding2 extends ListRefreshBinding {

    /**
     * Bit 0x1 marks a changed refreshing value and bit 0x2 a full invalidation; the -1 is replaced
     * by 2 before the constructor returns.
     */
    public long mDirtyFlags = -1L;

    public RefreshListBinding2(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private RefreshListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, (EmptyLayout) bindings[1]
                , (LoadMoreRecyclerView) bindings[2]
                , (RefreshLayout) bindings[0]
                );
        emptyLayout.setTag(null);
        recyclerView.setTag(null);
        refreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means that a setRefreshing call made during the
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean refreshing = false;
        int refreshingViewVISIBLEViewGONE = 0;
        int refreshingViewVISIBLEViewGONE1 = 0;

        // Example: refreshing true gives the list VISIBLE and the empty view GONE; false gives the
        // list GONE and the empty view VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
        // read refreshing
        refreshing = this.refreshing;
        // read (refreshing) ? (View.VISIBLE) : (View.GONE)
        refreshingViewVISIBLEViewGONE = ((refreshing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read (refreshing) ? (View.GONE) : (View.VISIBLE)
        refreshingViewVISIBLEViewGONE1 = ((refreshing) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.emptyLayout.setVisibility(refreshingViewVISIBLEViewGONE1);
            this.recyclerView.setVisibility(refreshingViewVISIBLEViewGONE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending 0x1 bit. Nothing is lost, because executeBindings tests both
            // bits together with mask 0x3.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setRefreshing( boolean refreshing) {
        this.refreshing = refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers that properties changed before the rebind is scheduled.
        notifyChange();
        requestRebind();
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
