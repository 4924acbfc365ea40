/*
 * Binds a goods item layout. Eight id-listed views and the root ConstraintLayout fill a nine-slot
 * array, and the eight views go to the parent in its parameter order. The binding holds no
 * variables, so its dirty flag only tracks whether a first pass is still due: invalidateAll() sets
 * it to 1 and executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.js.ll.R;
import com.js.ll.component.view.OnlineStatusView;
import com.js.ll.component.view.PictureView;

public final class ItemGoodsBinding extends ProfileItemBinding {

    /**
     * Lists slots 1 to 8 by id, for example tv_price in slot 5. Slot 0, the root, has no entry.
     */
    public static final SparseIntArray viewIds;

    public long mDirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_head, 1);
        viewIds.put(R.id.iv_online, 2);
        viewIds.put(R.id.tv_name, 3);
        viewIds.put(R.id.tv_origin_price, 4);
        viewIds.put(R.id.tv_price, 5);
        viewIds.put(R.id.tv_hot_degree, 6);
        viewIds.put(R.id.tv_online_status, 7);
        viewIds.put(R.id.tv_audio, 8);
    }

    public ItemGoodsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIds));
    }

    // The views are looked up once and passed on here.
    private ItemGoodsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Example: the parent's third parameter is the TextView from slot 8 (tv_audio), and the
        // OnlineStatusView comes from slot 7 (tv_online_status). The order must match the parent
        // constructor exactly.
        super(bindingComponent, view, (PictureView) bindings[1], (ImageView) bindings[2], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[3], (OnlineStatusView) bindings[7], (TextView) bindings[4], (TextView) bindings[5]);
        // This -1 does not last: invalidateAll() below sets the flags to 1.
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Lets this binding be found from its root view under the dataBinding key.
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
