/*
 * Positive-button handler of PermissionHandler's re-ask dialog: it requests the same permissions
 * under the same code again. The answer reaches onRequestPermissionsResult again once the activity
 * forwards it.
 */
package app.media;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/**
 * 当用户因为该权限曾在之前被拒绝，且出于需要，需重新告诉用户该权限的重要性时，点击后重新申请权限
 */
public final class RationaleClickListener implements DialogInterface.OnClickListener {
    public final PermissionHandler host;
    public final String[] localPermission;
    public final int localRequestCode;

    public RationaleClickListener(PermissionHandler host, String[] localPermission, int localRequestCode) {
        this.host = host;
        this.localPermission = localPermission;
        this.localRequestCode = localRequestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(host.activity, localPermission, localRequestCode);
    }
}
