/*
 * Binds a layout with no mapped ids, keeping only its root ConstraintLayout and the same
 * dirty-flag handling as the other bindings. Construction tags the root with this binding and
 * requests a rebind, and executeBindings just clears the flag.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.js.ll.R;

public final class PlaceholderBinding2 extends BaseEmptyBinding {

    public long dirtyFlags = -1L;

    public PlaceholderBinding2(DataBindingComponent component, View root) {

        // One slot and a null id map: mapBindings records only the root, in slot 0, which the
        // private constructor then reads.
        this(component, root, mapBindings(component, root, 1, null, null));
    }

    /** 由映射出的视图数组完成构造 */
    private PlaceholderBinding2(DataBindingComponent component, View root, Object[] bindings) {

        super(root, component);
        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 1L;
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
