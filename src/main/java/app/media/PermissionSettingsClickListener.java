/*
 * Positive-button handler that either asks again or leaves for settings, depending on kind. Kind 0
 * casts the target to PermissionRequester and relaunches its permission launcher with the
 * permissions stored for the request code. Any other value casts the target to PermissionHandler
 * and opens this app's permission settings from its activity.
 */
package app.media;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 重新申请权限，或拉起系统权限设置界面
 */
public final class PermissionSettingsClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final int requestCode;

    public PermissionSettingsClickListener(int requestCode, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                PermissionRequester requester = (PermissionRequester) target;
                String[] perArray = requester.permissionsByCode.get(requestCode);
                // If no permissions are stored for the code, or the array is empty, the click does
                // nothing and no callback runs.
                if (perArray != null && perArray.length > 0) {
                    requester.permissionLauncher.launch(perArray);
                }
                return;
            }
            default: {
                PermissionHandler handler = (PermissionHandler) target;
                Activity activity = handler.activity;
                String packageName = activity.getPackageName();
                Intent permIntent = null;
                // A vendor permission editor is used only on the matching manufacturer and only if
                // it resolves; otherwise the standard app-details screen opens.
                if ("Xiaomi".equals(Build.MANUFACTURER)) { // 判断手机厂商
                    Intent i = new Intent("miui.intent.action.APP_PERM_EDITOR");
                    i.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                    i.putExtra("extra_pkgname", packageName);
                    if (i.resolveActivity(activity.getPackageManager()) != null) {
                        permIntent = i;
                    }
                }
                if (permIntent == null) {
                    permIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri packageUri = Uri.fromParts("package", packageName, null);
                    permIntent.setData(packageUri);
                }
                // The request code is reused here, so the activity's onActivityResult sees the
                // same code the permission request used.
                activity.startActivityForResult(permIntent, requestCode);
            }
        }
    }
}
