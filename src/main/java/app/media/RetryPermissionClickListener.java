/*
 * Fragment counterpart of DeniedClickListener: on click it shows a long no-permission toast using
 * the fragment's context and reports the request code as denied to the requester's callback.
 */
package app.media;

import android.content.DialogInterface;
import android.widget.Toast;

import com.js.ll.R;

/**
 * 当权限被拒后，若仍没有权限，则本地兜底
 */
public final class RetryPermissionClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final PermissionRequester host;
    public final int requestCode;

    public RetryPermissionClickListener(PermissionRequester host, int requestCode, int kind) {
        this.kind = kind;
        this.host = host;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Kind 0 and every other kind run the same toast and onDenied call.
        switch (kind) {
            case 0: {
                Toast.makeText(host.fragment.getContext(), R.string.no_permission_desc,Toast.LENGTH_LONG).show();
                host.callback.onDenied(requestCode);
                return;
            }
            default: {
                Toast.makeText(host.fragment.getContext(), R.string.no_permission_desc, Toast.LENGTH_LONG).show();
                host.callback.onDenied(requestCode);
                return;
            }
        }
    }
}
