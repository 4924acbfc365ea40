/*
 * Maps a FrameLayout-rooted layout with a ScrollView, a LinearLayout and two TextViews, and passes
 * those four to ScrollTextBinding. The constructor runs mapBindings over five slots, clears the
 * root's tag, registers itself under R.id.dataBinding and calls invalidateAll to schedule a first
 * pass. That pass changes no view: executeBindings only resets mDirtyFlags, and setVariable and
 * onFieldChange return false because nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.js.ll.R;

public final class ScrollSubmitBinding extends ScrollTextBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.scroll_view, 1);
    sViewsWithIds.put(R.id.ll_content, 2);
    sViewsWithIds.put(R.id.tv_desc, 3);
    sViewsWithIds.put(R.id.tv_submit, 4);
  }

  public ScrollSubmitBinding(DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  // views of root are mapped before the superclass constructor runs
  private ScrollSubmitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Per the static id map, slot 2 is ll_content, 1 is scroll_view, 3 is tv_desc and 4 is
    // tv_submit.
    super(bindingComponent, root, (LinearLayout) bindings[2], (ScrollView) bindings[1],
        (TextView) bindings[3], (TextView) bindings[4]);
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
      // Returns true from construction until the first executeBindings runs.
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
