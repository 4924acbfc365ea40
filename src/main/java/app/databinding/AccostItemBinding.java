/*
 * Locates the views of one inflated layout and hands three of them to TwoTextBinding, with no
 * bound variables or expressions. The constructor runs mapBindings over the root, clears the
 * root's tag, registers itself on the root and then calls invalidateAll. That call sets a dirty
 * bit and schedules executeBindings, which only clears the bits under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.js.ll.R;

public final class AccostItemBinding extends TwoTextBinding {

  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0 is always the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.tv_time, 1);
    sViewsWithIds.put(R.id.view_bg, 2);
    sViewsWithIds.put(R.id.tv_desc, 3);
    sViewsWithIds.put(R.id.iv_accost, 4);
  }

  public AccostItemBinding(DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  // views of root are mapped before the superclass constructor runs
  private AccostItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers follow the static id map: 3 is tv_desc, 1 is tv_time and 2 is view_bg.
    super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[1], (View) bindings[2]);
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
