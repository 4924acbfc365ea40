/*
 * Binds a message detail layout rooted at a ConstraintLayout. mapBindings fills eight slots from
 * sViewsWithIds, seven of them go to MessageBaseBinding, and the binding registers itself on the
 * root under the dataBinding key. No expression is bound, so each rebind just clears the single
 * pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.CountdownImageView;
import com.js.ll.component.view.PictureView;

public final class MessageDetailBinding extends MessageBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.js.ll.R.id.tv_time, 1);
        sViewsWithIds.put(com.js.ll.R.id.iv_head, 2);
        sViewsWithIds.put(com.js.ll.R.id.cl_content, 3);
        sViewsWithIds.put(com.js.ll.R.id.iv_error, 4);
        sViewsWithIds.put(com.js.ll.R.id.tv_content, 5);
        sViewsWithIds.put(com.js.ll.R.id.tv_diamond, 6);
        sViewsWithIds.put(com.js.ll.R.id.tv_read, 7);
    }
    public long mDirtyFlags = -1L;

    public MessageDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    /**
     * Slot 3 (cl_content) becomes contentLayout, 4 (iv_error) errorIcon and 2 (iv_head)
     * headPicture; slots 5, 6 and 7 become the content, diamond and read texts, and slot 1
     * (tv_time) becomes timeText. The ConstraintLayout cast on slot 0 throws if the layout root
     * changes type.
     */
    private MessageDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 
        (ConstraintLayout) bindings[3], 
        (CountdownImageView) bindings[4], 
        (PictureView) bindings[2], 

        (TextView) bindings[5], 
        (TextView) bindings[6], 
        (TextView) bindings[7], 
        (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.js.ll.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * True from invalidateAll() until the next executeBindings().
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
