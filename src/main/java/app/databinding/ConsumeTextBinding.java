/*
 * Abstract holder for one TextViewFixTouchConsume view, set once by the constructor for subclasses
 * that map the layout; it tracks no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.TextViewFixTouchConsume;

public abstract class ConsumeTextBinding extends ViewDataBinding {
  @NonNull
  public final TextViewFixTouchConsume textContent;

  public ConsumeTextBinding(Object _bindingComponent, View _root,
      TextViewFixTouchConsume textContent) {
    super(_bindingComponent, _root, 0);
    this.textContent = textContent;
  }
}
