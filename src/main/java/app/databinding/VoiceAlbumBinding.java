/*
 * Binds a layout with no variables or expressions whose superclass, PlainBinding4, receives no
 * views. The six id-mapped views are looked up, but only the root's tag is cleared. A single dirty
 * flag is set by invalidateAll() and cleared by executeBindings(), which has nothing else to
 * apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.js.ll.R;

public final class VoiceAlbumBinding
  extends PlainBinding4
{
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static
  {
    sViewsWithIds.put(R.id.cl_voice, 1);
    sViewsWithIds.put(R.id.tv_manage_voice, 2);
    sViewsWithIds.put(R.id.tv_voice_desc, 3);
    sViewsWithIds.put(R.id.cl_album, 4);
    sViewsWithIds.put(R.id.tv_manage_album, 5);
    sViewsWithIds.put(R.id.tv_album_desc, 6);
  }

  public VoiceAlbumBinding(DataBindingComponent component, View root)
  {
    // Seven slots: index 0 is the root ConstraintLayout, and indices 1 to 6 come from
    // sViewsWithIds.
    this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, sViewsWithIds));
  }

  private VoiceAlbumBinding(DataBindingComponent component, View root, Object[] bindings)
  {
    // The superclass takes only the component and the root, and of the mapped array this
    // constructor reads only slot 0.
    super(component, root);
    ((ConstraintLayout) bindings[0]).setTag(null);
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
      // Marks the binding pending. hasPendingBindings() stays true until executeBindings() runs.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
