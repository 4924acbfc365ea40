/*
 * Binds a remaining-times list layout where a button and two text views all forward taps to a
 * single View.OnClickListener. The constructor maps six view slots, creates three ClickHandler
 * objects with ids 3, 1 and 2, and calls invalidateAll. The executeBindings that follows attaches
 * them because bit 0x2 is set. setClickListener only stores the listener and sets bit 0x1, and
 * _internalCallbackOnClick looks the listener up on each tap.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

import com.js.ll.R;

public final class RemainingTimesBinding extends FragmentListBaseBinding implements ClickHandler.ClickCallback {
  /**
   * Slots 4 and 5 are views found only by id. Slots 1 to 3 hold the click targets and slot 0 is
   * the root.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 4);
    sViewsWithIds.put(R.id.tv_remaining_times, 5);
  }

  public final ClickHandler clickListener1;

  public final ClickHandler clickListener2;

  public final ClickHandler clickListener3;

  /**
   * Bit 0x1 marks a new click listener and 0x2 a full rebind. The starting value -1 sets both
   * until invalidateAll replaces it with 0x2.
   */
  public long mDirtyFlags = -1L;

  public RemainingTimesBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 6, null, sViewsWithIds));
  }

  private RemainingTimesBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    // Base arguments in its parameter order: the button from slot 3, the list from slot 4, then
    // text views from slots 2, 5 and 1.
    super(_bindingComponent, _root, (android.widget.Button) _bindings[3],
        (androidx.recyclerview.widget.RecyclerView) _bindings[4],
        (android.widget.TextView) _bindings[2],
        (android.widget.TextView) _bindings[5],
        (android.widget.TextView) _bindings[1]
        );
    this.button.setTag(null);
    ((ConstraintLayout) _bindings[0]).setTag(null);
    this.titleText.setTag(null);
    this.footerText.setTag(null);
    _root.setTag(R.id.dataBinding, this);
    // These ids must match the cases in _internalCallbackOnClick. For example, button uses
    // clickListener1, whose id 3 reaches case 3.
    clickListener1 = new ClickHandler(this, 3);
    clickListener2 = new ClickHandler(this, 1);
    clickListener3 = new ClickHandler(this, 2);
    // Called after the handlers exist, so the rebind it schedules attaches real handlers.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Click handlers are attached only on a full rebind.
    if ((dirtyFlags & 0x2L) != 0) {
      // Handlers are attached only on a full rebind. They read this.mClickListener when clicked, so
      // changing the listener needs no reattachment.
      this.button.setOnClickListener(clickListener1);
      // For example, titleText gets clickListener3, which was built with id 2, so its taps reach
      // case 2. footerText's taps reach case 1.
      this.titleText.setOnClickListener(clickListener3);
      this.footerText.setOnClickListener(clickListener2);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites any pending 0x1. Because taps read the listener directly, the full rebind loses
      // nothing.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  public void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Every case forwards the tapped view to the current listener when it is not null. Ids other
    // than 1 to 3 fall through the switch with no effect.
    switch(sourceId) {
      case 1: {
        View.OnClickListener clickListener = this.mClickListener;
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


          clickListener.onClick(callbackArg_0);
        }
        break;
      }
      case 2: {
        View.OnClickListener clickListener = this.mClickListener;
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


          clickListener.onClick(callbackArg_0);
        }
        break;
      }
      case 3: {
        View.OnClickListener clickListener = this.mClickListener;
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
