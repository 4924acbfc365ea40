/*
 * Click listener shared by several screens that chooses its action from mode and casts target to
 * the type that mode expects. Modes 0 and the default finish the host activity of a MediaFragment
 * or a ContactFragment, 1 clears a text field, and 2 toggles password masking. Mode 3 calls
 * exitPage on a ToolbarFragment, 4 dismisses a GiftDialog and 5 dismisses a VideoPlayDialog.
 */
package app.album.list;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.DialogFragment;
import app.dialog.GiftDialog;
import app.dialog.VideoPlayDialog;
import ui.fragment.ToolbarFragment;
import app.ui.ContactFragment;
import app.ui.textfield.ClearTextEndIconDelegate;
import app.ui.textfield.PasswordToggleEndIconDelegate;

public final class SwitchClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public SwitchClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                ((MediaFragment) target).requireActivity().finish();
                return;
            case 1: {
                ClearTextEndIconDelegate field = (ClearTextEndIconDelegate) target;
                EditText editText = field.editText;
                // Does nothing when the delegate has no EditText attached; after clearing,
                // refreshIconState updates the end icon for the now empty text.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    field.refreshIconState();
                }
                return;
            }
            case 2: {
                PasswordToggleEndIconDelegate field = (PasswordToggleEndIconDelegate) target;
                TextView textView = field.editText;
                if (textView != null) {
                    // The cursor end is read before the transformation is swapped, because setting
                    // a new transformation method can move the cursor, and it is put back
                    // afterwards; -1 means no selection and is skipped.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView1 = field.editText;
                    // A PasswordTransformationMethod means the text is masked, so removing it
                    // reveals the text; otherwise masking is put back.
                    if ((textView1 != null && textView1.getTransformationMethod() instanceof PasswordTransformationMethod ? 1 : 0) != 0) {
                        field.editText.setTransformationMethod(null);
                    } else {
                        field.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        field.editText.setSelection(selectionEnd);
                    }
                    field.refreshIconState();
                }
                return;
            }
            case 3:
                ToolbarFragment toolbarFragment = (ToolbarFragment) target;
                toolbarFragment.exitPage();
                return;
            case 4:
                GiftDialog bottomSheet = (GiftDialog) target;
                bottomSheet.dismiss();
                return;
            case 5:
                DialogFragment dialogFragment = (VideoPlayDialog) target;
                // Unlike dismiss, this does not throw when the fragment's state has already been
                // saved.
                dialogFragment.dismissAllowingStateLoss();
                return;
            default:
                Fragment fragment = (ContactFragment) target;
                fragment.requireActivity().finish();
                return;
        }
    }
}
