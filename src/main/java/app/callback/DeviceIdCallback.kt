package app.callback

import com.github.gzuliyujiang.oaid.IGetter
import com.js.ll.component.activity.SplashActivity

/**
 * Receives the answer to the device id (OAID) query that the splash starts once the agreement is
 * accepted; with or without an id, the splash carries on.
 */
class DeviceIdCallback(private val splash: SplashActivity) : IGetter {

    override fun onOAIDGetComplete(result: String) {
        splash.runOnUiThread { splash.onDeviceIdReady() }
    }

    override fun onOAIDGetError(error: Exception) {
        splash.runOnUiThread { splash.onDeviceIdReady() }
    }
}
