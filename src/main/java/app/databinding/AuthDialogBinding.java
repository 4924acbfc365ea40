/*
 * Wraps an inflated layout without keeping any view reference, since the parent constructor takes
 * only the component and the root. Construction maps the views, clears the root's tag, stores this
 * binding on the root under R.id.dataBinding and marks it dirty. executeBindings later just resets
 * the flags, and setVariable returns false for any id because no variables exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.js.ll.R;

public final class AuthDialogBinding extends AuthDialogBaseBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.iv_bg, 1);
    sViewsWithIds.put(R.id.iv_auth, 2);
    sViewsWithIds.put(R.id.iv_close, 3);
  }

  public AuthDialogBinding(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 4 covers the root in slot 0 plus the three ids put in the static block.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  // views of root are mapped before the superclass constructor runs
  private AuthDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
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
