/*
 * Binds a layout with an icon, an indicator and a view pager to ImageIndicatorPagerBinding. Five
 * slots are mapped by view id. Slots 2 to 4 fill the superclass's icon, indicator and pager
 * fields, and slot 1 is located but not kept. A dirty flag, set by invalidateAll and cleared by
 * executeBindings, is the only binding state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.js.ll.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ToolbarPagerBinding extends ImageIndicatorPagerBinding {

    /**
     * Slot 0 holds the root LinearLayout, so four ids give the count of 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_toolbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.magic_indicator, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    public long mDirtyFlags = -1L;

    public ToolbarPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ToolbarPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the superclass parameters icon, indicator and pager; slot numbers
        // alone do not decide it.
        super(bindingComponent, root, (ImageView) bindings[2]
                , (MagicIndicator) bindings[3]
                , (ViewPager) bindings[4]
               );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
