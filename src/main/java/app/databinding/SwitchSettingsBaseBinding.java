/*
 * Abstract binding that holds five SwitchCompat toggles and a title TextView. It keeps the final
 * references a subclass supplies and adds no binding logic, listeners or state of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchSettingsBaseBinding extends ViewDataBinding {

  @NonNull public final SwitchCompat firstSwitch;

  @NonNull public final SwitchCompat secondSwitch;

  @NonNull public final SwitchCompat thirdSwitch;

  @NonNull public final SwitchCompat fourthSwitch;

  @NonNull public final SwitchCompat fifthSwitch;

  @NonNull public final TextView titleText;

  public SwitchSettingsBaseBinding(
      Object _bindingComponent, View _root,
      SwitchCompat firstSwitch,
      SwitchCompat secondSwitch,
      SwitchCompat thirdSwitch,
      SwitchCompat fourthSwitch,
      SwitchCompat fifthSwitch,
      TextView titleText) {
    // No observable fields are tracked, so the count passed is 0.
    super(_bindingComponent, _root, 0);
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
    this.fourthSwitch = fourthSwitch;
    this.fifthSwitch = fifthSwitch;
    this.titleText = titleText;
  }
}
