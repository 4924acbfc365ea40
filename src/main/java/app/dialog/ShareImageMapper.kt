/*
 * Rx map step that writes a poster bitmap to the gallery via MediaSaver and emits the saved file.
 */
package app.dialog

import android.graphics.Bitmap
import app.media.MediaSaver
import io.reactivex.rxjava3.functions.Function
import java.io.File

class ShareImageMapper(private val poster: PosterDialog) : Function<Bitmap, File> {

    override fun apply(bitmap: Bitmap): File {
        return MediaSaver.saveBitmapToGallery(poster.context, bitmap)
    }
}
