/*
 * Closes the photo browser dialog with its exit animation when the back key is released, and
 * consumes that event. Other keys, and the key-down event, return false so the dialog handles them
 * as usual.
 */
package album.picker;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final PhotoBrowseDialog fragment;

    public BackKeyListener(PhotoBrowseDialog photoBrowseDialog) {
        this.fragment = photoBrowseDialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        PhotoBrowseDialog photoBrowseDialog = this.fragment;
        // Back key released
        if (keyCode == 4 && keyEvent.getAction() == 1) {
            photoBrowseDialog.dismissWithAnimation();
            // Returning true stops the dialog's default back handling, which would otherwise
            // dismiss it directly.
            return true;
        } else {
            return false;
        }
    }
}
