/*
 * Binds a screen that has a video view, five clickable views and four texts whose visibility
 * follows a checked flag. Three dirty bits drive executeBindings: 0x1 from setChecked, 0x2 from
 * setClickListener and 0x4 from invalidateAll. A pass shows or hides the four texts when 0x1 or
 * 0x4 is set, and it attaches five ClickHandlers only when 0x4 is set. Every handler routes
 * through _internalCallbackOnClick to the single clickListener. The constructor assigns all
 * handlers before its invalidateAll schedules the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.js.ll.component.view.MatchVideoView;

import callback.ClickHandler;

public final class LoginBinding extends MatchCardBinding implements ClickHandler.ClickCallback {

    // Maps layout view ids to their slots in the bindings array
    public static final SparseIntArray VIEW_IDS;
    static {
        // These ids fill slots 8 to 13, while slot 0 is the root and slots 1 to 7 hold views found
        // by their binding tags, giving 14 slots.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.js.ll.R.id.videoView, 8);
        VIEW_IDS.put(com.js.ll.R.id.cl_container, 9);
        VIEW_IDS.put(com.js.ll.R.id.iv_logo, 10);
        VIEW_IDS.put(com.js.ll.R.id.guideline, 11);
        VIEW_IDS.put(com.js.ll.R.id.iv_other_way, 12);
        VIEW_IDS.put(com.js.ll.R.id.tv_user_agreement, 13);
    }

    /**
     * Every bit is set until invalidateAll replaces the value with 0x4.
     */
    public long dirtyFlags = -1L;
    // Click handlers that forward to the click listener, keyed by source id
    public final ClickHandler clickListenerM;
    public final ClickHandler clickListenerL;
    public final ClickHandler clickListenerK;
    public final ClickHandler clickListenerN;
    public final ClickHandler clickListenerJ;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, VIEW_IDS));
    }
    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the agreement text in
        // slot 13 and the video view in slot 8 come last.
        super(bindingComponent, root
            , (MaterialButton) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (MatchVideoView) bindings[8]
            );
        ConstraintLayout container = (ConstraintLayout) bindings[9];
        Guideline guideline = (Guideline) bindings[11];
        ImageView logoView = (ImageView) bindings[10];
        ImageView otherWayView = (ImageView) bindings[12];
        // Clears the binding tags on the seven tagged views and on the root once mapping is done.
        this.actionButton.setTag(null);
        this.iconView.setTag(null);
        this.badgeView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.priceText.setTag(null);
        root.setTag(com.js.ll.R.id.dataBinding, this);
        // Source ids: 1 for actionButton, 2 for subtitleText, 3 for badgeView, 4 for iconView and
        // 5 for titleText, as attached in executeBindings.
        clickListenerM = new ClickHandler(this, 5);
        clickListenerL = new ClickHandler(this, 3);
        clickListenerK = new ClickHandler(this, 4);
        clickListenerN = new ClickHandler(this, 2);
        clickListenerJ = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Copies and resets the flags under the lock, so a setter that runs during the pass marks
        // a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the flag once, so all four texts get the same visibility even if setChecked runs
        // in the middle of the pass.
        boolean checked = this.checked;

        // Stays 0, which is View.VISIBLE, unless checked is false.
        int checkedViewVisibilityDec = 0;
        // The mask 0x5 covers setChecked (0x1) and invalidateAll (0x4). For example, after
        // setChecked(false) the flags are 0x1, so this block picks GONE and the visibility block
        // applies it. The listener block is skipped because 0x1 & 0x4 is 0.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= checked ? 0x10L : 0x8L;
            }
            if (!checked) {
                checkedViewVisibilityDec = View.GONE;
            }
        }
        // Only a full invalidation attaches listeners, and setClickListener's bit 0x2 never
        // reaches this block. The handlers read clickListener when a view is clicked, so a new
        // listener still takes effect.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(clickListenerJ);
            this.iconView.setOnClickListener(clickListenerK);
            this.badgeView.setOnClickListener(clickListenerL);
            this.titleText.setOnClickListener(clickListenerM);
            this.subtitleText.setOnClickListener(clickListenerN);
        }
        // Applies one value to all four texts: checked true gives 0 (View.VISIBLE), and false
        // gives GONE, which also removes them from the layout.
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleText.setVisibility(checkedViewVisibilityDec);
            this.subtitleText.setVisibility(checkedViewVisibilityDec);
            this.detailText.setVisibility(checkedViewVisibilityDec);
            this.priceText.setVisibility(checkedViewVisibilityDec);
        }
    }

    /**
     * Sets 0x4, so the next pass attaches listeners and recomputes visibility from the current
     * checked value.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setter or invalidateAll until the next pass clears the flags.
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
     * The tapped view's handler passes its source id here, and each case reads clickListener
     * fresh. A null listener makes the click do nothing, and ids outside 1 to 5 do nothing.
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
            case 5: {
                View.OnClickListener listener = clickListener;
                if (listener != null) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * Sets bit 0x2, notifies observers and schedules a pass. The pass changes no view for this bit
     * alone, since the attached handlers already read the new listener.
     */
    @Override
    public final void setClickListener(View.OnClickListener ClickListener) {

        this.clickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }

    /**
     * Sets bit 0x1, so the next pass recomputes only the text visibility; notifyChange tells
     * observers of the binding that a property changed.
     */
    @Override
    public final void setChecked(boolean Checked) {

        this.checked = Checked;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    /**
     * Returns false for every id, so no variable is accepted through the generic setter.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are tracked, so no field change requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
