/*
 * Binds a login form whose seven tappable views all forward clicks to one View.OnClickListener
 * supplied through setClickListener. The constructor maps 20 view slots, gives each tappable view
 * its own ClickHandler with a distinct id from 1 to 7 and calls invalidateAll. The next
 * executeBindings sees bit 0x2 and attaches the handlers. Later listener changes set only 0x1 and
 * take effect at click time, because _internalCallbackOnClick reads mClickListener on every tap
 * and routes by the handler's id.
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

public final class LoginPasswordBinding extends FragmentBindPhoneBaseBinding implements ClickHandler.ClickCallback {
  /**
   * Slots 8 to 19 are views found only by id. Slots 1 to 7 hold the seven views that get click
   * handlers and slot 0 is the root, which gives the array size of 20.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 8);
    sViewsWithIds.put(R.id.et_mobile, 9);
    sViewsWithIds.put(R.id.line1, 10);
    sViewsWithIds.put(R.id.tv_verify_code, 11);
    sViewsWithIds.put(R.id.et_verify_code, 12);
    sViewsWithIds.put(R.id.line2, 13);
    sViewsWithIds.put(R.id.group_verify_code, 14);
    sViewsWithIds.put(R.id.group_password, 15);
    sViewsWithIds.put(R.id.tv_password, 16);
    sViewsWithIds.put(R.id.barrier, 17);
    sViewsWithIds.put(R.id.et_password, 18);
    sViewsWithIds.put(R.id.line3, 19);
  }

  /**
   * Each handler field is named after its id: clickListener1 carries id 1, clickListener7 carries
   * id 7, and so on.
   */
  public final ClickHandler clickListener1;

  public final ClickHandler clickListener7;

  public final ClickHandler clickListener3;

  public final ClickHandler clickListener4;

  public final ClickHandler clickListener2;

  public final ClickHandler clickListener6;

  public final ClickHandler clickListener5;

  /**
   * Bit 0x1 means clickListener changed and bit 0x2 means a full rebind requested by invalidateAll. The
   * starting value -1 sets both.
   */
  public long mDirtyFlags = -1L;

  public LoginPasswordBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 20, null, sViewsWithIds));
  }

  private LoginPasswordBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    super(_bindingComponent, _root, (android.widget.Button) _bindings[7],
        (android.widget.EditText) _bindings[9],
        (android.widget.EditText) _bindings[18],
        (android.widget.EditText) _bindings[12],
        (androidx.constraintlayout.widget.Group) _bindings[15],
        (androidx.constraintlayout.widget.Group) _bindings[14],
        (android.widget.ImageView) _bindings[5],
        (android.view.View) _bindings[10],
        (android.view.View) _bindings[13],
        (android.view.View) _bindings[19],
        (android.widget.TextView) _bindings[3],
        (android.widget.TextView) _bindings[6],
        (android.widget.TextView) _bindings[2],
        (android.widget.TextView) _bindings[1],
        (android.widget.TextView) _bindings[4],
        (android.widget.TextView) _bindings[8]
        );
    // Tags are cleared on the seven click targets and the root, which are the views that take part
    // in binding.
    this.submitButton.setTag(null);
    this.iconView.setTag(null);
    ((ConstraintLayout) _bindings[0]).setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.hintText.setTag(null);
    this.errorText.setTag(null);
    this.actionText.setTag(null);
    _root.setTag(R.id.dataBinding, this);
    // Each id given here must have a matching case in _internalCallbackOnClick. For example,
    // errorText gets clickListener1 and lands in case 1.
    clickListener1 = new ClickHandler(this, 1);
    clickListener7 = new ClickHandler(this, 7);
    clickListener3 = new ClickHandler(this, 3);
    clickListener4 = new ClickHandler(this, 4);
    clickListener2 = new ClickHandler(this, 2);
    clickListener6 = new ClickHandler(this, 6);
    clickListener5 = new ClickHandler(this, 5);
    // Runs after all handlers are assigned, so the rebind it requests attaches the real handlers.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed under the lock. A setter that sets a bit while views are
    // being updated is then kept for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Click handlers are attached only on a full rebind.
    if ((dirtyFlags & 0x2L) != 0) {
      // Handlers are not reattached when only 0x1 is set. Each handler reads this.mClickListener at
      // click time, so a new listener still takes effect.
      this.submitButton.setOnClickListener(clickListener7);
      this.iconView.setOnClickListener(clickListener5);
      this.titleText.setOnClickListener(clickListener3);
      this.subtitleText.setOnClickListener(clickListener6);
      this.hintText.setOnClickListener(clickListener2);
      this.errorText.setOnClickListener(clickListener1);
      this.actionText.setOnClickListener(clickListener4);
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
      // Assigns rather than ORs, so any pending 0x1 is dropped. The full rebind covers it, since
      // the handlers read the listener when clicked.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    // The listener is stored before the bit is set under the lock. notifyChange then tells
    // property observers, and requestRebind schedules executeBindings, which for 0x1 alone changes
    // no view.
    this.mClickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  public void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId is the id given to the ClickHandler that received the tap. Every case does the same
    // thing, calling mClickListener with the tapped view, and an id outside 1 to 7 matches no case
    // and does nothing.
    switch(sourceId) {
      case 1: {
        // Read once into a local so the null check and the call use the same listener, even if
        // setClickListener runs on another thread in between. A null listener means the tap is
        // ignored.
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
      case 4: {
        View.OnClickListener clickListener = this.mClickListener;
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


          clickListener.onClick(callbackArg_0);
        }
        break;
      }
      case 5: {
        View.OnClickListener clickListener = this.mClickListener;
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


          clickListener.onClick(callbackArg_0);
        }
        break;
      }
      case 6: {
        View.OnClickListener clickListener = this.mClickListener;
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


          clickListener.onClick(callbackArg_0);
        }
        break;
      }
      case 7: {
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

    /**
     * Returns false for every id; this binding takes its listener only through setClickListener.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are registered, so there is never a change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
