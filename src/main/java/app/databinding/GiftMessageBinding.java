/*
 * Binds a gift message layout rooted at a ConstraintLayout. mapBindings fills a four-slot array,
 * and the constructor passes three slots to GiftBaseBinding, clears the root's plain tag and
 * stores itself under the dataBinding key on the root. invalidateAll() then sets the pending flag
 * and schedules a rebind, and that rebind only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PhotoView;
import com.js.ll.component.view.PictureView;

public final class GiftMessageBinding extends GiftBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.js.ll.R.id.iv_head, 1);
        sViewsWithIds.put(com.js.ll.R.id.tv_content, 2);
        sViewsWithIds.put(com.js.ll.R.id.iv_gift, 3);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll() replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;

    public GiftMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    /**
     * Slots do not follow argument order: slot 3 (iv_gift) becomes giftView, slot 1 (iv_head)
     * becomes headView and slot 2 (tv_content) becomes contentText, so renumbering sViewsWithIds
     * means updating these indices too.
     */
    private GiftMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 
        (PhotoView) bindings[3], 
        (PictureView) bindings[1], 

        (TextView) bindings[2]);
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
            // 0x1 is the only flag; executeBindings() clears it without touching any view.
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
