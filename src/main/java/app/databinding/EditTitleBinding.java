/*
 * Binds a layout rooted at a LinearLayout. Views are mapped by id into a slot array, the EditText
 * and the count TextView go to InputFieldBinding, and the binding registers itself on the root.
 * The layout binds no expressions, so the dirty-flag methods only track whether a rebind was
 * requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class EditTitleBinding extends InputFieldBinding {

    /**
     * Maps view ids to slots in the array returned by mapBindings; slot 0 is the root, so the
     * largest slot, 3, gives an array size of 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.js.ll.R.id.tv_edit_title, 1);
        sViewsWithIds.put(com.js.ll.R.id.et_input, 2);
        sViewsWithIds.put(com.js.ll.R.id.tv_count, 3);
    }
    public long mDirtyFlags = -1L;

    public EditTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private EditTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (et_input) and slot 3 (tv_count) go to the superclass; either cast throws
        // ClassCastException if the layout changes those views' types.
        super(bindingComponent, root, (EditText) bindings[2]
            , (TextView) bindings[3]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(com.js.ll.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
