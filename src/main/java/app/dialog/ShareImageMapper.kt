package app.dialog

import android.graphics.Bitmap
import app.media.MediaSaver
import java.io.File

class ShareImageMapper(private val poster: PosterDialog) : m9.c<Bitmap, File> {

    /**
     * Turns the poster bitmap into the file written to the gallery.
     */
    override fun apply(bitmap: Bitmap): File {
        return MediaSaver.saveBitmapToGallery(poster.context, bitmap)
    }
}
