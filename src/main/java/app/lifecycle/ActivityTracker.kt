/*
 * Keeps the last created or resumed activity and a count of started ones; the count going from 0
 * to 1 sets EventHub's liveData to true, and going back to 0 sets it false, once per change.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.core.EventHub

/**
 * Keeps the activity the user is on and whether any activity of the app is started.
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks {

    var currentActivity: Activity? = null
        private set

    private var started = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        if (started++ == 0) EventHub.getInstance().liveData.value = true
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        if (--started == 0) EventHub.getInstance().liveData.value = false
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Clears only the activity it tracks, so destroying a background one keeps the current
        // one.
        if (currentActivity === activity) currentActivity = null
    }
}
