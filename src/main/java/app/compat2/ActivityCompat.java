/*
 * Wraps Activity calls that exist only from certain API levels, grouped into nested holders named
 * by the level they need, and checks and sends runtime permission requests. requestPermissions is
 * the main path. It rejects null or empty permission names. On API 23+ it lets an activity that
 * implements the validator check the request code, then asks the platform. On older levels it
 * reports the install-time grant state back through the result callback on the main thread.
 * Callers pick the holder whose level they have already checked.
 */
package app.compat2;

import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Arrays;

import app.content.ContextBase;

public final class ActivityCompat extends ContextBase {
    public static final int NONE = 0;

    public interface OnRequestPermissionsResultCallback {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public interface RequestPermissionsRequestCodeValidator {
        void validateRequestPermissionsRequestCode(int requestCode);
    }

    /**
     * Calls in this holder must only be made on API 16 or later; each forwards directly to the
     * Activity method of the same name.
     */
    public static final class Api16Impl {
        public static void finishAffinity(Activity activity) {
            activity.finishAffinity();
        }

        public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
            activity.startActivityForResult(intent, requestCode, options);
        }

        public static void startIntentSenderForResult(Activity activity, IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
            activity.startIntentSenderForResult(intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
        }
    }

    /**
     * Transition and shared-element calls that need API 21; each forwards its arguments unchanged
     * to the activity.
     */
    public static final class Api21Impl {
        public static void finishAfterTransition(Activity activity) {
            activity.finishAfterTransition();
        }

        public static void postponeEnterTransition(Activity activity) {
            activity.postponeEnterTransition();
        }

        public static void setEnterSharedElementCallback(Activity activity, android.app.SharedElementCallback sharedElementCallback) {
            activity.setEnterSharedElementCallback(sharedElementCallback);
        }

        public static void setExitSharedElementCallback(Activity activity, android.app.SharedElementCallback sharedElementCallback) {
            activity.setExitSharedElementCallback(sharedElementCallback);
        }

        public static void startPostponedEnterTransition(Activity activity) {
            activity.startPostponedEnterTransition();
        }
    }

    public static final class Api23Impl {
        /**
         * The listener is passed as Object so callers need not name the API 23 type; any other
         * object throws ClassCastException at the cast.
         */
        public static void notifySharedElementsReady(Object listener) {
            ((SharedElementCallback.OnSharedElementsReadyListener) listener).onSharedElementsReady();
        }

        public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
            activity.requestPermissions(permissions, requestCode);
        }

        public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }
    }

    /**
     * Throws IllegalArgumentException before any request if an entry is null or empty: {"a", ""}
     * fails and nothing is asked. Below API 23, an activity without the result callback gets no
     * reply at all.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        for (String permission : permissions) {
            if (TextUtils.isEmpty(permission)) {
                throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(permissions) + " must not contain null or empty values");
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The validator runs before the platform request, so it can throw on a bad request
            // code and stop the request from being made.
            if (activity instanceof RequestPermissionsRequestCodeValidator) {
                ((RequestPermissionsRequestCodeValidator) activity).validateRequestPermissionsRequestCode(requestCode);
            }
            Api23Impl.requestPermissions(activity, permissions, requestCode);
        } else if (activity instanceof OnRequestPermissionsResultCallback) {
            // Before API 23 permissions are granted at install time, so report the current state back
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    String[] requested = permissions;
                    int[] grantResults = new int[requested.length];
                    Context context = activity;
                    PackageManager packageManager = context.getPackageManager();
                    String packageName = context.getPackageName();
                    int length = requested.length;
                    // Each entry gets the PackageManager check result for this package, index for
                    // index with the requested names, so both arrays have the same length.
                    for (int i = 0; i < length; i++) {
                        grantResults[i] = packageManager.checkPermission(requested[i], packageName);
                    }
                    ((OnRequestPermissionsResultCallback) context).onRequestPermissionsResult(requestCode, requested, grantResults);
                }
            });
        }
    }
}
