/*
 * Binds a pull-to-refresh list: the RefreshLayout is the root and its RecyclerView is found by id.
 * No expressions are bound, so the only behavior is the dirty flag cycle of invalidateAll followed
 * by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.example.album.view.LoadMoreRecyclerView;
import com.js.ll.component.view.RefreshLayout;

public final class RecyclerRefreshBinding extends ListRefreshBinding2  {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        // Only the list needs an id lookup; the root always sits in slot 0, so mapBindings gets 2
        // slots.
        viewIdMap.put(com.js.ll.R.id.recycler_view, 1);
    }

    public RecyclerRefreshBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    // Receives the views mapped from the root layout.
    private RecyclerRefreshBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] map) {
        // The refresh layout comes from slot 0 because it is the root view itself.
        super(bindingComponent, root, (LoadMoreRecyclerView) map[1], (RefreshLayout) map[0]);
        refreshLayout.setTag(null);
        root.setTag(com.js.ll.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With nothing bound, the pass only clears the flags.
            this.dirtyFlags = 0L;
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
            // Bit 1 is the only dirty state this class uses.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
