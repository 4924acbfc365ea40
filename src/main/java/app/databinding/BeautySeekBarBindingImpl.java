/*
 * Binds a layout with a label, a list, a seek-bar container and a seek bar to its abstract
 * binding. The static table maps four view IDs to array slots, mapBindings fills a five-slot array
 * from the view tree, and the constructor passes selected slots to the superclass. No variables or
 * observable fields are bound, so the dirty flags only record that a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class BeautySeekBarBindingImpl extends SeekBarListBinding  {

    /**
     * Keys are view IDs and values are slots in the bindings array; slot 0 is absent from this
     * table and is read by the constructor as the ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.js.ll.R.id.tv_beauty, 1);
        sViewsWithIds.put(com.js.ll.R.id.beauty_recycler_view, 2);
        sViewsWithIds.put(com.js.ll.R.id.ll_seekbar_container, 3);
        sViewsWithIds.put(com.js.ll.R.id.seek_bar, 4);
    }

    public BeautySeekBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 5 must be at least one more than the highest slot in sViewsWithIds, here 4, so
        // every mapped view has a place in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private BeautySeekBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slots 2, 0 and 4 reach the superclass; slots 1 and 3 are mapped but not stored.
        super(bindingComponent, root
            , (RecyclerView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (DiscreteSeekBar) bindings[4]
            );
        this.recordList.setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets DataBindingUtil.getBinding
        // return it for that view.
        root.setTag(com.js.ll.R.id.dataBinding, this);
        // Runs last, once the views and tags are set, so the first scheduled pass sees a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2. executeBindings only clears the flags, so no view is updated from them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings write them
        // under.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setClickListener(View.OnClickListener ClickListener) {
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll call overwrites it.
     */
    public long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no layout variable can be set on this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
