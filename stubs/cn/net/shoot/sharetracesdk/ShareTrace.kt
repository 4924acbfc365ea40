// Stand-in for the ShareTrace install-attribution SDK. No trace service is reached: an install has
// no parameters unless a test sets installParams ("key=value&key=value"), as a tapped invite link
// would. The listener is answered on the main thread.
package cn.net.shoot.sharetracesdk

import android.app.Application
import android.os.Handler
import android.os.Looper

object ShareTrace {
    @JvmStatic
    var installParams: String? = null

    private var initialized = false

    @JvmStatic
    fun init(application: Application) {
        initialized = true
    }

    /** Before init the listener gets an error and no parameters. */
    @JvmStatic
    fun getInstallTrace(listener: ShareTraceInstallListener) {
        val params = installParams
        val ready = initialized
        Handler(Looper.getMainLooper()).post {
            if (ready) listener.onInstall(AppData(params)) else listener.onError(-1, "ShareTrace is not initialized")
        }
    }
}
