package androidx.core.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches androidx.core's package-private ActivityRecreator for the merged recreate runnable
 * androidx.activity.g_2 (kind 2): the platform members it looked up by reflection and its
 * queueOnStopIfNecessary. ActivityRecreator keeps its main-thread handler and its lifecycle
 * callbacks private, so this class has its own: they queue the stop of the activity being
 * recreated when the platform pauses it after its destruction without starting it again.
 */
public final class ActivityRecreatorAccess {

    public static final Class<?> activityThreadClass = ActivityRecreator.activityThreadClass;

    public static final Field mainThreadField = ActivityRecreator.mainThreadField;

    public static final Field tokenField = ActivityRecreator.tokenField;

    public static final Method performStopActivity3ParamsMethod = ActivityRecreator.performStopActivity3ParamsMethod;

    public static final Method performStopActivity2ParamsMethod = ActivityRecreator.performStopActivity2ParamsMethod;

    public static final Method requestRelaunchActivityMethod = ActivityRecreator.requestRelaunchActivityMethod;

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ActivityRecreatorAccess() {
    }

    /** ActivityRecreator's callbacks for the activity about to be recreated. */
    public static Application.ActivityLifecycleCallbacks newLifecycleCheckCallbacks(Activity aboutToRecreate) {
        return new LifecycleCheckCallbacks(aboutToRecreate);
    }

    /** Tells callbacks made by newLifecycleCheckCallbacks which activity token is being recreated. */
    public static void setRecreatingToken(Application.ActivityLifecycleCallbacks callbacks, Object token) {
        ((LifecycleCheckCallbacks) callbacks).currentlyRecreatingToken = token;
    }

    private static final class LifecycleCheckCallbacks implements Application.ActivityLifecycleCallbacks {

        Object currentlyRecreatingToken;

        private Activity activity;

        private final int recreatingHashCode;

        private boolean started;

        private boolean destroyed;

        private boolean stopQueued;

        LifecycleCheckCallbacks(Activity aboutToRecreate) {
            activity = aboutToRecreate;
            recreatingHashCode = aboutToRecreate.hashCode();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (this.activity == activity) {
                started = true;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // The old instance is paused once more after its destruction; its stop is queued once.
            if (destroyed && !stopQueued && !started
                    && ActivityRecreator.queueOnStopIfNecessary(currentlyRecreatingToken, recreatingHashCode, activity)) {
                stopQueued = true;
                currentlyRecreatingToken = null;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (this.activity == activity) {
                this.activity = null;
                destroyed = true;
            }
        }
    }
}
