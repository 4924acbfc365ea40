/*
 * Binds a photo cell with a PictureView and a delete ImageView, which sit in slots 1 and 2 after
 * the root ConstraintLayout. Both are passed to PictureItemBinding with the delete icon first.
 * There are no variables: invalidateAll sets one dirty bit and requests a rebind, and
 * executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.js.ll.R;
import com.js.ll.component.view.PictureView;

public final class PhotoItemBinding extends PictureItemBinding {
    /**
     * -1 keeps hasPendingBindings true until the first pass.
     */
    public long mDirtyFlags = -1L;
    public static final SparseIntArray viewIndexes;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        } 
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        } 
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.iv_photo, 1);
        // Two named ids plus root slot 0 give the size 3 used by mapBindings.
        viewIndexes.put(R.id.iv_delete, 2);
    }

    public PhotoItemBinding(final androidx.databinding.DataBindingComponent component, final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, viewIndexes));
    }

    private PhotoItemBinding(final androidx.databinding.DataBindingComponent component, final View root, final Object[] bindings) {
        // Slot 2 (the delete icon) goes first and slot 1 (the photo) second, matching the
        // superclass parameters.
        super(component, root, (ImageView)bindings[2], (PictureView)bindings[1]);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        // Registers the binding on its root view.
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
