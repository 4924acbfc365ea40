/*
 * Binds a report item layout that shows an avatar, a nickname, a time, a status, a content text, a
 * divider and three photos. The constructor finds every view by id, passes eleven of them to the
 * base binding and tags the root with this binding. The layout has no variables or listeners, so
 * executeBindings only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

public final class ReportItemBinding extends FourPhotoBinding {

    /**
     * Thirteen views are found by id in slots 1 to 13; slot 0 is the root ConstraintLayout, taken
     * from its tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.js.ll.R.id.iv_head, 1);
        sViewsWithIds.put(com.js.ll.R.id.tv_nickname, 2);
        sViewsWithIds.put(com.js.ll.R.id.tv_time, 3);
        sViewsWithIds.put(com.js.ll.R.id.tv_status, 4);
        sViewsWithIds.put(com.js.ll.R.id.iv_status, 5);
        sViewsWithIds.put(com.js.ll.R.id.tv_report_explain, 6);
        sViewsWithIds.put(com.js.ll.R.id.tv_content, 7);
        sViewsWithIds.put(com.js.ll.R.id.line, 8);
        sViewsWithIds.put(com.js.ll.R.id.group_explain, 9);
        sViewsWithIds.put(com.js.ll.R.id.ll_photo, 10);
        sViewsWithIds.put(com.js.ll.R.id.iv_photo1, 11);
        sViewsWithIds.put(com.js.ll.R.id.iv_photo2, 12);
        sViewsWithIds.put(com.js.ll.R.id.iv_photo3, 13);
    }

    public ReportItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 14 slots hold the root plus the thirteen views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ReportItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Group) bindings[9]
            , (PictureView) bindings[1]
            , (PictureView) bindings[11]
            , (PictureView) bindings[12]
            , (PictureView) bindings[13]
            , (ImageView) bindings[5]
            , (View) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.js.ll.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks the one pending full pass, and assigning it replaces the all-ones
                // start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // This is true from construction until the first executeBindings, then false unless
        // invalidateAll runs again.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing under the lock matches the locking in invalidateAll and hasPendingBindings.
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
