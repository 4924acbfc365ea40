package app.dialog

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun AddDynamicDF.saveBitmap(content: String, file: File): Boolean {
    // Glide's blocking get() must not run on the main thread, hence the IO dispatcher.
    return withContext(Dispatchers.IO) {
        var success = false
        // Any failure while loading or writing returns false instead of throwing.
        try {
            val bitmap = Glide.with(requireContext())
                .asBitmap()
                .load(content)
                .apply(p2.h_2().i(500, 500))
                .submit()
                .get()
            success = t1.f_2.a(bitmap, file, Bitmap.CompressFormat.JPEG)
        } catch (ignored: Throwable) {
        }
        success
    }
}
