/*
 * Holds a single picture view for a layout binding, with no observable fields for the base class
 * to track.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

public abstract class PictureBinding2 extends ViewDataBinding {
  public final PictureView picture;

  public PictureBinding2(Object _bindingComponent, View _root, PictureView picture) {
    super(_bindingComponent, _root, 0);
    this.picture = picture;
  }
}
