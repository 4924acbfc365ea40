package app.core

import androidx.lifecycle.MutableLiveData

/**
 * App-wide state that is watched for its latest value: liveData holds whether the app is in the
 * foreground (ActivityTracker keeps it current).
 */
class EventHub private constructor() {

    val liveData = MutableLiveData<Boolean>()

    companion object {
        private val instance = EventHub()

        @JvmStatic
        fun getInstance(): EventHub = instance
    }
}
