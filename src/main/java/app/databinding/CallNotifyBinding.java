/*
 * Binds a notification list screen: the root ConstraintLayout, an EmptyLayout, a
 * ContextMenuRecyclerView and several text views, mapped into a twelve-slot array and handed to
 * ListEmptyBinding. Its one input is emptyShown. setEmptyShown stores it, sets dirty bit 1 and
 * requests a rebind. invalidateAll sets bit 2, so the first pass after construction applies
 * visibilities even before emptyShown is set. executeBindings turns the flag into a pair of
 * visibilities and hides one of the two views with GONE (8).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.js.ll.R;
import com.js.ll.component.view.ContextMenuRecyclerView;
import com.js.ll.component.view.EmptyLayout;

public final class CallNotifyBinding extends ListEmptyBinding {
    /**
     * Starts at -1 so a binding is pending before the first pass; invalidateAll replaces it with
     * bit 2.
     */
    public long mDirtyFlags = -1L;
    public static final SparseIntArray viewIndexes;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        } 
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        } 
        return false;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter call made during binding
            // marks a fresh rebind instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final boolean emptyShown = this.emptyShown;
        // Only bit 1 (emptyShown changed) and bit 2 (invalidateAll) affect views, and the mask 0x3
        // picks them out.
        final long dirtyFlags = mDirtyFlags & 0x3L;
        int visibility2 = 0;
        int visibility = 0;
        if (dirtyFlags != 0x0L) {
            if (dirtyFlags != 0x0L) {
                // The higher bits set here fall outside the 0x3 mask tested below, so they do not
                // change whether views are updated.
                if (emptyShown) {
                    mDirtyFlags |= 0x8L;
                    mDirtyFlags |= 0x20L;
                }
                else {
                    mDirtyFlags |= 0x4L;
                    mDirtyFlags |= 0x10L;
                }
            }
            // Example: emptyShown true gives emptyLayout GONE (8) and rv VISIBLE (0); false gives
            // emptyLayout VISIBLE and rv GONE.
            if (emptyShown) {
                visibility = 8;
            } else {
                visibility2 = 8;
            }
        }
        else {
            visibility2 = 0;
        }
        // Views are touched only when one of the two low bits was set; with flags at 0 the pass
        // changes nothing.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            this.emptyLayout.setVisibility(visibility);
            this.rv.setVisibility(visibility2);
        }
    }

    @Override
    public final void setEmptyShown(final boolean emptyShown) {
        this.emptyShown = emptyShown;
        synchronized (this) {
            // OR-ing keeps any bit 2 left by a pending invalidateAll.
            this.mDirtyFlags |= 0x1L;
        }
        // notifyChange tells observers of this binding that its properties changed; requestRebind
        // then schedules executeBindings.
        this.notifyChange();
        super.requestRebind();
    }

    static {
        viewIndexes = new SparseIntArray();
        // Slots 0 to 2 hold the root, emptyLayout and rv, as the constructor casts show; the named
        // ids fill 3 to 11, so mapBindings needs 12 slots.
        viewIndexes.put(R.id.flow, 3);
        viewIndexes.put(R.id.tv_visitor, 4);
        viewIndexes.put(R.id.tv_my_call, 5);
        viewIndexes.put(R.id.tv_system_notify, 6);
        viewIndexes.put(R.id.tv_moment_notify, 7);
        viewIndexes.put(R.id.tv_visitor_unread_count, 8);
        viewIndexes.put(R.id.tv_missed_call_count, 9);
        viewIndexes.put(R.id.tv_system_notify_count, 10);
        viewIndexes.put(R.id.tv_moment_notify_count, 11);
    }

    public CallNotifyBinding(final androidx.databinding.DataBindingComponent component, final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, null, viewIndexes));
    }

    private CallNotifyBinding(final androidx.databinding.DataBindingComponent component, final View root, final Object[] bindings) {
        // Each cast must match the view type at that slot, or construction fails with
        // ClassCastException. The text views are passed in slot order 9, 11, 10, 8.
        super(component, root, (EmptyLayout)bindings[1], (ConstraintLayout)bindings[0], (ContextMenuRecyclerView)bindings[2], (TextView)bindings[9], (TextView)bindings[11], (TextView)bindings[10], (TextView)bindings[8]);
        final Flow flow = (Flow)bindings[3];
        final TextView textView = (TextView)bindings[7];
        final TextView textView2 = (TextView)bindings[5];
        final TextView textView3 = (TextView)bindings[6];
        final TextView textView4 = (TextView)bindings[4];
        this.emptyLayout.setTag((Object)null);
        this.root.setTag((Object)null);
        this.rv.setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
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
