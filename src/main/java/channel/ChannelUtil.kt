package channel

import android.content.pm.PackageManager
import app.util.AppContextHolder

/**
 * The store channel the build was made for: the UMENG_CHANNEL meta-data of the manifest, "" when
 * the build names none.
 */
object ChannelUtil {

    @JvmStatic
    fun getChannel(): String {
        val app = AppContextHolder.getApplication()
        val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get("UMENG_CHANNEL")?.toString() ?: ""
    }
}
