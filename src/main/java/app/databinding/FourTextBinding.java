/*
 * Abstract base holding four TextView references that a concrete binding resolves and passes in;
 * the 0 given to ViewDataBinding means it tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FourTextBinding extends ViewDataBinding {
   public final TextView firstText;
   public final TextView fourthText;
   public final TextView secondText;
   public final TextView thirdText;

   public FourTextBinding(Object _bindingComponent, View _root, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
      super(_bindingComponent, _root, 0);
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.fourthText = fourthText;
   }
}
