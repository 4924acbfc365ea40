/*
 * Binds a grid cell layout with a RelativeLayout root and five id-mapped child views, and binds no
 * data. The constructor maps the views into a six-slot array, gives four of them to the base
 * binding, keeps the root in mboundView0 and marks the binding dirty. executeBindings() just
 * clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.R;
import com.js.ll.component.view.PictureView;

public final class GiftGridItemBinding extends InfoBaseBinding {

    /**
     * The five child ids take slots 1 to 5. Slot 0 is the root, which gives the array length 6
     * used below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.grid_item_price, 1);
        sViewsWithIds.put(R.id.tv_gift_name, 2);
        sViewsWithIds.put(R.id.grid_item_img, 3);
        sViewsWithIds.put(R.id.tv_expired_in_day, 4);
        sViewsWithIds.put(R.id.tv_giftNum, 5);
    }

    public final RelativeLayout mboundView0;

    public long dirtyFlags = -1L;

    public GiftGridItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private GiftGridItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so slot 3 comes first, then slots 1, 4
        // and 2.
        super(bindingComponent, root
            , (PictureView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root view's tag before the root is tagged with this binding under
        // R.id.dataBinding.
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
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
