/*
 * Binds a ConstraintLayout whose children include a ViewPager2 at slot 1, a RadioGroup at slot 2,
 * a Flow helper at slot 3 and three text views at slots 4 to 6. The public constructor sizes the
 * mapped array at 7, and the private constructor passes the radio group and the pager to the base
 * class, which is all the base takes. No variables exist, so the only state is the dirty flag, set
 * by construction or invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class SharePagerBindingImpl extends RadioPagerBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 until the constructor's invalidateAll sets it to 1; read and written under the lock on
     * this.
     */
    public long dirtyFlags = -1L;

    // Binding index of each view with an id in the layout
    static {
        sViewsWithIds.put(com.js.ll.R.id.view_pager2, 1);
        sViewsWithIds.put(com.js.ll.R.id.dot_Group, 2);
        sViewsWithIds.put(com.js.ll.R.id.flow_share, 3);
        sViewsWithIds.put(com.js.ll.R.id.tv_wx_friend, 4);
        sViewsWithIds.put(com.js.ll.R.id.tv_wx_moment, 5);
        sViewsWithIds.put(com.js.ll.R.id.tv_save_image, 6);
    }

    public SharePagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root at 0 plus six mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SharePagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the radio group before the pager, so slot 2 is passed before slot 1.
        super(bindingComponent, root, (RadioGroup) bindings[2], (ViewPager2) bindings[1]);
        Flow flowShare = (Flow) bindings[3];
        TextView tvSaveImage = (TextView) bindings[6];
        TextView tvWxFriend = (TextView) bindings[4];
        TextView tvWxMoment = (TextView) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.js.ll.R.id.dataBinding, this);
        // Runs last so the flag is set and a rebind is scheduled only after every view is in
        // place.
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
        // Declines every variable id, since the layout has none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
