/*
 * Fragment-based counterpart that asks for permissions through the Activity Result API. It holds
 * one launcher for the multi-permission request and one for starting the settings screen, and each
 * hands its result to a dispatcher built with this requester and a kind number. requestPermissions
 * marks the code as pending and stores the rationale and permissions per code before launching, so
 * result handlers and PermissionSettingsClickListener can look them up.
 */
package app.media;

import album.picker.CallbackDispatcher;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import app.compat2.MultiListener;

import java.util.HashMap;

public final class PermissionRequester {
    /**
     * Shared callback that ignores both results.
     */
    public static final NoOpCallback EMPTY_CALLBACK = new NoOpCallback();
    public final Fragment fragment;
    public final HashMap<Integer, String[]> permissionsByCode = new HashMap<>();
    public final HashMap<Integer, String> messagesByCode = new HashMap<>();
    public final PermissionCallback callback;
    public final ActivityResultLauncher<String[]> permissionLauncher;
    public final ActivityResultLauncher<Intent> settingsLauncher;
    /**
     * Stays -1 until the first request, then holds the latest request code; each new request
     * overwrites it.
     */
    public int pendingRequestCode = -1;

    /**
     * registerForActivityResult must be called before the fragment reaches the created state, so
     * this constructor has to run during field initialisation or onCreate.
     */
    public PermissionRequester(Fragment fragment, PermissionCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
        this.permissionLauncher = fragment.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new CallbackDispatcher(this, 4));
        this.settingsLauncher = fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiListener(this, 3));
    }

    public void requestPermissions(
            String rationaleMessage,
            int requestCode,
            String[] perms) {
        pendingRequestCode = requestCode;
        messagesByCode.put(requestCode, rationaleMessage);
        permissionsByCode.put(requestCode, perms);
        permissionLauncher.launch(perms);
    }

    /** One permission, as the chat's voice call and the beauty settings ask for it. */
    public void requestPermissions(String rationaleMessage, int requestCode, String permission) {
        requestPermissions(rationaleMessage, requestCode, new String[]{permission});
    }

    public void requestCameraPermission(String rationaleMessage) {
        String[] perms = {android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO};
        // Code 515 asks for camera plus microphone, while 514 below asks for the microphone alone.
        requestPermissions(rationaleMessage, 515, perms);
    }

    public void requestAudioPermission(String rationaleMessage) {
        String[] perms = {android.Manifest.permission.RECORD_AUDIO};
        requestPermissions(rationaleMessage, 514, perms);
    }

    public static final class NoOpCallback implements PermissionCallback {
        @Override
        public void onDenied(int requestCode) {
        }

        @Override
        public void onGranted(int requestCode) {
        }
    }

    public interface PermissionCallback {
        void onDenied(int requestCode);

        void onGranted(int requestCode);
    }
}
