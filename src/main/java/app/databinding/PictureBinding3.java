package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.b_2;

import com.js.ll.R;
import com.js.ll.component.view.PictureView;

public final class PictureBinding3
  extends BasePictureBinding
{
  public long mDirtyFlags = -1L;

  public PictureBinding3(b_2 component, View root)
  {
    // A single slot with no id map means slot 0 is the root, and the root is the PictureView
    // itself.
    super(component, root, (PictureView) ViewDataBinding.M(root, 1, null)[0]);
    this.pictureView.setTag(null);
    // The root is the same view as pictureView. Its plain tag is cleared while this keyed tag
    // survives.
    root.setTag(R.id.dataBinding, this);
    K();
  }

  @Override
  public final void H()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean J()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L)
        return true;
      return false;
    }
  }

  @Override
  public final void K()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 1L;
    }
    O();
  }
}
