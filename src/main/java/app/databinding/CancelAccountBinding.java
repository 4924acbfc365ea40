/*
 * Connects a scrolling form's views and routes clicks on two of them to one replaceable listener.
 * The constructor maps six slots, passes them to EditFormBinding, and creates two ClickHandler
 * objects numbered 1 and 2 that implement the callback through _internalCallbackOnClick.
 * executeBindings attaches those handlers when bit 0x2 is dirty, which invalidateAll sets.
 * setClickListener only stores the listener, because each click reads the current field when it
 * happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

import com.js.ll.R;

public final class CancelAccountBinding extends EditFormBinding implements ClickHandler.ClickCallback {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Bit 0x1 marks a changed clickListener and bit 0x2 a full rebind; the constructor's
   * invalidateAll replaces the initial -1 with exactly 0x2.
   */
  public long mDirtyFlags = -1L;
  public final ClickHandler mCallback2;
  public final ClickHandler mCallback1;

  static {
    sViewsWithIds.put(R.id.tv_cancel_account_desc, 3);
    sViewsWithIds.put(R.id.et_phone, 4);
    sViewsWithIds.put(R.id.et_code, 5);
  }

  public CancelAccountBinding(DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  // views of root are mapped before the superclass constructor runs
  private CancelAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 0, 1 and 2 are absent from sViewsWithIds, so mapBindings fills them from the views'
    // binding tags: 0 is the ScrollView root, 1 the secondText view and 2 the submit button.
    super(bindingComponent, root, (Button) bindings[2], (EditText) bindings[5], (EditText) bindings[4],
        (ScrollView) bindings[0], (TextView) bindings[3], (TextView) bindings[1]);
    this.submitButton.setTag(null);
    this.scrollView.setTag(null);
    this.secondText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback2 = new ClickHandler(this, 2);
    mCallback1 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
  public final void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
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
    // Only a full rebind reattaches the handlers; a new listener alone leaves bit 0x2 clear and
    // needs none, since the handler objects never change.
    if ((dirtyFlags & 0x2L) != 0) {

        this.secondText.setOnClickListener(mCallback1);
        this.submitButton.setOnClickListener(mCallback2);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // only the two registered callbacks forward the click
    if (sourceId != 1 && sourceId != 2) {
        return;
    }
    // localize variables for thread safety
    android.view.View.OnClickListener clickListener = this.clickListener;
    // clickListener != null
    boolean clickListenerJavaLangObjectNull = false;



    // With a null listener, a click on either view is dropped without effect.
    clickListenerJavaLangObjectNull = (clickListener) != (null);
    if (clickListenerJavaLangObjectNull) {




        clickListener.onClick(callbackArg_0);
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
