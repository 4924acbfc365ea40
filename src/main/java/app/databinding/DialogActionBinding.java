/*
 * Binds a dialog layout whose button and subtitle view both forward clicks to the one listener
 * held in ButtonDialogBinding. Two click handlers, built with this binding and ids 1 and 2, are
 * attached on the first executeBindings() after invalidateAll(). On ids 1 and 2,
 * _internalCallbackOnClick() calls whatever listener is current. setClickListener() only stores
 * the listener and sets bit 0x1, so it can come before or after the handlers are attached.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

import com.js.ll.R;

public final class DialogActionBinding extends ButtonDialogBinding implements ClickHandler.ClickCallback {

    /**
     * Slots 1 and 2 are absent because mapBindings() places those views by their binding tags. The
     * constructor clears those tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.sv_content, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
    }

    public final ClickHandler mCallback2;
    public final ClickHandler mCallback3;

    public long dirtyFlags = -1L;

    public DialogActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DialogActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // titleView is filled from slot 5 and subtitleView from slot 2. Slots 3 and 4 are mapped
        // but kept in no field.
        super(bindingComponent, root
            , (Button) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
        );
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Both handlers share this binding as callback, so only their ids, 1 and 2, tell the two
        // clicks apart.
        mCallback2 = new ClickHandler(this, 1);
        mCallback3 = new ClickHandler(this, 2);
        // Sets bit 0x2, which is what makes the next executeBindings() attach the handlers.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Handlers are attached only on a reset (bit 0x2 from invalidateAll()). A new listener sets just 0x1
        // and needs no rebind, because onItemClick reads the field on every click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(mCallback2);
            this.subtitleView.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // notifyChange() tells this binding's observers about the change. requestRebind()
        // schedules executeBindings(), which attaches nothing when only bit 0x1 is set.
        notifyChange();
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int position, View item) {
        // id 1 is the button, id 2 the subtitle view; both forward to the bound listener
        if (position != 1 && position != 2) {
            return;
        }
        // Copied to a local so the null check and the call use the same listener. With no listener
        // set, the click is dropped.
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.onClick(item);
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
