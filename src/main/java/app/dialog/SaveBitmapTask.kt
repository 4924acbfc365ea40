/*
 * Loads the image at content through Glide, sized to at most 500 by 500 pixels, and writes it to
 * file as JPEG at quality 100. It returns whether compress reported success. The blocking
 * target.get runs on Dispatchers.IO, and any failure yields false.
 */
package app.dialog

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun AddDynamicDf.saveBitmap(content: String, file: File): Boolean {
    return withContext(Dispatchers.IO) {
        var success = false
        try {
            val requestManager = Glide.with(requireContext())
            val target = requestManager
                .asBitmap()
                .load(content)
                .apply(RequestOptions().override(500, 500))
                .submit()
            try {
                val bitmap = target.get()
                file.parentFile?.mkdirs()
                success = file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            } finally {
                // Releases the Glide request whether writing succeeded or not.
                requestManager.clear(target)
            }
        } catch (ignored: Throwable) {
        }
        success
    }
}
