/*
 * Activity-based permission flow: requestPermissionWithReason stores a rationale per request code
 * and asks the system. The activity forwards the system's answer to onRequestPermissionsResult. If
 * everything is granted, onGranted runs. If not and no rationale is stored, a toast and onDenied
 * follow. If a rationale is stored, a non-cancelable dialog offers either to ask again or to open
 * settings, and its cancel button leads to DeniedClickListener.
 */
package app.media;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.js.ll.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class PermissionHandler {

    public final HashMap<Integer, String[]> permissionsByCode = new HashMap<>();
    public final HashMap<Integer, String> messagesByCode = new HashMap<>();

    public final Activity activity;

    public final PermissionCallback callback;

    public PermissionHandler(Activity activity, PermissionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * A later call with the same request code replaces the rationale and permissions stored for
     * it.
     */
    public void requestPermissionWithReason(String rationale, int requestCode, String[] permissions) {
        messagesByCode.put(requestCode, rationale);
        permissionsByCode.put(requestCode, permissions);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ArrayList<String> deniedOnce = new ArrayList<>();
        ArrayList<String> deniedTwice = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            int result = grantResults[i];
            if (result != PackageManager.PERMISSION_GRANTED) {
                // shouldShowRequestPermissionRationale returns false once the user has chosen not
                // to be asked again, so such denials land in deniedTwice and lead to the settings
                // dialog.
                boolean denyAgain = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
                if (denyAgain) {
                    deniedOnce.add(permissions[i]);
                } else {
                    deniedTwice.add(permissions[i]);
                }
            }
        }
        // An empty grantResults array means the request was interrupted (for example by a second
        // request while one is pending, as after recreation). It is a cancellation: neither
        // callback runs, and a pending request still reports its own result.
        if (grantResults.length == 0) {
            return;
        }
        if (deniedOnce.isEmpty() && deniedTwice.isEmpty()) {
            callback.onGranted(requestCode);
            return;
        }

        String message = messagesByCode.get(requestCode);
        if (message == null || message.isEmpty()) {
            Toast.makeText(activity, R.string.no_permission_desc, Toast.LENGTH_LONG).show();
            callback.onDenied(requestCode);
            return;
        }

        // Re-askable denials take precedence: with one re-askable and one permanent denial, only
        // the re-ask dialog is shown.
        if (!deniedOnce.isEmpty()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(message);
            builder.setCancelable(false);
            // The re-ask uses the permissions array from this result and the same request code, so
            // its answer comes back into this method.
            builder.setPositiveButton(R.string.ok, new RationaleClickListener(this, permissions, requestCode));
            builder.setNegativeButton(R.string.cancel, new DeniedClickListener(this, requestCode, 0));
            builder.show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(message);
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.go_setting, new PermissionSettingsClickListener(requestCode, 1, this));
            builder.setNegativeButton(R.string.cancel, new DeniedClickListener(this, requestCode, 1));
            builder.show();
        }
    }

    public interface PermissionCallback {
        void onDenied(int requestCode);

        void onGranted(int requestCode);
    }
}
