/*
 * Binds a layout of 26 id-mapped views plus its root to the ChatInputBinding superclass. The
 * public constructor gathers 27 slots through mapBindings. The private constructor casts each slot
 * to its widget type and passes them all up in the superclass's parameter order. The only binding
 * work is a dirty flag: invalidateAll sets it and requests a rebind, and executeBindings clears it
 * without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.js.ll.R;
import com.js.ll.component.view.AudioRecordButton;
import com.js.ll.component.view.LoadMoreRecyclerView;
import com.js.ll.component.view.PictureView;
import com.js.ll.ime.ImeLayout;

public final class ChatBinding extends ChatInputBinding {

    /**
     * Assigns slots 1 to 26 by view id; with slot 0 reserved for the root, mapBindings is asked
     * for 27 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_app_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.intimacy_group, 4);
        sViewsWithIds.put(R.id.tv_location, 5);
        sViewsWithIds.put(R.id.iv_other_head, 6);
        sViewsWithIds.put(R.id.tv_intimacy, 7);
        sViewsWithIds.put(R.id.iv_self_head, 8);
        sViewsWithIds.put(R.id.iv_more, 9);
        sViewsWithIds.put(R.id.fl_warn, 10);
        sViewsWithIds.put(R.id.tv_warn, 11);
        sViewsWithIds.put(R.id.iv_close_warn, 12);
        sViewsWithIds.put(R.id.ime_layout, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
        sViewsWithIds.put(R.id.cl_content, 15);
        sViewsWithIds.put(R.id.iv_voice_or_keyboard, 16);
        sViewsWithIds.put(R.id.et_input, 17);
        sViewsWithIds.put(R.id.record_button, 18);
        sViewsWithIds.put(R.id.tv_send, 19);
        sViewsWithIds.put(R.id.flow, 20);
        sViewsWithIds.put(R.id.iv_image, 21);
        sViewsWithIds.put(R.id.iv_frequent_phrases, 22);
        sViewsWithIds.put(R.id.iv_voice_call, 23);
        sViewsWithIds.put(R.id.iv_video_call, 24);
        sViewsWithIds.put(R.id.iv_gift, 25);
        sViewsWithIds.put(R.id.tv_service, 26);
    }

    /**
     * invalidateAll overwrites the -1 before the constructor returns, so a new binding starts with flags equal
     * to 1.
     */
    public long mDirtyFlags = -1L;

    public ChatBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 15 goes first and
        // root slot 0 second. A new view must be inserted at its parameter position, and its cast
        // must match the widget in the layout, or a ClassCastException is thrown.
        super(bindingComponent, root, (ConstraintLayout) bindings[15]
                , (ConstraintLayout) bindings[0]
                , (EditText) bindings[17]
                , (FrameLayout) bindings[10]
                , (ImeLayout) bindings[13]
                , (Group) bindings[4]
                , (ImageView) bindings[22]
                , (ImageView) bindings[25]
                , (ImageView) bindings[21]
                , (PictureView) bindings[6]
                , (PictureView) bindings[8]
                , (ImageView) bindings[24]
                , (ImageView) bindings[23]
                , (ImageView) bindings[16]
                , (AudioRecordButton) bindings[18]
                , (LoadMoreRecyclerView) bindings[14]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[26]
                , (TextView) bindings[3]
                , (TextView) bindings[11]
               );
        // Clears the plain tag of inputLayout, a field the superclass constructor has just filled;
        // the keyed tag set next uses a separate slot.
        inputLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll runs last, after the fields and the root tag are in place.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable: every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes no fields, so a field change never triggers a
        // rebind.
        return false;
    }
}
