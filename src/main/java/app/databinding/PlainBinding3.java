/*
 * A base binding with no view fields and no observable fields to track.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding3 extends ViewDataBinding {
  public PlainBinding3(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
