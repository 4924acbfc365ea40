/*
 * Binds a LinearLayout root holding a ViewPager2 at slot 1, a RadioGroup at slot 2 and an
 * ImageView at slot 3. The public constructor sizes the mapped array at 4, and the private
 * constructor passes only the radio group and the pager to the base class. No variables are bound,
 * so one dirty flag carries the state: construction and invalidateAll set it to 1 and request a
 * rebind, and executeBindings sets it back to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerBinding extends RadioPagerBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    // Binding index of each view with an id in the layout
    static {
        sViewsWithIds.put(com.js.ll.R.id.view_pager2, 1);
        sViewsWithIds.put(com.js.ll.R.id.dot_Group, 2);
        sViewsWithIds.put(com.js.ll.R.id.iv_close, 3);
    }

    public ViewPagerBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root at 0 and the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base expects the radio group first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, (RadioGroup) bindings[2], (ViewPager2) bindings[1]);
        ImageView ivClose = (ImageView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(com.js.ll.R.id.dataBinding, this);
        // Leaves the binding dirty with a rebind scheduled, so hasPendingBindings is true until
        // the first executeBindings.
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
