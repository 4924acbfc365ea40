/*
 * Binds a nine-view layout with a ConstraintLayout root: a text input with a clear image, a second
 * ConstraintLayout holding a FlowLayout, an EmptyLayout and a LoadMoreRecyclerView, plus two text
 * views. The public constructor has mapBindings collect the views by the id table, and the private
 * constructor passes seven of them to the base class in the base's parameter order. Nothing is
 * bound from variables, so the lifecycle comes down to one dirty flag, set on construction or
 * invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.EmptyLayout;
import com.js.ll.component.view.FlowLayout;
import com.js.ll.component.view.LoadMoreRecyclerView;

public final class SearchBinding extends ContentBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 until the constructor's invalidateAll sets it to 1; guarded by the lock on this.
     */
    public long dirtyFlags = -1L;

    // Binding index of each view with an id in the layout
    static {
        sViewsWithIds.put(com.js.ll.R.id.et_input, 1);
        sViewsWithIds.put(com.js.ll.R.id.iv_clear_input, 2);
        sViewsWithIds.put(com.js.ll.R.id.tv_search, 3);
        sViewsWithIds.put(com.js.ll.R.id.cl_search_history, 4);
        sViewsWithIds.put(com.js.ll.R.id.tv_clear, 5);
        sViewsWithIds.put(com.js.ll.R.id.flow_search_history, 6);
        sViewsWithIds.put(com.js.ll.R.id.empty_layout, 7);
        sViewsWithIds.put(com.js.ll.R.id.recyclerView, 8);
    }

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root at 0 and the eight mapped ids at 1 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, and slot 4 are both ConstraintLayouts and go first; after them the
        // base's order takes slots 7, 1, 6, 2 and 8, not ascending slot order.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[4],
                (EmptyLayout) bindings[7], (EditText) bindings[1], (FlowLayout) bindings[6],
                (ImageView) bindings[2], (LoadMoreRecyclerView) bindings[8]);
        TextView tvClear = (TextView) bindings[5];
        TextView tvSearch = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.js.ll.R.id.dataBinding, this);
        // Marks the binding dirty and schedules executeBindings, which for this layout only clears
        // the flag.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or any invalidateAll until executeBindings resets the flag to
            // 0.
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so any variable id is declined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
