/*
 * Binds a chat input layout to its inherited view fields and routes clicks on four of those views
 * to one shared click listener. The constructor maps the view tree into a slot array and clears
 * the tags used for mapping. It then registers itself on the root and calls invalidateAll, which
 * sets bit 0x2 and schedules executeBindings. That pass attaches a ClickHandler to each of the
 * four views, and each handler calls back into _internalCallbackOnClick with its source id.
 * dirtyFlags is the state shared between the setters and the binding pass, and it is only read or
 * written under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.js.ll.component.view.PictureView;

import callback.ClickHandler;

public final class ChatInputBinding2 extends PostListBinding implements ClickHandler.ClickCallback {

    // Maps layout view ids to their slots in the bindings array
    public static final SparseIntArray VIEW_IDS;
    static {
        // Slot 0 is the root, slots 1 to 4 hold views found by their binding tags, and these ids
        // fill slots 5 to 9. The highest slot is 9, which is why mapBindings is asked for 10
        // slots.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.js.ll.R.id.et_input, 5);
        VIEW_IDS.put(com.js.ll.R.id.tv_text_length, 6);
        VIEW_IDS.put(com.js.ll.R.id.iv_play_icon, 7);
        VIEW_IDS.put(com.js.ll.R.id.group_video, 8);
        VIEW_IDS.put(com.js.ll.R.id.recycler_view, 9);
    }

    /**
     * Starts with every bit set, so hasPendingBindings already reports true before the
     * constructor's invalidateAll replaces the value with 0x2.
     */
    public long dirtyFlags = -1L;
    // Click handlers that forward to the click listener, keyed by source id
    public final ClickHandler clickListenerA;
    public final ClickHandler clickListenerB;
    public final ClickHandler clickListenerC;
    public final ClickHandler clickListenerD;

    /**
     * The 10 passed to mapBindings is the slot count, one more than the highest index in VIEW_IDS.
     */
    public ChatInputBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
    }
    private ChatInputBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (EditText) bindings[5]
            , (Group) bindings[8]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (PictureView) bindings[3]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            );
        ImageView playIconView = (ImageView) bindings[7];
        // Clears the binding tags left on the tagged views, and on the root through slot 0, once
        // mapping no longer needs them.
        this.clearView.setTag(null);
        this.searchView.setTag(null);
        this.avatarView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        // Stores this binding under the dataBinding key so it can be found again from the root
        // view.
        root.setTag(com.js.ll.R.id.dataBinding, this);
        // Source ids pick the case in _internalCallbackOnClick: 1 for clearView, 2 for titleText,
        // 3 for avatarView and 4 for searchView, matching the assignments in executeBindings.
        clickListenerA = new ClickHandler(this, 2);
        clickListenerB = new ClickHandler(this, 3);
        clickListenerC = new ClickHandler(this, 1);
        clickListenerD = new ClickHandler(this, 4);
        // Runs after every field is set, because the pass it schedules reads the click handlers.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Takes a snapshot of the flags and resets them under the lock, so a setter that runs
        // while views are being updated marks a new pass instead of having its bit cleared
        // afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x2 comes from invalidateAll, so listeners are attached on the first pass and after
        // any later full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.clearView.setOnClickListener(clickListenerC);
            this.searchView.setOnClickListener(clickListenerD);
            this.avatarView.setOnClickListener(clickListenerB);
            this.titleText.setOnClickListener(clickListenerA);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from a setter or invalidateAll until the next executeBindings clears the flags.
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

    /**
     * The tapped view's ClickHandler calls this method, and each case reads clickListener at click
     * time. A listener set after the views were bound is therefore used on the next click, and a
     * null listener makes the click do nothing. A source id outside 1 to 4 does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                View.OnClickListener listener = clickListener;
                if (listener != null) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                View.OnClickListener listener = clickListener;
                if (listener != null) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                View.OnClickListener listener = clickListener;
                if (listener != null) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                View.OnClickListener listener = clickListener;
                if (listener != null) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * Sets bit 0x1, notifies observers and schedules a rebind. The handlers already attached read
     * the new listener directly when a click arrives.
     */
    @Override
    public final void setClickListener(View.OnClickListener ClickListener) {

        this.clickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    /**
     * Returns false for every id, so this binding accepts no variables through the generic setter.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Tracks no observable fields, so a field change never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
