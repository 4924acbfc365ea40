/*
 * Maps a contact item layout of ten views, found by id, onto the inherited view fields; no
 * variables are bound. The constructor fills 11 slots, clears the root tag, registers itself on
 * the root and requests one pass. That pass only resets dirtyFlags to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;
import com.js.ll.component.view.VipLevelLayout;

public final class ContactItemBinding extends MemberCardBinding {

    // Maps layout view ids to their slots in the bindings array
    public static final SparseIntArray VIEW_IDS;
    static {
        // The root takes slot 0 and these ten ids fill slots 1 to 10, giving the 11 slots asked of
        // mapBindings.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.js.ll.R.id.iv_head, 1);
        VIEW_IDS.put(com.js.ll.R.id.iv_real_people, 2);
        VIEW_IDS.put(com.js.ll.R.id.iv_online, 3);
        VIEW_IDS.put(com.js.ll.R.id.tv_name, 4);
        VIEW_IDS.put(com.js.ll.R.id.vip_level_layout, 5);
        VIEW_IDS.put(com.js.ll.R.id.iv_real_name, 6);
        VIEW_IDS.put(com.js.ll.R.id.iv_online1, 7);
        VIEW_IDS.put(com.js.ll.R.id.tv_base_info, 8);
        VIEW_IDS.put(com.js.ll.R.id.tv_intimacy, 9);
        VIEW_IDS.put(com.js.ll.R.id.iv_chat, 10);
    }

    /**
     * Every bit is set until invalidateAll sets it to 0x1.
     */
    public long dirtyFlags = -1L;

    public ContactItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }
    private ContactItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: for example the online icons in slots 3
        // and 7 come before the real-name icon in slot 6.
        super(bindingComponent, root
            , (PictureView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (VipLevelLayout) bindings[5]
            );
        ImageView chatView = (ImageView) bindings[10];
        ((FrameLayout) bindings[0]).setTag(null);
        // Registers the binding on the root under the dataBinding key.
        root.setTag(com.js.ll.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Only clears the flags, because this layout has no bound expressions.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * A single bit is enough, since any pass does the same work.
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
