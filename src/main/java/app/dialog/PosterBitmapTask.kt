package app.dialog

import android.graphics.Bitmap
import android.graphics.Canvas
import com.bumptech.glide.Glide
import java.util.concurrent.Callable

/**
 * The poster the user shares or saves: the poster image at [url] with the invitation QR code
 * drawn in its bottom-right corner, as the poster page shows them. Runs off the main thread.
 */
class PosterBitmapTask(
    private val dialog: PosterDialog,
    private val url: String,
    private val qrBitmap: Bitmap,
) : Callable<Bitmap> {
    override fun call(): Bitmap {
        val requestManager = Glide.with(dialog)
        val target = requestManager.asBitmap().load(url).submit()
        val result = try { target.get().copy(Bitmap.Config.ARGB_8888, true) } finally { requestManager.clear(target) }
        val margin = result.width / 30f
        Canvas(result).drawBitmap(
            qrBitmap,
            result.width - qrBitmap.width - margin,
            result.height - qrBitmap.height - margin,
            null
        )
        return result
    }
}
