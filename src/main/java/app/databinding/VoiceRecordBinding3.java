/*
 * Binds a layout with no variables or expressions. It maps four slots, passes the two ImageViews
 * and the TextView to IconTextBinding2, and clears the tag on the root LinearLayout. A single
 * dirty flag, set by invalidateAll() in the constructor, is all the state it tracks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.js.ll.R;

public final class VoiceRecordBinding3
  extends IconTextBinding2
{
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static
  {
    sViewsWithIds.put(R.id.iv_record, 1);
    sViewsWithIds.put(R.id.iv_sound, 2);
    sViewsWithIds.put(R.id.tv_tip, 3);
  }

  public VoiceRecordBinding3(DataBindingComponent component, View root)
  {
    // Four slots: the root at index 0, then iv_record, iv_sound and tv_tip at indices 1 to 3.
    this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
  }

  private VoiceRecordBinding3(DataBindingComponent component, View root, Object[] bindings)
  {
    super(component, root, (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Attaching the binding to the root under R.id.dataBinding lets it be found from that view
    // later.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      // There is nothing to bind, so this only resets the flags that hasPendingBindings() checks.
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Any nonzero flag counts as pending, including the initial value before invalidateAll()
      // runs.
      if (this.mDirtyFlags != 0L)
        return true;
      return false;
    }
  }

  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Setting the flag keeps hasPendingBindings() true until the next executeBindings() pass.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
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
