package app.ui.textfield;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/** A text field's clear-text end icon: app.album.list.SwitchClickListener (mode 1) clears editText through it. */
public final class ClearTextEndIconDelegate {
    public final TextInputLayout textInputLayout;
    public EditText editText;

    public ClearTextEndIconDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        this.editText = textInputLayout.getEditText();
    }

    /** Redraws the end icon once the text has changed. */
    public void refreshIconState() {
        textInputLayout.refreshEndIconDrawableState();
    }
}
