/*
 * Binds a layout whose root is itself an AppWebView and passes that view to WebViewBase.
 * mapBindings is called with one slot and no id map, so slot 0 holds the root; its tag is then
 * cleared and the binding is stored on it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.js.ll.R;
import com.js.ll.component.view.AppWebView;

public final class WebViewBinding2 extends WebViewBase {

  public long mDirtyFlags = -1L;

  public WebViewBinding2(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array is indexed inline because its single slot, the root web view, is all the parent
    // takes.
    super(bindingComponent, root, (AppWebView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.webView.setTag(null);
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
