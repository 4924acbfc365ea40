/*
 * Binds the views of a gift message row that has no variables. The static table gives each of
 * eight view ids a slot from 1 to 8. The public constructor has the data binding library collect
 * the views into a nine-slot array, with the root at slot 0, and the private constructor hands
 * them to the base class. The only state is the dirty flag: construction and invalidateAll set it
 * to 1 and schedule a rebind, executeBindings clears it to 0, and hasPendingBindings reports
 * whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

public final class GiftMessageItemBinding extends ProfileBinding2  {
    /**
     * Maps each layout view id to its slot in the array that mapBindings fills; the root is read
     * from slot 0 and needs no entry.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at -1, which marks everything dirty, until the constructor's invalidateAll sets it to
     * 1; it is read and written under the lock on this.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(com.js.ll.R.id.tv_time, 1);
        viewIdMap.put(com.js.ll.R.id.iv_head, 2);
        viewIdMap.put(com.js.ll.R.id.ll_content, 3);
        viewIdMap.put(com.js.ll.R.id.tv_text, 4);
        viewIdMap.put(com.js.ll.R.id.iv_gift, 5);
        viewIdMap.put(com.js.ll.R.id.tv_price, 6);
        viewIdMap.put(com.js.ll.R.id.bt_send_gift, 7);
        viewIdMap.put(com.js.ll.R.id.tv_read, 8);
    }

    public GiftMessageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 9 is the array size: the root at slot 0 plus the eight mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    // Receives the views mapped from the root layout.
    private GiftMessageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] map) {
        // The base takes views in a different order from their slots, as the chat list reads them:
        // send button 7, head 2, gift 5, content 3, text 4, price 6, read 8, time 1.
        super(bindingComponent, root, (Button) map[7], (PictureView) map[2], (PictureView) map[5], (LinearLayout) map[3], (TextView) map[4], (TextView) map[6], (TextView) map[8], (TextView) map[1]);
        ((ConstraintLayout) map[0]).setTag(null);
        // Storing the binding under the dataBinding id lets it be looked up again from the root
        // view alone.
        root.setTag(com.js.ll.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no variables to push into views, a rebind only clears the flag, so pending work
            // ends here.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        // Rebinding is scheduled rather than run at once; until it runs, hasPendingBindings stays
        // true.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is declined with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
