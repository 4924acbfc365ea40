/*
 * Declares an abstract binding that keeps one AppWebView, stored once by the constructor, with no
 * variables of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.AppWebView;

public abstract class WebViewBase extends ViewDataBinding {
    public final AppWebView webView;

    public WebViewBase(Object _bindingComponent, View _root, AppWebView webView) {
        super(_bindingComponent, _root, 0);
        this.webView = webView;
    }
}
