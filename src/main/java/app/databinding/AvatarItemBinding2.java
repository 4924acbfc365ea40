/*
 * Binds a layout whose root ConstraintLayout holds one PictureView, which it passes up to
 * PictureItemBinding2. The constructor maps the view tree into a two-slot array, registers this
 * binding on the root and calls invalidateAll. There are no layout variables, so the rebind cycle
 * is only flag bookkeeping: invalidateAll sets bit 1 and requests a rebind, and executeBindings
 * clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.js.ll.R;
import com.js.ll.component.view.PictureView;

public final class AvatarItemBinding2 extends PictureItemBinding2 {
    /**
     * Starts at -1 (all bits set), so hasPendingBindings reports true until the first
     * executeBindings; invalidateAll then narrows it to bit 1.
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
        // Slot 0 of the mapped array is the root view and iv_head takes slot 1, which is why
        // mapBindings is asked for 2 slots.
        viewIndexes.put(R.id.iv_head, 1);
    }

    public AvatarItemBinding2(final androidx.databinding.DataBindingComponent component, final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, viewIndexes));
    }

    private AvatarItemBinding2(final androidx.databinding.DataBindingComponent component, final View root, final Object[] bindings) {
        super(component, root, (PictureView)bindings[1]);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        // Tagging the root with this binding lets data binding find the binding from the view
        // later.
        root.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
