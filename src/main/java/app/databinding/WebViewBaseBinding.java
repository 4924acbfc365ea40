/*
 * Abstract binding that keeps the single AppWebView of its layout as a final field set by a
 * subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.AppWebView;

public abstract class WebViewBaseBinding extends ViewDataBinding {

  @NonNull public final AppWebView webView;

  public WebViewBaseBinding(
      Object _bindingComponent, View _root,
      AppWebView webView) {
    // Zero observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.webView = webView;
  }
}
