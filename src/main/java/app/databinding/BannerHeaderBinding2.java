/*
 * Binds a header layout with a title, a banner, a tab indicator and a pager. The constructor finds
 * the views by id, passes four of them to the base binding and tags the root with this binding.
 * The layout has no variables or listeners, so the dirty flags only record whether the first pass
 * has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class BannerHeaderBinding2 extends BannerHeaderBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // All six views are found by id; slot 0, the root ConstraintLayout, is filled from its
        // tag, which gives seven slots in total.
        sViewsWithIds.put(com.js.ll.R.id.tv_title, 1);
        sViewsWithIds.put(com.js.ll.R.id.iv_publish, 2);
        sViewsWithIds.put(com.js.ll.R.id.banner, 3);
        sViewsWithIds.put(com.js.ll.R.id.rl_title, 4);
        sViewsWithIds.put(com.js.ll.R.id.magic_indicator, 5);
        sViewsWithIds.put(com.js.ll.R.id.view_pager, 6);
    }

    public BannerHeaderBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private BannerHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Banner) bindings[3]
            , (MagicIndicator) bindings[5]
            , (TextView) bindings[1]
            , (ViewPager) bindings[6]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.js.ll.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks the single full-rebind state; hasPendingBindings stays true until
                // executeBindings clears it.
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
        // Nothing is bound here, and clearing the flags is the only effect, so repeated calls are
        // harmless.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
