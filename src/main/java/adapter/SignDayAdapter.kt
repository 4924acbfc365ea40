/*
 * Draws a row of daily sign-in icons, labelling each with its day number and graying out every
 * icon whose MenuItem2 status is not 1.
 */
package adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import androidx.databinding.ViewDataBinding
import app.adapter.BindingAdapter
import app.databinding.PhotoItemBaseBinding
import com.js.chat.entity.MenuItem2
import com.js.ll.R

class SignDayAdapter(data: List<Any>) : BindingAdapter<ViewDataBinding, Any>(R.layout.sign_adapter1, data) {

    override fun convert(holder: ViewDataBinding, item: Any, position: Int, payloads: List<Any>) {
        holder as PhotoItemBaseBinding
        item as MenuItem2
        // The label counts from one, so position 0 shows day 1 and position 6 shows day 7.
        holder.dayText.text = formatString(holder, R.string.x_day, position + 1)
        val url = item.icon
        val photoView = holder.photoView
        photoView.setImage(url)
        // Any status other than 1 is shown in grayscale
        if (item.status != 1) {
            val cm = ColorMatrix()
            cm.setSaturation(0.0f)
            // A saturation of 0 removes all color from the image.
            photoView.colorFilter = ColorMatrixColorFilter(cm)
        } else {
            // Clearing the filter is needed because a recycled view may still carry the gray
            // filter of an earlier item.
            photoView.colorFilter = null
        }
    }

}
