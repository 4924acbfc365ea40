/*
 * Binds a gift message list item. Seven id-listed views and the root ConstraintLayout are mapped
 * into an eight-slot array, and every view except the root goes to the parent. There are no
 * variables, so invalidateAll() sets flag 1 and executeBindings() only clears it.
 * hasPendingBindings() reports true between those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.js.ll.R;
import com.js.ll.component.view.PictureView;

public final class ItemGiftMessageBinding extends ItemGiftMessageBaseBinding {

    /**
     * Lists the slots for views found by id, 1 through 7. Slot 0, the root, has no entry.
     */
    public static final SparseIntArray viewIds;

    public long mDirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_time, 1);
        viewIds.put(R.id.iv_head, 2);
        viewIds.put(R.id.ll_content, 3);
        viewIds.put(R.id.iv_gift, 4);
        viewIds.put(R.id.tv_diamond, 5);
        viewIds.put(R.id.tv_read, 6);
        viewIds.put(R.id.tv_gift_desc, 7);
    }

    public ItemGiftMessageBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIds));
    }

    // The views are looked up once and passed on here.
    private ItemGiftMessageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slots are reordered to match the parent's parameter list: 4 gift icon, 2 head, 3
        // content, 5 diamond, 7 description, 6 read and 1 time.
        super(bindingComponent, view, (PictureView) bindings[4], (PictureView) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[1]);
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Stores this binding on the root under the dataBinding key, after the root's lookup tag
        // has been cleared just above.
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
