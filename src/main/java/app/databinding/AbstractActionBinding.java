/*
 * Abstract binding base holding an action button, a picture, a title and a subtitle view that a
 * subclass looks up and passes in; the subclass implements setClickListener, and ListItemBinding
 * stores the listener in clickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

public abstract class AbstractActionBinding extends ViewDataBinding {
   public final Button actionButton;
   public final PictureView pictureView;
   public final TextView subtitleView;
   public final TextView titleView;
   public View.OnClickListener clickListener;

   /**
    * The root view comes first and the binding component last, the reverse of most bases here; the
    * 0 tells ViewDataBinding that no observable fields are tracked.
    */
   public AbstractActionBinding(View _root, Button actionButton, TextView subtitleView, TextView titleView, PictureView pictureView, Object _bindingComponent) {
      super(_bindingComponent, _root, 0);
      this.pictureView = pictureView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.actionButton = actionButton;
   }

   public abstract void setClickListener(View.OnClickListener listener);
}
