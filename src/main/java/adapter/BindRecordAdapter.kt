/*
 * Binds posted records into rows with a cover photo, name, application date, explanation and up to
 * three extra photos, and passes the head and photo view ids to addClickViewIds. A status value
 * chooses between the time text and a badge image.
 */
package adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import app.adapter.BindingAdapter
import com.js.ll.R
import com.js.chat.entity.DynamicPost
import app.databinding.FourPhotoBinding

class BindRecordAdapter(data: List<DynamicPost>)
    : BindingAdapter<ViewDataBinding, Any>(R.layout.bind_record_adapter, data) {
    init {
        addClickViewIds(R.id.iv_head, R.id.iv_photo1, R.id.iv_photo2, R.id.iv_photo3)
    }
    override fun convert(binding: ViewDataBinding, item: Any, position: Int, payloads: List<Any>) {
        binding as FourPhotoBinding
        item as DynamicPost
        val status = item.status
        val timeText = binding.timeText
        val badgeImage = binding.badgeImage
        // Status 0 shows the time text, 1 shows the badge with arrow_top, and any other value
        // shows the badge with close5.
        when (status) {
            0 -> {
                timeText.visibility = View.VISIBLE
                badgeImage.visibility = View.GONE
            }
            1 -> {
                timeText.visibility = View.GONE
                badgeImage.visibility = View.VISIBLE
                badgeImage.setImageResource(R.drawable.arrow_top)
            }
            else -> {
                timeText.visibility = View.GONE
                badgeImage.visibility = View.VISIBLE
                badgeImage.setImageResource(R.drawable.close5)
            }
        }
        binding.pictureOne.setImage(item.smallpic)
        binding.contentText.text = item.myname
        binding.countText.text = binding.getString(R.string.apply_date_x, item.addtime)
        binding.titleText.text = item.explain
        binding.contentGroup.visibility = if (item.explain.isNullOrBlank()) View.GONE else View.VISIBLE
        val photos = item.files
        // The three extra slots take files 0 to 2 in order, and a null or shorter list hides the
        // leftover slots. For example, two files show pictureTwo and pictureThree and hide
        // pictureFour. Visibility is set in both cases because rows are reused.
        listOf(binding.pictureTwo, binding.pictureThree, binding.pictureFour).forEachIndexed { index, imageView ->
            val f = photos?.getOrNull(index)
            if (f == null) {
                imageView.visibility = View.GONE
            } else {
                imageView.visibility = View.VISIBLE
                imageView.setImage(f.url)
            }
        }
    }
}
