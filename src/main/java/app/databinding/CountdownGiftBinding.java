/*
 * Binds a layout of ten id-mapped child views under a ConstraintLayout root and keeps no data
 * variables. The constructor maps the views, passes them to the base binding, tags the root and
 * marks the binding dirty. Since nothing is bound, executeBindings() only clears that mark and
 * setVariable() rejects every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.js.ll.R;
import com.js.ll.component.view.CountdownImageView;
import com.js.ll.component.view.LoadingImageView;
import com.js.ll.component.view.PictureView;

public final class CountdownGiftBinding extends PhotoCardBaseBinding {

    /**
     * Maps each child view id to its slot in the array that mapBindings() fills. Slot 0 is the
     * root, so the ten ids take slots 1 to 10 and the array needs 11 entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.iv_error, 4);
        sViewsWithIds.put(R.id.iv_image, 5);
        sViewsWithIds.put(R.id.tv_diamond, 6);
        sViewsWithIds.put(R.id.view_bg, 7);
        sViewsWithIds.put(R.id.iv_loading, 8);
        sViewsWithIds.put(R.id.tv_progress, 9);
        sViewsWithIds.put(R.id.tv_read, 10);
    }

    /**
     * Starts with every bit set. invalidateAll() replaces it with 0x1 before the constructor returns.
     */
    public long dirtyFlags = -1L;

    public CountdownGiftBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The length 11 must stay one larger than the highest slot in sViewsWithIds, or a mapped
        // view would not fit the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private CountdownGiftBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base constructor's parameter order, not in slot order. For
        // example slot 4 goes first and slot 1 ninth, so each cast must match the view type found
        // in its slot.
        super(bindingComponent, root
            , (CountdownImageView) bindings[4]
            , (PictureView) bindings[2]
            , (PictureView) bindings[5]
            , (LoadingImageView) bindings[8]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[1]
            , (View) bindings[7]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding so the binding can be looked up
        // again from the view.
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
