/*
 * Binds a dialog layout with a head PictureView, a close ImageView and a status TextView, mapped
 * into a four-slot array. The picture and the text are passed to PhotoTextBinding2. There are no
 * variables, so invalidateAll sets a single dirty bit and requests a rebind, and executeBindings
 * only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.js.ll.R;
import com.js.ll.component.view.PictureView;

public final class CheckingDialogBinding extends PhotoTextBinding2 {
    /**
     * Starts at -1 so that hasPendingBindings is true before the first pass.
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
        viewIndexes.put(R.id.iv_head, 1);
        // Indices 1 to 3 follow slot 0, the root ConstraintLayout, which gives the size 4 passed
        // to mapBindings.
        viewIndexes.put(R.id.iv_close, 2);
        viewIndexes.put(R.id.tv_checking, 3);
    }

    public CheckingDialogBinding(final androidx.databinding.DataBindingComponent component, final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, viewIndexes));
    }

    private CheckingDialogBinding(final androidx.databinding.DataBindingComponent component, final View root, final Object[] bindings) {
        // bindings[1] and bindings[3] must match the PictureView and TextView positions set in
        // viewIndexes.
        super(component, root, (PictureView)bindings[1], (TextView)bindings[3]);
        final ImageView imageView = (ImageView)bindings[2];
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        // Lets data binding find this binding from the root view.
        root.setTag(R.id.dataBinding, (Object)this);
        // Marks the binding dirty so the first rebind runs executeBindings.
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
