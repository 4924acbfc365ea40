/*
 * Maps seven views of a selection layout and passes the root and three of the others to
 * FlowSelectBinding. mapBindings fills slot 0 with the root ConstraintLayout and slots 1 to 6 from
 * the ids in the static block. The constructor then clears the root's tag, registers itself on the
 * root and marks itself dirty. No variables are bound, so executeBindings only resets the flag.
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
import com.js.ll.component.view.FlowLayout;

public final class FlowOptionsBinding extends FlowSelectBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.tv_selected_title, 1);
    sViewsWithIds.put(R.id.tv_count, 2);
    sViewsWithIds.put(R.id.flow_selected, 3);
    sViewsWithIds.put(R.id.tv_select_title, 4);
    sViewsWithIds.put(R.id.tv_refresh, 5);
    sViewsWithIds.put(R.id.flow_options, 6);
  }

  public FlowOptionsBinding(DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  // views of root are mapped before the superclass constructor runs
  private FlowOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 6 is flow_options, 3 is flow_selected and 2 is tv_count; the two title slots and
    // tv_refresh are mapped but not handed on.
    super(bindingComponent, root, (ConstraintLayout) bindings[0], (FlowLayout) bindings[6],
        (FlowLayout) bindings[3], (TextView) bindings[2]);
    this.rootLayout.setTag(null);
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
        // Returns true from construction until the first executeBindings clears the bit.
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
