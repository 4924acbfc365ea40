/*
 * Binds a layout of one PictureView under a ConstraintLayout root, with no data variables.
 * mapBindings() fills a two-slot array and slot 1 goes to PictureBinding as pictureView. The
 * root's tag is cleared, the binding is stored on the root, and invalidateAll() marks it pending.
 * executeBindings() only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.js.ll.R;
import com.js.ll.component.view.PictureView;

public final class PictureIconBinding extends PictureBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_icon, 1);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll() replaces that with 0x1, and
     * executeBindings() brings it to 0.
     */
    public long dirtyFlags = -1L;

    public PictureIconBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The length 2 covers the root in slot 0 and the icon in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private PictureIconBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (PictureView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Marks the binding pending with bit 0x1. hasPendingBindings() then reports true until executeBindings() clears it.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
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
