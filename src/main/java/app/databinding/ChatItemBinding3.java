/*
 * Maps a message item layout of eight views, found by id, onto the inherited view fields; it has
 * no variables or listeners to bind. The constructor fills the slots, clears the root's tag,
 * registers itself on the root and schedules one binding pass. That pass only clears dirtyFlags,
 * after which hasPendingBindings returns false until invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.CountdownImageView;
import com.js.ll.component.view.PictureView;
import com.js.ll.component.view.VoiceDurationView;

public final class ChatItemBinding3 extends VoiceMessageBinding {

// Maps layout view ids to their slots in the bindings array
public static final SparseIntArray VIEW_IDS;
static {
// Slot 0 is the root and these ids fill slots 1 to 8, so mapBindings needs 9 slots.
VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.js.ll.R.id.tv_time, 1);
        VIEW_IDS.put(com.js.ll.R.id.iv_head, 2);
        VIEW_IDS.put(com.js.ll.R.id.ll_content, 3);
        VIEW_IDS.put(com.js.ll.R.id.iv_error, 4);
        VIEW_IDS.put(com.js.ll.R.id.tv_sec, 5);
        VIEW_IDS.put(com.js.ll.R.id.iv_unread_icon, 6);
        VIEW_IDS.put(com.js.ll.R.id.tv_diamond, 7);
        VIEW_IDS.put(com.js.ll.R.id.tv_read, 8);
        }


/**
 * All bits stay set until the constructor's invalidateAll replaces the value with 0x1.
 */
public long dirtyFlags = -1L;
public ChatItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS)
        );
        }
/**
 * Views go to the parent in the order its constructor declares them, not in slot order; for
 * example slot 4, the error icon, comes first.
 */
private ChatItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
        , (CountdownImageView) bindings[4]
        , (PictureView) bindings[2]
        , (ImageView) bindings[6]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (VoiceDurationView) bindings[5]
        , (TextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding under the dataBinding key so it can be looked up from the root view.
        root.setTag(com.js.ll.R.id.dataBinding, this);
        invalidateAll();
        }

/**
 * There is nothing to bind, so a pass only marks the binding clean under the lock.
 */
@Override
public final void executeBindings() {
        synchronized (this) {
        this.dirtyFlags = 0L;
        }
        }

/**
 * Marks one pending pass and asks for it to be scheduled.
 */
@Override
public final void invalidateAll() {
        synchronized (this) {
        dirtyFlags = 0x1L;
        }
        requestRebind();
        }

/**
 * Returns true between invalidateAll and the next executeBindings.
 */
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
