/*
 * Maps a FrameLayout-rooted layout with one PictureView and one TextView and passes both to
 * PictureTextBinding2. The constructor runs mapBindings with three slots, clears the root's tag,
 * stores this binding on the root and calls invalidateAll to schedule a first pass. No variables
 * or expressions exist, so executeBindings only clears the dirty flag and setVariable returns
 * false for every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.js.ll.R;
import com.js.ll.component.view.PictureView;

public final class HeadContentBinding extends PictureTextBinding2 {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.iv_head, 1);
    sViewsWithIds.put(R.id.tv_content, 2);
  }

  public HeadContentBinding(DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  // views of root are mapped before the superclass constructor runs
  private HeadContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 holds iv_head and slot 2 holds tv_content, matching the static id map.
    super(bindingComponent, root, (PictureView) bindings[1], (TextView) bindings[2]);
    ((FrameLayout) bindings[0]).setTag(null);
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
