/*
 * Binds a range dialog layout with a title, an age text, a range slider and two buttons, and sends
 * clicks on both buttons to one shared View.OnClickListener. The constructor maps the views,
 * clears their lookup tags, builds ClickHandler objects with source ids 1 and 2, and calls
 * invalidateAll so the first executeBindings pass attaches them. mDirtyFlags, guarded by
 * synchronized(this), records pending work between the setters and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.RangeSlider;

import callback.ClickHandler;

public final class AgeRangeBinding extends RangeDialogBinding implements ClickHandler.ClickCallback {

    /**
     * Maps view ids to slots in the bindings array; slots 0 to 2 are not listed here, so they are
     * filled from the views' binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.js.ll.R.id.tv_title, 3);
        sViewsWithIds.put(com.js.ll.R.id.tv_age, 4);
        sViewsWithIds.put(com.js.ll.R.id.range_seek_bar, 5);
    }

    public AgeRangeBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots cover indices 0 to 5, and the null argument means no included layouts are
        // mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    /**
     * The casts pick slots by index, so they must match the slots given in sViewsWithIds and the
     * layout tags.
     */
    private AgeRangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[2]
            , (Button) bindings[1]
            , (RangeSlider) bindings[5]
            , (TextView) bindings[4]
            );
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.js.ll.R.id.dataBinding, this);
        mClickCallback1 = new ClickHandler(this, 1);
        mClickCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the all-ones start value is replaced by the
                // full-rebind bit alone.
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

    @Override
    public final void setClickHandler(View.OnClickListener ClickHandler) {
        this.clickListener = ClickHandler;
            synchronized(this) {
                // executeBindings never tests 0x1; the new listener still takes effect because
                // _internalCallbackOnClick reads clickListener at click time.
                mDirtyFlags |= 0x1L;
            }
            notifyChange();
            super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so flags set while binding runs trigger a
        // later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.leftButton.setOnClickListener(mClickCallback2);
            // The ids are crossed: rightButton reports source 1 and leftButton reports source 2.
            // Both reach the same listener, which can tell them apart only by the View it
            // receives.
            this.rightButton.setOnClickListener(mClickCallback1);
        }
    }
    // pending-rebind bits: 0x1 click listener, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
    public final ClickHandler mClickCallback1;
    public final ClickHandler mClickCallback2;
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The field is read once into a local, so a concurrent setClickHandler cannot null it
        // between the check and the call. If there is no listener, or the id is not 1 or 2, the
        // click is dropped.
        View.OnClickListener clickListener = this.clickListener;
        boolean clickListenerJavaLangObjectNull = false;
        clickListenerJavaLangObjectNull = (clickListener) != (null);

        switch(sourceId) {
            case 1: {
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
