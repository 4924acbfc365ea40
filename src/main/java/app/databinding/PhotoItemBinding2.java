/*
 * Maps the inflated day cell's views into the parent's two fields and keeps only a dirty flag,
 * since there are no variables to bind. Every rebind just clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.js.ll.R;
import com.js.ll.component.view.PictureView;

/**
 * Day cell of the sign-in reward strip: tv_x_day in slot 1, iv_icon in slot 2 and the root
 * LinearLayout in slot 0. It binds no variables.
 */
public final class PhotoItemBinding2 extends PhotoItemBaseBinding {
    /**
     * Read by mapBindings to place tv_x_day and iv_icon at their slots in the array it returns.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * -1 has every bit set, so the binding counts as pending from creation until the first
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tv_x_day, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
    }

    public PhotoItemBinding2(DataBindingComponent bindingComponent, View root) {
        // 3 is the size of the returned array: the root plus the two views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PhotoItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (PictureView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a rebind only clears the flag, and hasPendingBindings then
            // returns false.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 marks a full rebind as pending; requestRebind schedules executeBindings, which
            // clears the flag again.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
