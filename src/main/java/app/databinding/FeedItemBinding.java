/*
 * Binds a feed item layout. It maps 35 view slots, passes 30 of them to the base binding, keeps
 * the StickyLayout in its own field, and wires 16 clickable views to one shared
 * View.OnClickListener through ClickHandler objects with ids 1 to 16. setLoading and
 * setClickHandler store their values, set dirty bits and schedule a rebind. executeBindings then
 * reads the loading flag to swap visibility between the empty layout and the sticky layout, and on
 * a full rebind attaches every click handler. _internalCallbackOnClick forwards each click to
 * whichever listener is stored at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.js.ll.component.view.EmptyLayout;
import com.js.ll.component.view.PictureView;
import com.js.ll.component.view.PointConstraintLayout;
import com.js.ll.component.view.StickyLayout;
import com.js.ll.component.view.VipLevelLayout;

import callback.ClickHandler;

public final class FeedItemBinding extends HomeContentBinding implements ClickHandler.ClickCallback {

    /**
     * Views found by id use slots 19 to 34; slots 0 to 18 come from binding tags, with slot 0
     * being the root FrameLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.js.ll.R.id.tv_nickname, 19);
        sViewsWithIds.put(com.js.ll.R.id.iv_real_people, 20);
        sViewsWithIds.put(com.js.ll.R.id.vip_level_layout, 21);
        sViewsWithIds.put(com.js.ll.R.id.tv_base_info, 22);
        sViewsWithIds.put(com.js.ll.R.id.tv_content, 23);
        sViewsWithIds.put(com.js.ll.R.id.cl_photo, 24);
        sViewsWithIds.put(com.js.ll.R.id.guideline1, 25);
        sViewsWithIds.put(com.js.ll.R.id.guideline2, 26);
        sViewsWithIds.put(com.js.ll.R.id.barrier, 27);
        sViewsWithIds.put(com.js.ll.R.id.iv_play_icon, 28);
        sViewsWithIds.put(com.js.ll.R.id.tv_time, 29);
        sViewsWithIds.put(com.js.ll.R.id.iv_like_anim, 30);
        sViewsWithIds.put(com.js.ll.R.id.cl_comment, 31);
        sViewsWithIds.put(com.js.ll.R.id.barrier1, 32);
        sViewsWithIds.put(com.js.ll.R.id.line1, 33);
        sViewsWithIds.put(com.js.ll.R.id.rv_comment, 34);
    }
    /**
     * This view is kept here rather than in the base binding; executeBindings shows it while
     * loading.
     */
    public final StickyLayout stickyLayout;

    public FeedItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 35 slots cover indices 0 to 34, matching the highest slot listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, null, sViewsWithIds));
    }
    private FeedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (PointConstraintLayout) bindings[31]
            , (FrameLayout) bindings[0]
            , (EmptyLayout) bindings[1]
            , (Guideline) bindings[25]
            , (ImageView) bindings[4]
            , (PictureView) bindings[3]
            , (PictureView) bindings[17]
            , (PictureView) bindings[16]
            , (PictureView) bindings[15]
            , (PictureView) bindings[14]
            , (PictureView) bindings[13]
            , (PictureView) bindings[30]
            , (PictureView) bindings[5]
            , (PictureView) bindings[6]
            , (PictureView) bindings[7]
            , (PictureView) bindings[8]
            , (PictureView) bindings[9]
            , (PictureView) bindings[10]
            , (ImageView) bindings[28]
            , (ImageView) bindings[20]
            , (View) bindings[33]
            , (RecyclerView) bindings[34]
            , (TextView) bindings[22]
            , (TextView) bindings[11]
            , (TextView) bindings[23]
            , (TextView) bindings[12]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[29]
            , (VipLevelLayout) bindings[21]
            );
        // Tags on the views that get visibility or listeners are cleared once the bindings array
        // is built.
        this.rootLayout.setTag(null);
        this.emptyLayout.setTag(null);
        this.imageFirst.setTag(null);
        this.pictureFirst.setTag(null);
        this.pictureSecond.setTag(null);
        this.pictureThird.setTag(null);
        this.pictureFourth.setTag(null);
        this.pictureFifth.setTag(null);
        this.pictureSixth.setTag(null);
        this.pictureEighth.setTag(null);
        this.pictureNinth.setTag(null);
        this.pictureTenth.setTag(null);
        this.pictureEleventh.setTag(null);
        this.pictureTwelfth.setTag(null);
        this.pictureThirteenth.setTag(null);
        // This must be assigned before setTag is called on it, and only the constructor can set
        // this final field.
        this.stickyLayout = (StickyLayout) bindings[2];
        this.stickyLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.timeText.setTag(null);
        this.countText.setTag(null);
        root.setTag(com.js.ll.R.id.dataBinding, this);
        // Each of the sixteen handlers has a distinct source id; creation order does not matter,
        // because the id alone decides routing.
        mClickCallback7 = new ClickHandler(this, 7);
        mClickCallback3 = new ClickHandler(this, 3);
        mClickCallback15 = new ClickHandler(this, 15);
        mClickCallback2 = new ClickHandler(this, 2);
        mClickCallback10 = new ClickHandler(this, 10);
        mClickCallback8 = new ClickHandler(this, 8);
        mClickCallback16 = new ClickHandler(this, 16);
        mClickCallback4 = new ClickHandler(this, 4);
        mClickCallback11 = new ClickHandler(this, 11);
        mClickCallback9 = new ClickHandler(this, 9);
        mClickCallback5 = new ClickHandler(this, 5);
        mClickCallback12 = new ClickHandler(this, 12);
        mClickCallback6 = new ClickHandler(this, 6);
        mClickCallback14 = new ClickHandler(this, 14);
        mClickCallback1 = new ClickHandler(this, 1);
        mClickCallback13 = new ClickHandler(this, 13);
        // Sets the full-rebind bit, so the first pass applies visibility and attaches every
        // listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone replaces the all-ones start value; because 0x4 falls inside the
                // 0x5 mask, a full rebind also re-applies the loading visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setClickHandler(View.OnClickListener ClickHandler) {
        // The field is written before the flag is set, so any pass that this call triggers sees
        // the new listener.
        this.clickListener = ClickHandler;
            synchronized(this) {
                // No branch in executeBindings tests 0x2; listener changes still take effect
                // because click routing reads clickListener on every click.
                mDirtyFlags |= 0x2L;
            }
            notifyChange();
            super.requestRebind();
    }
    @Override
    public final void setLoading(boolean Loading) {
        // The loading state is kept in hasChanged, which executeBindings reads on the next pass.
        this.hasChanged = Loading;
            synchronized(this) {
                // Bit 0x1 makes the next pass recompute the visibility of the empty and sticky
                // layouts.
                mDirtyFlags |= 0x1L;
            }
            notifyChange();
            super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The value is read into a local once, so both visibility values come from the same
        // reading.
        boolean hasChanged = this.hasChanged;
        int viewEmptyVisibility = 0;
        int viewLoadingVisibility = 0;

        // The mask covers 0x1 (loading changed) and 0x4 (full rebind). For example,
        // setLoading(true) leaves the flags at 0x1, so the empty layout becomes GONE and the
        // sticky layout VISIBLE; setLoading(false) gives VISIBLE and GONE.
        if ((dirtyFlags & 0x5L) != 0) {
                if(hasChanged) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }

                // The two values are always opposite, so exactly one of the two layouts shows
                // after this pass.
                viewEmptyVisibility = ((hasChanged) ? (View.GONE) : (View.VISIBLE));
                viewLoadingVisibility = ((hasChanged) ? (View.VISIBLE) : (View.GONE));
        }
        // Views are touched only when a relevant bit is set; otherwise the zero defaults above are
        // never applied.
        if ((dirtyFlags & 0x5L) != 0) {
            this.emptyLayout.setVisibility(viewEmptyVisibility);
            this.stickyLayout.setVisibility(viewLoadingVisibility);
        }
        // Listeners are attached only on a full rebind, and because they delegate by id they never
        // need reattaching when the click listener changes. For example, pictureFirst sends id 1,
        // imageFirst 2, subtitleText 9, timeText 10 and countText 16.
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageFirst.setOnClickListener(mClickCallback2);
            this.pictureFirst.setOnClickListener(mClickCallback1);
            this.pictureSecond.setOnClickListener(mClickCallback15);
            this.pictureThird.setOnClickListener(mClickCallback14);
            this.pictureFourth.setOnClickListener(mClickCallback13);
            this.pictureFifth.setOnClickListener(mClickCallback12);
            this.pictureSixth.setOnClickListener(mClickCallback11);
            this.pictureEighth.setOnClickListener(mClickCallback3);
            this.pictureNinth.setOnClickListener(mClickCallback4);
            this.pictureTenth.setOnClickListener(mClickCallback5);
            this.pictureEleventh.setOnClickListener(mClickCallback6);
            this.pictureTwelfth.setOnClickListener(mClickCallback7);
            this.pictureThirteenth.setOnClickListener(mClickCallback8);
            this.subtitleText.setOnClickListener(mClickCallback9);
            this.timeText.setOnClickListener(mClickCallback10);
            this.countText.setOnClickListener(mClickCallback16);
        }
    }
    // pending-rebind bits: 0x1 loading state, 0x2 click listener, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The handlers are final and built once in the constructor, so executeBindings always attaches
     * these same instances.
     */
    public final ClickHandler mClickCallback7;
    public final ClickHandler mClickCallback3;
    public final ClickHandler mClickCallback15;
    public final ClickHandler mClickCallback2;
    public final ClickHandler mClickCallback10;
    public final ClickHandler mClickCallback8;
    public final ClickHandler mClickCallback16;
    public final ClickHandler mClickCallback4;
    public final ClickHandler mClickCallback11;
    public final ClickHandler mClickCallback9;
    public final ClickHandler mClickCallback5;
    public final ClickHandler mClickCallback12;
    public final ClickHandler mClickCallback6;
    public final ClickHandler mClickCallback14;
    public final ClickHandler mClickCallback1;
    public final ClickHandler mClickCallback13;
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // A single read of clickListener keeps the null check and the call on the same object.
        View.OnClickListener clickListener = this.clickListener;
        boolean clickListenerJavaLangObjectNull = false;
        clickListenerJavaLangObjectNull = (clickListener) != (null);

        // Every case passes the clicked View to the same listener, so receivers tell the 16
        // sources apart by the View rather than the id. A null listener or an unmatched id makes
        // the click do nothing.
        switch(sourceId) {
            case 7: {
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 15: {
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 16: {
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 12: {
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 14: {
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 13: {
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; values reach this binding only through setLoading and
        // setClickHandler, not through this generic path.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so a field change never marks the binding dirty.
        return false;
    }
}
