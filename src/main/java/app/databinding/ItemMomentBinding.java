/*
 * Maps six id-listed views and the root ConstraintLayout of a moment item into a seven-slot array,
 * then passes the six views to the parent. The dirty flag is a single bit. invalidateAll()
 * replaces the constructor's -1 with 1 and requests a rebind, and the first executeBindings()
 * resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.js.ll.R;
import com.js.ll.component.view.PictureView;

/**
 * Binds a moment item. With no bound variables, executeBindings() only clears the flags and writes no views.
 */
public final class ItemMomentBinding extends PictureTextBinding {

    /**
     * Lists slots 1 to 6 by id. For example, iv_content goes to slot 5, which the parent receives
     * first.
     */
    public static final SparseIntArray viewIds;

    public long mDirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_head, 1);
        viewIds.put(R.id.tv_nickname, 2);
        viewIds.put(R.id.tv_action, 3);
        viewIds.put(R.id.tv_time, 4);
        viewIds.put(R.id.iv_content, 5);
        viewIds.put(R.id.tv_content, 6);
    }

    public ItemMomentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIds));
    }

    // The views are looked up once and passed on here.
    private ItemMomentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The two PictureViews come first: the content image from slot 5, then the head from slot
        // 1. The action, content, nickname and time texts follow from slots 3, 6, 2 and 4.
        super(bindingComponent, view, (PictureView) bindings[5], (PictureView) bindings[1], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[4]);
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the same lock as the writers keeps this check consistent with a
            // concurrent executeBindings().
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
