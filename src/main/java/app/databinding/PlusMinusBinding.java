/*
 * Maps a ConstraintLayout-rooted layout holding a text and an image and hands both to
 * IconTextBinding. mapBindings fills three slots: the root at 0, tv_text at 1 and iv_plus_or_minus
 * at 2. The constructor clears the root's tag, registers the binding on the root and marks it
 * dirty. With no variables, executeBindings just resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.js.ll.R;

public final class PlusMinusBinding extends IconTextBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.tv_text, 1);
    sViewsWithIds.put(R.id.iv_plus_or_minus, 2);
  }

  public PlusMinusBinding(DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  // views of root are mapped before the superclass constructor runs
  private PlusMinusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The ImageView comes first in the parent's parameters, so slot 2 is passed before slot 1.
    super(bindingComponent, root, (ImageView) bindings[2], (TextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing any earlier flag state with the single full-rebind
        // bit.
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
