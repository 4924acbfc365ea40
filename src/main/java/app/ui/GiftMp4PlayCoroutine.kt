package app.ui

import app.databinding.AnimBaseBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Plays an mp4 (VAP) gift animation from [filePath], downloading it from [url] first when the
 * file is not cached yet. A failed download resets the gift queue.
 */
class GiftMp4PlayCoroutine(
    private val url: String,
    private val filePath: String,
    private val fragment: GiftAnimFragment,
) {
    suspend operator fun invoke() {
        val file = File(filePath)
        val ready = file.exists() || withContext(Dispatchers.IO) { download(file) }
        if (!ready) {
            fragment.hideOnError()
            return
        }
        // The view may be gone by the time the download ends.
        val binding = fragment.view?.let { fragment.binding as AnimBaseBinding } ?: return
        binding.animView.startPlay(file)
    }

    private fun download(file: File): Boolean = try {
        file.parentFile?.mkdirs()
        val temp = File(file.path + ".part")
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body
            if (!response.isSuccessful || body == null) return false
            temp.outputStream().use { body.byteStream().copyTo(it) }
        }
        temp.renameTo(file)
    } catch (e: Exception) {
        false
    }
}
