/*
 * Binds a toolbar layout whose back icon, tab indicator and ViewPager have no bound expressions.
 * The constructor only maps the four child views by id, hands them to the superclass and marks the
 * binding dirty once. executeBindings then clears that mark without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MainToolbarBinding extends TabBinding  {
    /**
     * All four children are found by id in slots 1 to 4; slot 0 is the LinearLayout root, giving
     * the 5 slots passed to mapBindings.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Only invalidateAll sets a bit here, so the only value it takes after construction is 1.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(com.js.ll.R.id.cl_toolbar, 1);
        viewIdMap.put(com.js.ll.R.id.iv_back, 2);
        viewIdMap.put(com.js.ll.R.id.magic_indicator, 3);
        viewIdMap.put(com.js.ll.R.id.view_pager, 4);
    }

    public MainToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    // Receives the views mapped from the root layout.
    private MainToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] map) {
        super(bindingComponent, root, (ConstraintLayout) map[1], (ImageView) map[2], (MagicIndicator) map[3], (ViewPager) map[4]);
        ((LinearLayout) map[0]).setTag(null);
        root.setTag(com.js.ll.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so a pass only clears the flags and hasPendingBindings turns false.
        synchronized(this) {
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
            // Setting the flag to 1 gives hasPendingBindings something to report until the next
            // pass clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
