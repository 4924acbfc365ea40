/*
 * Binds a ConstraintLayout whose icon view sits at slot 1 and day label at slot 2. The public
 * constructor has mapBindings fill a three-slot array, and the private one passes both views to
 * the base in slot order. With no variables, the binding's state is only the dirty flag: set by
 * construction and invalidateAll, cleared by executeBindings, and read by hasPendingBindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PhotoView;

public final class DayIconItemBindingImpl extends DayIconItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 until the constructor's invalidateAll sets it to 1; guarded by the lock on this.
     */
    public long dirtyFlags = -1L;

    // Binding index of each view with an id in the layout
    static {
        sViewsWithIds.put(com.js.ll.R.id.iv_icon, 1);
        sViewsWithIds.put(com.js.ll.R.id.tv_x_day, 2);
    }

    public DayIconItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root at 0 and the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DayIconItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (PhotoView) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.js.ll.R.id.dataBinding, this);
        // Placed after the tag calls so a rebind is requested only once the binding is fully set
        // up.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The rebind is only requested here; executeBindings later clears the flag.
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
