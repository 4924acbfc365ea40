/*
 * Binds poster photo strings into rows, pairing every photo with the same optional QR bitmap given
 * at construction; a null bitmap leaves the QR view empty.
 */
package adapter

import android.graphics.Bitmap
import app.adapter.BindingAdapter
import com.js.ll.R
import app.databinding.PhotoQrBinding

class PosterAdapter(photos: ArrayList<String>, val qrBitmap: Bitmap?) :
    BindingAdapter<PhotoQrBinding, String>(R.layout.poster_adapter, photos) {
    override fun convert(holder: PhotoQrBinding, item: String, position: Int, payloads: List<Any>): Unit = with(holder) {
        photo.setImage(item)
        qrCode.setImageBitmap(qrBitmap)
    }
}
