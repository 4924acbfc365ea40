/*
 * Abstract base holding two pictures, a card layout and four text views resolved by a concrete
 * binding; the 0 passed to ViewDataBinding means no fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

public abstract class ProfileCardBinding extends ViewDataBinding {
   public final ConstraintLayout cardLayout;
   public final TextView contentText;
   public final TextView countText;
   public final PictureView firstPicture;
   public final TextView nameText;
   public final PictureView secondPicture;
   public final TextView statusText;

   /**
    * GiftMessageBinding2 passes its slots here in the order 5, 2, 3, 6, 7, 4, 1, so these
    * parameter names do not follow its view ids.
    */
   public ProfileCardBinding(Object _bindingComponent, View _root, PictureView firstPicture, PictureView secondPicture, ConstraintLayout cardLayout, TextView nameText, TextView contentText, TextView countText, TextView statusText) {
      super(_bindingComponent, _root, 0);
      this.firstPicture = firstPicture;
      this.secondPicture = secondPicture;
      this.cardLayout = cardLayout;
      this.nameText = nameText;
      this.contentText = contentText;
      this.countText = countText;
      this.statusText = statusText;
   }
}
