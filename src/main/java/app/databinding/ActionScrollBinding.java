/*
 * Binds a ScrollView layout holding a text view and a button, so that a click on either one
 * reaches a single shared View.OnClickListener. The constructor creates two ClickHandler callbacks
 * with ids 1 and 2 and calls invalidateAll. The next executeBindings then attaches id 2 to the
 * button and id 1 to the text. Clicks come back through _internalCallbackOnClick, which reads
 * clickListener at that moment, so a later setClickListener takes effect without reattaching
 * anything.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import callback.ClickHandler;

import com.js.ll.R;

public final class ActionScrollBinding extends ActionBaseBinding implements ClickHandler.ClickCallback {
    /**
     * Bit 0x1 marks a new listener and 0x2 the initial pass. Starting at -1 makes the first executeBindings
     * attach the handlers.
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public final ClickHandler mCallback2;

    @Nullable
    public final ClickHandler mCallback1;

    public ActionScrollBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No ID map is passed, so the three slots (root 0, text 1, button 2) come only from the
        // views' layout tags, which the constructor then clears.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ActionScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[2], (TextView) bindings[1]);
        this.actionButton.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.actionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        // Both handlers must exist before invalidateAll, because the 0x2 bit set there makes executeBindings attach them.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 on its own, raised by setClickListener, skips this block. That is enough,
        // because the handlers look up the listener only when a click happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(mCallback2);
            this.actionText.setOnClickListener(mCallback1);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // The field is written before 0x1 is raised, and then observers are notified and a rebind
        // is scheduled. That pass clears the flag but reattaches nothing unless 0x2 is also set.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int _sourceId, View callbackArg_0) {
        // The ids match the two ClickHandler instances built in the constructor. Each case copies
        // clickListener into a local once, so the null check and the call see the same value. With
        // a null listener the click does nothing, and an unknown id falls through the switch
        // untouched.
        switch(_sourceId) {
            case 1: {

                android.view.View.OnClickListener androidDatabindingDynamicExpressionsClickListener = clickListener;
                boolean androidDatabindingDynamicExpressionsIfClickListenerNonNull = (androidDatabindingDynamicExpressionsClickListener != null);

                if(androidDatabindingDynamicExpressionsIfClickListenerNonNull) {
                    androidDatabindingDynamicExpressionsClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {

                android.view.View.OnClickListener androidDatabindingDynamicExpressionsClickListener = clickListener;
                boolean androidDatabindingDynamicExpressionsIfClickListenerNonNull = (androidDatabindingDynamicExpressionsClickListener != null);

                if(androidDatabindingDynamicExpressionsIfClickListenerNonNull) {
                    androidDatabindingDynamicExpressionsClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No bindable variables are declared, so false is returned for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever handled.
        return false;
    }
}
