/*
 * Binds a ConstraintLayout-rooted layout that holds one button, and attaches a click handler to
 * that button. The constructor locates the views with mapBindings, clears their tags, registers
 * itself on the root and calls invalidateAll. invalidateAll sets bit 0x2 and schedules
 * executeBindings, and that pass installs mCallback1 as the button's listener. No variables or
 * observable fields exist, so setVariable and onFieldChange refuse everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import callback.ClickHandler;

import com.js.ll.R;

public final class ActionButtonBinding extends SingleButtonBinding implements ClickHandler.ClickCallback {
    /**
     * Maps view IDs to slots in the array that mapBindings returns. Slot 0 is the root, and slot
     * 1, the button, is not in this map.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.tv_content, 2);
    }

    @Nullable
    public final ClickHandler mCallback1;

    public ActionButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 3 slots. The root comes back at index 0 and the button at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexMap));
    }

    private ActionButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[1]);
        // Clears the tag the layout put on the button once the view has been located.
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets the data binding library find it again
        // from the root view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so an invalidation that arrives while
        // the views are being updated raises a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2, which invalidateAll writes, attaches the listener, so the handler is set
        // again on every full invalidation and on no other pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than adding to them, because 0x2 is the only bit this
            // class uses.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int _sourceId, View callbackArg_0) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No bindable variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
