/*
 * Binds an input bar whose title forwards clicks to a listener that can be swapped. The
 * constructor maps the views, creates one ClickHandler and calls invalidateAll. The first
 * executeBindings pass then sets that handler on the title. Clicks come back through
 * _internalCallbackOnClick, which reads clickListener at click time, so setClickListener only has
 * to replace the field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

public final class InputTitleBinding extends BaseInputBarBinding implements ClickHandler.ClickCallback {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Bit 1 marks a listener change and bit 2 a full refresh; only bit 2 reattaches the handler.
     */
    public long dirtyFlags = -1;

    /**
     * The single handler, which stays the same object for the life of the binding.
     */
    public final ClickHandler callback0;

    static {
        viewIdMap.put(com.js.ll.R.id.tv_title, 2);
        viewIdMap.put(com.js.ll.R.id.line, 3);
        viewIdMap.put(com.js.ll.R.id.et_input, 4);
    }

    public InputTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    // Receives the views mapped from the root layout.
    private InputTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] map) {
        super(bindingComponent, root, (EditText) map[4], (View) map[3], (TextView) map[1]);
        ((ConstraintLayout) map[0]).setTag(null);
        titleView.setTag(null);
        root.setTag(com.js.ll.R.id.dataBinding, this);
        // The single handler, id 1, is built before invalidateAll() so executeBindings() can attach it.
        callback0 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A later setClickListener sets only bit 1, which skips this block; that is enough because
        // the handler looks up the listener on every click.
        if ((flags & 2L) != 0L) {
            titleView.setOnClickListener(callback0);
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The field is copied to a local first, so a listener cleared between the null check and
        // the call cannot cause a NullPointerException.
        View.OnClickListener listener = clickListener;
        // With a null listener the click is dropped; sourceId goes unread because there is only
        // one handler.
        if (listener != null) {
            listener.onClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id gives false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
