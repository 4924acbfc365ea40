/*
 * Binds a three-view gift message layout with a ConstraintLayout root: a PictureView at slot 1, a
 * TextView at slot 2 and a PhotoView at slot 3. The public constructor sizes the mapped array at
 * 4, and the private one passes the views to the base class in its own parameter order. A dirty
 * flag alone tracks rebind state: construction and invalidateAll set it, executeBindings clears
 * it, and hasPendingBindings checks it under the lock on this.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PhotoView;
import com.js.ll.component.view.PictureView;

public final class GiftMessageItemBindingImpl extends GiftMessageItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    // Binding index of each view with an id in the layout
    static {
        sViewsWithIds.put(com.js.ll.R.id.iv_head, 1);
        sViewsWithIds.put(com.js.ll.R.id.tv_content, 2);
        sViewsWithIds.put(com.js.ll.R.id.iv_gift, 3);
    }

    public GiftMessageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root at 0 and the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private GiftMessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the PhotoView first, so the order is slot 3, then 1, then 2.
        super(bindingComponent, root, (PhotoView) bindings[3], (PictureView) bindings[1], (TextView) bindings[2]);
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
        // Schedules executeBindings, which only resets the flag to 0.
        requestRebind();
    }
}
