/*
 * Wraps a layout holding the iv_head and iv_check views in a binding object that takes no
 * variables. The public constructor collects the views into a slot array. The private one passes
 * two slots to the superclass, tags the root view with this binding and then calls invalidateAll
 * to ask for a rebind. executeBindings only clears the dirty flag, because no view here receives
 * data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.js.ll.component.view.PictureView;

public final class AvatarItemBinding extends ImagePictureBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for the
     * root.
     */
    public static final SparseIntArray viewIndexById;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexById = sparseIntArray;
        sparseIntArray.put(com.js.ll.R.id.iv_head, 1);
        sparseIntArray.put(com.js.ll.R.id.iv_check, 2);
    }

    /**
     * The count 3 is one slot for the root plus one for each id in the table.
     */
    public AvatarItemBinding(DataBindingComponent bindingComponent, View view) {
        // Maps the layout's views by index before handing them to the superclass.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIndexById));
    }

    private AvatarItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 (iv_check) and slot 1 (iv_head) go to the superclass in that order, not in table
        // order.
        super(bindingComponent, view, (ImageView) bindings[2], (PictureView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets this binding be looked up later from its root view.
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
