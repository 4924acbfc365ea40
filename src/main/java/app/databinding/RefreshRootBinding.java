/*
 * Binds a refreshable list whose root view is the RefreshLayout at slot 0, holding a
 * ConstraintLayout, an EmptyLayout and a LoadMoreRecyclerView. setRefreshing stores the flag, sets
 * dirty bit 1 and requests a rebind, and invalidateAll sets bit 2. executeBindings copies and
 * clears the flags under the lock. If either low bit was set, it hides one of emptyLayout and
 * recyclerView with GONE and leaves the other visible.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.js.ll.R;
import com.js.ll.component.view.EmptyLayout;
import com.js.ll.component.view.LoadMoreRecyclerView;
import com.js.ll.component.view.RefreshLayout;

public final class RefreshRootBinding extends RefreshContentBinding {
    /**
     * Holds the default 0 until the constructor sets -1 after super returns; invalidateAll then
     * narrows it to 2.
     */
    public long mDirtyFlags;
    public static final SparseIntArray viewIndexes;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long changedFlags;
        int listVisibility;
        int emptyVisibility;
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setRefreshing call made during the pass
            // marks a new rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final boolean refreshing = this.refreshing;
        // Bit 1 (refreshing changed) and bit 2 (invalidateAll) are the only bits that decide
        // whether views update.
        changedFlags = (dirtyFlags & 0x3L);
        emptyVisibility = 0;
        listVisibility = 0;
        if (changedFlags != 0L) {
            if (changedFlags != 0L) {
                // The bits added here lie outside the 0x3 mask tested below, so they do not affect
                // whether views are updated.
                if (refreshing) {
                    dirtyFlags |= 0x8L;
                    changedFlags = 0x20L;
                }
                else {
                    dirtyFlags |= 0x4L;
                    changedFlags = 0x10L;
                }
                dirtyFlags |= changedFlags;
            }
            // Example: refreshing true gives emptyVisibility 8 and listVisibility 0, so the list
            // stays visible during a refresh; false gives emptyLayout 0 and recyclerView 8.
            if (refreshing) {
                emptyVisibility = 8;
            }
            else {
                listVisibility = 8;
            }
        }
        // With neither low bit set, both views keep their current visibility.
        if ((dirtyFlags & 0x3L) != 0L) {
            this.emptyLayout.setVisibility(emptyVisibility);
            this.recyclerView.setVisibility(listVisibility);
        }
    }

    @Override
    public final void setRefreshing(final boolean refreshing) {
        this.refreshing = refreshing;
        synchronized (this) {
            // OR-ing keeps any bit 2 left by a pending invalidateAll.
            this.mDirtyFlags |= 0x1L;
        }
        // notifyChange alerts observers of the binding, and requestRebind schedules
        // executeBindings.
        this.notifyChange();
        super.requestRebind();
    }

    static {
        (viewIndexes = new SparseIntArray()).put(R.id.cl_root, 3);
    }

    public RefreshRootBinding(final androidx.databinding.DataBindingComponent component, final View root) {
        // Slots 0 to 2 hold the RefreshLayout, the EmptyLayout and the list, and cl_root is at 3,
        // so four slots are mapped.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, RefreshRootBinding.viewIndexes));
    }

    private RefreshRootBinding(final androidx.databinding.DataBindingComponent component, final View root, final Object[] bindings) {
        // The casts follow the superclass parameter order (3, 1, 2, 0), and each must match the
        // view type at its slot.
        super(component, root, (ConstraintLayout)bindings[3], (EmptyLayout)bindings[1], (LoadMoreRecyclerView)bindings[2], (RefreshLayout)bindings[0]);
        // Setting -1 makes everything dirty before invalidateAll narrows the flags.
        this.mDirtyFlags = -1L;
        this.emptyLayout.setTag((Object)null);
        this.recyclerView.setTag((Object)null);
        this.refreshLayout.setTag((Object)null);
        // Registers this binding on the root so data binding can find it from the view.
        root.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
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
