/*
 * Abstract base holding a left icon, a right icon and a label view supplied by a concrete binding;
 * the 0 passed to ViewDataBinding means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding2 extends ViewDataBinding {
   public final TextView labelView;
   public final ImageView leftIcon;
   public final ImageView rightIcon;

   public IconTextBinding2(Object _bindingComponent, View _root, ImageView leftIcon, ImageView rightIcon, TextView labelView) {
      super(_bindingComponent, _root, 0);
      this.leftIcon = leftIcon;
      this.rightIcon = rightIcon;
      this.labelView = labelView;
   }
}
