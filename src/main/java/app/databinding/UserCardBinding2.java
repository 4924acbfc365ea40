/*
 * Binds a seven-view card layout with a ConstraintLayout root for the base class, which keeps each
 * view in a final field. The id table gives the views slots 1 to 7, mapBindings fills an array of
 * 8 with the root at 0, and the private constructor reorders the slots to fit the base's
 * parameters. No variables or observed fields exist, so the lifecycle is one dirty flag: set on
 * construction or invalidateAll, cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.OnlineStatusView;
import com.js.ll.component.view.PictureView;

public final class UserCardBinding2 extends VideoPriceItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    // Binding index of each view with an id in the layout
    static {
        sViewsWithIds.put(com.js.ll.R.id.iv_head, 1);
        sViewsWithIds.put(com.js.ll.R.id.tv_hot_degree, 2);
        sViewsWithIds.put(com.js.ll.R.id.tv_online_status, 3);
        sViewsWithIds.put(com.js.ll.R.id.tv_name, 4);
        sViewsWithIds.put(com.js.ll.R.id.tv_origin_price, 5);
        sViewsWithIds.put(com.js.ll.R.id.tv_price, 6);
        sViewsWithIds.put(com.js.ll.R.id.tv_video, 7);
    }

    public UserCardBinding2(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root at 0 and the seven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private UserCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the base's parameter order, which swaps slots 3 and 4: the name text from slot 4
        // comes before the OnlineStatusView from slot 3.
        super(bindingComponent, root, (PictureView) bindings[1], (TextView) bindings[2], (TextView) bindings[4],
                (OnlineStatusView) bindings[3], (TextView) bindings[5], (TextView) bindings[6],
                (TextView) bindings[7]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.js.ll.R.id.dataBinding, this);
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
        // Schedules executeBindings, which here only resets the flag to 0.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever marks the binding dirty.
        return false;
    }
}
