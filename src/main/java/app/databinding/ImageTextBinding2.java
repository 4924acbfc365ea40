/*
 * Binds a layout given as an array of top-level views, mapping two slots across all of them in one
 * pass and passing an ImageView and a TextView to ImageTextBinding. The first root serves as the
 * binding's root, but each root is tagged with this binding so that a lookup from any of them
 * finds it. There is no id map, so both slots come from the views' binding tags, which are then
 * cleared.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.js.ll.R;

public final class ImageTextBinding2 extends ImageTextBinding {

  public long mDirtyFlags = -1L;

  public ImageTextBinding2(DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, null, null));
  }

  // views of roots are mapped before the superclass constructor runs
  private ImageTextBinding2(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // Slot 1 is the image and slot 0 the text.
    super(bindingComponent, roots[0], (ImageView) bindings[1], (TextView) bindings[0]);
    this.imageView.setTag(null);
    this.textView.setTag(null);
    for (View root : roots) {
      root.setTag(R.id.dataBinding, this);
    }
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
