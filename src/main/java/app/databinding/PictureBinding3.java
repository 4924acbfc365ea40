/*
 * Binds a layout whose root is a PictureView and that has no variables or expressions. It maps one
 * slot, clears its tag, and tracks a single dirty flag that invalidateAll() sets and
 * executeBindings() clears.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.js.ll.R;
import com.js.ll.component.view.PictureView;

public final class PictureBinding3
  extends BasePictureBinding
{
  public long mDirtyFlags = -1L;

  public PictureBinding3(DataBindingComponent component, View root)
  {
    // With one slot and no id table, only index 0 is mapped, and it is cast to PictureView.
    super(component, root, (PictureView) ViewDataBinding.mapBindings(component, root, 1, null, null)[0]);
    this.pictureView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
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
      // Bit 0 keeps hasPendingBindings() true until executeBindings() runs.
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
