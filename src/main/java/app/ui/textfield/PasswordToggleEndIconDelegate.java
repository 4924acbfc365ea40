package app.ui.textfield;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/** A text field's password-toggle end icon: app.album.list.SwitchClickListener (mode 2) masks and unmasks editText through it. */
public final class PasswordToggleEndIconDelegate {
    public final TextInputLayout textInputLayout;
    public EditText editText;

    public PasswordToggleEndIconDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        this.editText = textInputLayout.getEditText();
    }

    /** Redraws the end icon (masked or not) once the masking has changed. */
    public void refreshIconState() {
        textInputLayout.refreshEndIconDrawableState();
    }
}
