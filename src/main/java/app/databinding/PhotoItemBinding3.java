/*
 * Binds a photo item layout whose photo and delete icon are found by id, and passes the delete
 * icon first to the parent. The constructor maps 3 slots, clears the root's tag, registers itself
 * on the root and schedules one pass. That pass only resets dirtyFlags, so there are no
 * expressions or listeners to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

public final class PhotoItemBinding3 extends AvatarBinding {

// Maps layout view ids to their slots in the bindings array
public static final SparseIntArray VIEW_IDS;
static {
// Slot 0 is the root and the two ids take slots 1 and 2, so mapBindings is asked for 3 slots.
VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.js.ll.R.id.iv_photo, 1);
        VIEW_IDS.put(com.js.ll.R.id.iv_delete, 2);
        }


/**
 * All bits set until the constructor's invalidateAll stores 0x1.
 */
public long dirtyFlags = -1L;
public PhotoItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS)
        );
        }
private PhotoItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameters take the delete icon in slot 2 before the photo in slot 1.
        super(bindingComponent, root
        , (ImageView) bindings[2]
        , (PictureView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding under the dataBinding key so it can be looked up from the root view.
        root.setTag(com.js.ll.R.id.dataBinding, this);
        invalidateAll();
        }

/**
 * Only marks the binding clean, since nothing in the layout is bound.
 */
@Override
public final void executeBindings() {
        synchronized (this) {
        this.dirtyFlags = 0L;
        }
        }

/**
 * One bit is enough, because every pass does the same work.
 */
@Override
public final void invalidateAll() {
        synchronized (this) {
        dirtyFlags = 0x1L;
        }
        requestRebind();
        }

@Override
public final boolean hasPendingBindings() {
        synchronized (this) {
        if (dirtyFlags != 0) {
        return true;
        }
        }
        return false;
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
