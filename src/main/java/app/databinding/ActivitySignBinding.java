/*
 * Binds the sign screen layout. The public constructor maps the inflated views into a
 * thirteen-slot array, passes them to the parent, creates three click handlers and marks the
 * binding dirty. executeBindings() attaches those handlers to three text views. Each click comes
 * back through _internalCallbackOnClick, which forwards it to the listener most recently stored by
 * setClickListener. mDirtyFlags is shared by the setters, executeBindings() and
 * hasPendingBindings(), and each of them touches it under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;

public final class ActivitySignBinding extends ListDetailBinding implements ClickHandler.ClickCallback {

    /**
     * Maps layout view ids to slots in the array mapBindings returns. For example, tv_coin goes to
     * slot 5, which the private constructor passes on as a TextView.
     */
    public static final SparseIntArray viewIds;

    public final ClickHandler mCallback1;
    public final ClickHandler mCallback2;
    public final ClickHandler mCallback3;
    /**
     * Bit 2 means the handlers must be attached and bit 1 means the listener changed. Zero means
     * nothing is pending.
     */
    public long mDirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(com.js.ll.R.id.tv_coin_title, 4);
        viewIds.put(com.js.ll.R.id.tv_coin, 5);
        viewIds.put(com.js.ll.R.id.cl_sign, 6);
        viewIds.put(com.js.ll.R.id.tv_sign_day, 7);
        viewIds.put(com.js.ll.R.id.progress_bar, 8);
        viewIds.put(com.js.ll.R.id.recycler_view, 9);
        viewIds.put(com.js.ll.R.id.cl_list, 10);
        viewIds.put(com.js.ll.R.id.guide, 11);
        viewIds.put(com.js.ll.R.id.cm_recyclerview, 12);
    }

    public ActivitySignBinding(DataBindingComponent bindingComponent, View view) {
        // 13 is the slot count, one more than the highest slot, 12, listed in viewIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, viewIds));
    }

    // The views are looked up once and passed on here.
    private ActivitySignBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[6], (RecyclerView) bindings[12], (ProgressBar) bindings[8], (RecyclerView) bindings[9], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[3]);
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // The lookup tags that mapBindings used are reset to null on the root, just above, and on
        // the three clickable text views.
        text3.setTag((Object) null);
        text5.setTag((Object) null);
        text6.setTag((Object) null);
        // Stores this binding on the root view under the dataBinding key so it can be found from
        // the view later.
        view.setTag(com.js.ll.R.id.dataBinding, this);
        // These final handlers are created before invalidateAll() flags the views, since executeBindings() attaches them.
        // Their ids 1, 2 and 3 are the cases handled in onClick.
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked step means a setter that runs during binding sets
            // fresh bits for a later pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 2, which invalidateAll() sets, attaches the handlers. setClickListener sets just bit 1 and
        // relies on onClick reading mClickListener at click time.
        if ((dirtyFlags & 2) != 0) {
            text3.setOnClickListener(mCallback1);
            text5.setOnClickListener(mCallback2);
            text6.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so the constructor's -1 becomes exactly 2.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setClickListener(View.OnClickListener onClickListener) {
        mClickListener = onClickListener;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // The id comes from the ClickHandler that received the click. Any id other than 1, 2 or 3
        // falls through with no effect.
        switch (i) {
            case 1: {
                // All three cases forward to the same listener and pass the clicked view, so the
                // listener can tell them apart. A null listener makes the click a no-op.
                View.OnClickListener listener = mClickListener;
                if (listener != null) {
                    listener.onClick(view);
                }
                break;
            }
            case 2: {
                View.OnClickListener listener = mClickListener;
                if (listener != null) {
                    listener.onClick(view);
                }
                break;
            }
            case 3: {
                View.OnClickListener listener = mClickListener;
                if (listener != null) {
                    listener.onClick(view);
                }
                break;
            }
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
