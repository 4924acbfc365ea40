/*
 * Binds a profile screen with tabs: a title bar, a MagicIndicator, a ViewPager, a scrollable list
 * and an image view whose clicks reach a settable listener. The image view receives a
 * ClickHandler, built with this binding as its ClickCallback and id 1. The handler is attached in
 * executeBindings when invalidateAll's bit 2 is set. _internalCallbackOnClick reads clickListener
 * at the moment of each click, so a later setClickListener takes effect without re-attaching
 * anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.js.ll.R;
import com.js.ll.component.view.AuthScrollRecyclerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import callback.ClickHandler;

public final class ProfileTabsBinding extends TabPagerBinding implements ClickHandler.ClickCallback {
    public long mDirtyFlags = -1L;
    /**
     * Final and created once in the constructor, so the same handler object is the one attached to
     * imageView.
     */
    public final ClickHandler onClickHandler;
    public static final SparseIntArray viewIndexes;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit that makes executeBindings attach the click handler.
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 2 attaches the handler. Bit 1 from setClickListener does not need to, because
        // _internalCallbackOnClick reads the field on every click.
        if ((dirtyFlags & 2L) != 0x0L) {
            this.imageView.setOnClickListener((View.OnClickListener)this.onClickHandler);
        }
    }

    @Override
    public final void setClickListener(final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // OR-ing keeps a pending bit 2 from invalidateAll.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyChange();
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        // The field is read once into a local, so a setClickListener(null) between the check and
        // the call cannot cause a NullPointerException. A null listener makes the click do
        // nothing.
        final View.OnClickListener clickListener = this.clickListener;
        final boolean hasListener = clickListener != null;
        if (hasListener) {
            clickListener.onClick(view);
        }
    }

    static {
        viewIndexes = new SparseIntArray();
        // Slot 0 is the root and slot 1 the image view, neither of them in this table; indices run
        // to 6, so mapBindings needs 7.
        viewIndexes.put(R.id.rl_title, 2);
        viewIndexes.put(R.id.magic_indicator, 3);
        viewIndexes.put(R.id.barrier, 4);
        viewIndexes.put(R.id.view_pager, 5);
        viewIndexes.put(R.id.scroll_recycler_view, 6);
    }

    public ProfileTabsBinding(final androidx.databinding.DataBindingComponent component, final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, viewIndexes));
    }

    private ProfileTabsBinding(final androidx.databinding.DataBindingComponent component, final View root, final Object[] bindings) {
        // Each cast must match the view type at its slot. The arguments follow the superclass
        // order, not the slot order.
        super(component, root, (ImageView)bindings[1], (MagicIndicator)bindings[3], (ConstraintLayout)bindings[2], (AuthScrollRecyclerView)bindings[6], (ViewPager)bindings[5]);
        final Barrier barrier = (Barrier)bindings[4];
        this.imageView.setTag((Object)null);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        // The handler must be assigned before invalidateAll, because the rebind that call
        // schedules sets this handler on imageView.
        this.onClickHandler = new ClickHandler((ClickHandler.ClickCallback)this, 1);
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
