/*
 * Binds a layout with a single title text found by id and passes it to the parent. The constructor
 * maps 2 slots, clears the root tag, registers itself on the root and schedules one pass. That
 * pass only resets dirtyFlags, because there are no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TitleBinding extends BaseTextViewBinding {

    // Maps layout view ids to their slots in the bindings array
    public static final SparseIntArray VIEW_IDS;
    static {
        // The root is slot 0 and the title id takes slot 1, so mapBindings needs 2 slots.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.js.ll.R.id.tv_title, 1);
    }

    /**
     * All bits set until invalidateAll replaces the value with 0x1.
     */
    public long dirtyFlags = -1L;

    public TitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }
    private TitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers the binding on the root under the dataBinding key so it can be found again.
        root.setTag(com.js.ll.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * There are no expressions, so a pass just clears the flags under the lock.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from invalidateAll until the next pass runs.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
