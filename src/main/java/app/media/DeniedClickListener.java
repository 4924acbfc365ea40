/*
 * Negative-button handler for PermissionHandler's dialogs: it shows a long no-permission toast on
 * the host activity and reports the request code to the host callback as denied.
 */
package app.media;

import android.content.DialogInterface;
import android.widget.Toast;

import com.js.ll.R;

/**
 * 当权限被拒后，若仍没有权限，则本地兜底
 */
public final class DeniedClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final PermissionHandler host;
    public final int requestCode;

    public DeniedClickListener(PermissionHandler host, int requestCode, int kind) {
        this.kind = kind;
        this.host = host;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Kind 0 comes from the re-ask dialog and kind 1 from the settings dialog, and both run
        // the same toast and onDenied call.
        switch (kind) {
            case 0: {
                Toast.makeText(host.activity, R.string.no_permission_desc,Toast.LENGTH_LONG).show();
                host.callback.onDenied(requestCode);
                return;
            }
            default: {
                Toast.makeText(host.activity, R.string.no_permission_desc, Toast.LENGTH_LONG).show();
                host.callback.onDenied(requestCode);
                return;
            }
        }
    }
}
