/*
 * Wraps a layout rooted in a ConstraintLayout that contains fl_local, fl_content and
 * navigation_bars, in a binding object that takes no variables. The public constructor maps the
 * views into slots. The private one gives two of them to the superclass, tags the root with this
 * binding and calls invalidateAll to request a rebind. executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.js.ll.component.view.LocalFrameLayout;

public final class LocalFrameBinding extends OverlayBinding {

    /**
     * Slot index for each view id in the array that mapBindings fills.
     */
    public static final SparseIntArray viewIndexById;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexById = sparseIntArray;
        sparseIntArray.put(com.js.ll.R.id.fl_local, 1);
        sparseIntArray.put(com.js.ll.R.id.fl_content, 2);
        sparseIntArray.put(com.js.ll.R.id.navigation_bars, 3);
    }

    /**
     * Four slots: slot 0 for the root, then one for each of the three ids.
     */
    public LocalFrameBinding(DataBindingComponent bindingComponent, View view) {
        // Maps the layout's views by index before handing them to the superclass.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIndexById));
    }

    private LocalFrameBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 (fl_local) is cast to LocalFrameLayout and slot 3 (navigation_bars) is passed as
        // a plain View.
        super(bindingComponent, view, (LocalFrameLayout) bindings[1], (View) bindings[3]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view.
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
            // Replaces any earlier value with 1 rather than or-ing in a bit.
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
