/*
 * Binds a profile-filling form and selects one of two text views from an integer position.
 * setPosition stores the value and sets dirty bit 0x1, invalidateAll sets bit 0x2, and each
 * schedules a rebind. executeBindings takes and clears the flags under the lock and, when either
 * bit is set, marks secondText selected for position 1 and fourthText selected for position 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

public final class FillInfoBindingImpl extends PostEditBinding  {

    /**
     * Keys are view IDs, values are array slots; slots 1 and 2, also read in the constructor, are
     * not listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.js.ll.R.id.tv_fill_info_desc, 3);
        sViewsWithIds.put(com.js.ll.R.id.iv_head, 4);
        sViewsWithIds.put(com.js.ll.R.id.iv_camera, 5);
        sViewsWithIds.put(com.js.ll.R.id.tv_name, 6);
        sViewsWithIds.put(com.js.ll.R.id.et_name, 7);
        sViewsWithIds.put(com.js.ll.R.id.iv_refresh_name, 8);
        sViewsWithIds.put(com.js.ll.R.id.tv_birthday, 9);
        sViewsWithIds.put(com.js.ll.R.id.tv_tag1, 10);
        sViewsWithIds.put(com.js.ll.R.id.tv_tag2, 11);
        sViewsWithIds.put(com.js.ll.R.id.tv_tag3, 12);
        sViewsWithIds.put(com.js.ll.R.id.bt_submit, 13);
    }

    public FillInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fourteen slots cover the root at 0, slots 1 and 2, and the listed IDs at 3 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private FillInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes nine views in this order; slots 5, 6, 8 and 13 are mapped but not
        // passed on.
        super(bindingComponent, root
            , (EditText) bindings[7]
            , (PictureView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            );
        ((ScrollView) bindings[0]).setTag(null);
        // secondText and fourthText are the two views whose selected state executeBindings writes.
        this.secondText.setTag(null);
        this.fourthText.setTag(null);
        root.setTag(com.js.ll.R.id.dataBinding, this);
        // Runs after the views and the root tag are in place, so the first pass has the selection
        // views ready.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, so the first executeBindings pass after construction refreshes the selection
                // even before any position is set.
                mDirtyFlags = 0x2L;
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

    /**
     * Stores the position first, then flags it as dirty, then notifies property callbacks and
     * schedules executeBindings.
     */
    @Override
    public final void setPosition(int position) {
        this.mPosition = position;
        synchronized(this) {
            // Bit 0x1 marks a position change. Either bit satisfies the 0x3 mask in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step, so a setPosition arriving during the
        // pass sets its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        boolean positionInt01 = false;
        boolean positionInt10 = false;


        // Example: position 1 gives secondText selected and fourthText not; position 0 the
        // reverse; any other value, such as 2 or -1, leaves both unselected.
        if ((dirtyFlags & 0x3L) != 0) {
                positionInt01 = position == 1;
                positionInt10 = position == 0;
        }
        // Selection is written only on a dirty pass, so a pass with no flags leaves the views'
        // current selection as it is.
        if ((dirtyFlags & 0x3L) != 0) {

            this.secondText.setSelected(positionInt01);
            this.fourthText.setSelected(positionInt10);
        }
    }
    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll call overwrites it.
     */
    public long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the position reaches this binding only through setPosition.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
