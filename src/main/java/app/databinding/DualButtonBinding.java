/*
 * Binds a dialog layout with a content text and three buttons (primary, secondary and cancel), all
 * of which send clicks to one shared View.OnClickListener. The constructor maps five view slots,
 * clears the lookup tags, creates ClickHandler objects with source ids 1 to 3 and calls
 * invalidateAll, so the first executeBindings pass attaches them. setClickHandler stores the
 * listener and schedules a rebind. Clicks read that stored listener at the moment they happen,
 * through _internalCallbackOnClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import callback.ClickHandler;

public final class DualButtonBinding extends DialogButtonsBinding implements ClickHandler.ClickCallback {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the content text is found by id; slots 1 to 3 hold the buttons found by their
        // binding tags, and slot 0 holds the root layout.
        sViewsWithIds.put(com.js.ll.R.id.tv_content, 4);
    }

    public DualButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DualButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[1]
            , (TextView) bindings[4]
            , (MaterialButton) bindings[2]
            , (Button) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags are cleared after mapping, so the views no longer carry the binding lookup markers.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.cancelButton.setTag(null);
        root.setTag(com.js.ll.R.id.dataBinding, this);
        mClickCallback3 = new ClickHandler(this, 3);
        mClickCallback1 = new ClickHandler(this, 1);
        mClickCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x2 replaces the all-ones start value, so the first pass
                // attaches the three listeners.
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
                // executeBindings only tests 0x2, so this bit changes no view; the new listener
                // takes effect because clicks read clickListener when they happen.
                mDirtyFlags |= 0x1L;
            }
            // notifyChange tells observers of this binding that its values changed, before the
            // rebind is scheduled.
            notifyChange();
            super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the same lock lets a setter that runs during
            // binding queue one more pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // primaryButton gets handler 1, secondaryButton gets 2 and cancelButton gets 3.
            this.primaryButton.setOnClickListener(mClickCallback1);
            this.secondaryButton.setOnClickListener(mClickCallback2);
            this.cancelButton.setOnClickListener(mClickCallback3);
        }
    }
    // pending-rebind bits: 0x1 click listener, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
    public final ClickHandler mClickCallback3;
    public final ClickHandler mClickCallback1;
    public final ClickHandler mClickCallback2;
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The local copy stops the field from changing to null between the null check and onClick.
        // All three ids call the same listener with the clicked View, so callers tell the buttons
        // apart by that View; an unknown id does nothing.
        View.OnClickListener clickListener = this.clickListener;
        boolean clickListenerJavaLangObjectNull = false;
        clickListenerJavaLangObjectNull = (clickListener) != (null);

        switch(sourceId) {
            case 3: {
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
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
        // The layout declares no variables of its own, so this returns false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never requests a rebind.
        return false;
    }
}
