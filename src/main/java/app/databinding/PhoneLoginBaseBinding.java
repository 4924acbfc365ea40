/*
 * Abstract binding for a form with a submit button, two EditText inputs, a send-code text and two
 * plain divider views. It keeps final references handed in by a subclass such as
 * PhoneLoginBinding, in the order of its parameters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PhoneLoginBaseBinding extends ViewDataBinding {

  @NonNull public final Button submitButton;

  @NonNull public final EditText mobileInput;

  @NonNull public final EditText verifyCodeInput;

  @NonNull public final View divider1;

  @NonNull public final View divider2;

  @NonNull public final TextView sendCodeText;

  public PhoneLoginBaseBinding(
      Object _bindingComponent, View _root,
      Button submitButton,
      EditText mobileInput,
      EditText verifyCodeInput,
      View divider1,
      View divider2,
      TextView sendCodeText) {
    // 0 observable fields, so no listeners on data objects are set up here.
    super(_bindingComponent, _root, 0);
    this.submitButton = submitButton;
    this.mobileInput = mobileInput;
    this.verifyCodeInput = verifyCodeInput;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.sendCodeText = sendCodeText;
  }
}
