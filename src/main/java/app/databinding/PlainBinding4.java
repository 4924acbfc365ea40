/*
 * Abstract base with no view fields; it forwards the component and root and observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding4 extends ViewDataBinding {
   public PlainBinding4(Object _bindingComponent, View _root) {
      super(_bindingComponent, _root, 0);
   }
}
