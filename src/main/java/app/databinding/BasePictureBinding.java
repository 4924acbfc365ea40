package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

/**
 * Base for layouts that expose one PictureView. The view is set once in the constructor.
 */
public abstract class BasePictureBinding extends ViewDataBinding {
   public final PictureView pictureView;

   public BasePictureBinding(Object _bindingComponent, View _root, PictureView pictureView) {
      super(_bindingComponent, _root, 0);
      this.pictureView = pictureView;
   }
}
