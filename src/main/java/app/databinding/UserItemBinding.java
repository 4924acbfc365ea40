/*
 * Wraps a layout rooted in a ConstraintLayout with iv_icon, tv_name and tv_num views, in a binding
 * object that takes no variables. The public constructor maps those views into slots. The private
 * one passes them to the superclass in table order, tags the root with this binding and calls
 * invalidateAll. That call sets the dirty flag and requests a rebind, and executeBindings only
 * clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.js.ll.component.view.PhotoView;

public final class UserItemBinding extends PhotoTextBinding {

    /**
     * View id to slot index for mapBindings; slot 0 is the root.
     */
    public static final SparseIntArray viewIndexById;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexById = sparseIntArray;
        sparseIntArray.put(com.js.ll.R.id.iv_icon, 1);
        sparseIntArray.put(com.js.ll.R.id.tv_name, 2);
        sparseIntArray.put(com.js.ll.R.id.tv_num, 3);
    }

    /**
     * Four slots: the root plus the three ids in the table.
     */
    public UserItemBinding(DataBindingComponent bindingComponent, View view) {
        // Maps the layout's views by index before handing them to the superclass.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIndexById));
    }

    private UserItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 1, 2 and 3 go in table order: iv_icon as PhotoView, then tv_name and tv_num.
        super(bindingComponent, view, (PhotoView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Ties this binding to its root view so it can be fetched from that view.
        view.setTag(com.js.ll.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Writes 1 over any earlier value; hasPendingBindings then reports true until
            // executeBindings runs.
            this.dirtyFlags = 1L;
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
