package app.util

import android.content.Context
import format.formatDuration as format
import java.io.File

/**
 * The app's own folders.
 */
object FileUtils {

    /** A folder of the cache, made when missing. */
    @JvmStatic
    fun getCacheDir(context: Context, name: String): File = File(context.cacheDir, name).apply { mkdirs() }

    /**
     * A folder of the app's external files (where the download manager can write), or of its
     * internal files when there is no external storage.
     */
    @JvmStatic
    fun getDir(context: Context, name: String): File = context.getExternalFilesDir(name) ?: File(context.filesDir, name)

    /** Seconds as "mm:ss". */
    @JvmStatic
    fun formatDuration(seconds: Long): String = format(seconds)

    @JvmStatic
    fun formatCallTime(seconds: Int): String = format(seconds)
}
