/*
 * Routes clicks on the action icon and the confirm text to one shared OnClickListener. The
 * constructor maps the views, creates one handler per clickable view and marks everything dirty.
 * The next executeBindings() installs the handlers. _internalCallbackOnClick() looks up the
 * current clickListener on each click, so setClickListener() may run before or after that pass.
 */
package app.databinding;

import android.view.View;

import callback.ClickHandler;

@SuppressWarnings("unchecked")
public final class ExpectSearchBindingImpl extends ExpectSearchBinding implements ClickHandler.ClickCallback  {

    /**
     * Covers slots 3 to 7 only. Slots 1 and 2 (confirmText and actionIcon) have no entry here;
     * mapBindings places them from the layout's binding tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.js.ll.R.id.tv_title, 3);
        sViewsWithIds.put(com.js.ll.R.id.scroll_view, 4);
        sViewsWithIds.put(com.js.ll.R.id.recycler_view_expect, 5);
        sViewsWithIds.put(com.js.ll.R.id.recycler_view_recommend, 6);
        sViewsWithIds.put(com.js.ll.R.id.et_text, 7);
    }
    /**
     * Bit 0x1 records a new clickListener and bit 0x2 records a full invalidation. The starting
     * value of -1 has both bits set.
     */
    public long dirtyFlags = -1L;
    // listeners
    public final ClickHandler mCallback9;
    public final ClickHandler mCallback8;

    public ExpectSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ExpectSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.actionIcon.setTag(null);
        android.widget.LinearLayout view0 = (android.widget.LinearLayout) bindings[0];
        view0.setTag(null);
        this.confirmText.setTag(null);
        root.setTag(com.js.ll.R.id.dataBinding, this);
        // listeners
        mCallback9 = new ClickHandler(this, 2);
        // Both handlers are assigned before invalidateAll(), because executeBindings() installs them and must never install
        // null.
        mCallback8 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and resets the flags under the lock, so any bits set while the views are being
            // updated survive for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after invalidateAll() the flags are 0x2, and 0x2 & 0x2 is nonzero, so both
        // handlers are installed. After setClickListener() alone the flags are 0x1, and 0x1 & 0x2
        // is 0, so nothing is reinstalled. This works because the handlers read clickListener at
        // click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionIcon.setOnClickListener(mCallback9);
            this.confirmText.setOnClickListener(mCallback8);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Id 1 was given to mCallback8, which is installed on confirmText, and id 2 to mCallback9,
        // which is on actionIcon. Both reach the same listener, which can tell them apart only by
        // the View argument.
        switch(sourceId) {
            case 1: {
                // Reading the field once into a local keeps the null check and the call on the
                // same listener. A null listener drops the click.
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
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
