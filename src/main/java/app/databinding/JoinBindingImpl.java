/*
 * Binds a layout with a page indicator, a label, an image and a view pager to its abstract
 * binding. Four view IDs are mapped into a five-slot array, and the constructor passes slots 3, 1,
 * 2 and 4 to the superclass in that order. No variables are bound, so the one dirty bit only marks
 * a pending rebind that executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class JoinBindingImpl extends IndicatorPagerBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.js.ll.R.id.magic_indicator, 1);
        sViewsWithIds.put(com.js.ll.R.id.tv_already_join, 2);
        sViewsWithIds.put(com.js.ll.R.id.iv_join, 3);
        sViewsWithIds.put(com.js.ll.R.id.view_pager, 4);
    }

    public JoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree and places each view whose ID appears in
        // sViewsWithIds at its mapped slot; the array needs 5 entries because the highest slot is
        // 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private JoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[3]
            , (MagicIndicator) bindings[1]
            , (TextView) bindings[2]
            , (ViewPager) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root under R.id.dataBinding, where
        // DataBindingUtil.getBinding looks for it.
        root.setTag(com.js.ll.R.id.dataBinding, this);
        // Ends construction with a rebind already scheduled and hasPendingBindings returning true.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // There are no bound expressions, so the pass only clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x1.
     */
    public long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused because this layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
