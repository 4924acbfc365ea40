package adapter

import androidx.core.view.isGone
import app.adapter.BindingAdapter
import com.js.ll.R
import app.databinding.PictureItemBinding
import image.ImageItem

class ReportImageAdapter(imageList: ArrayList<Any>) :
    BindingAdapter<PictureItemBinding, Any>(R.layout.report_adapter, imageList) {

    init {
        // Delete clicks go to the adapter's click listener, not to a handler here.
        addClickViewIds(R.id.iv_delete)
    }

    /**
     * Int items hide the delete button, and ImageItem items show it and load their path. Any other
     * type binds nothing and keeps the recycled row's state.
     */
    override fun convert(holder: PictureItemBinding, item: Any, position: Int, payloads: List<Any>): Unit = with(holder) {
        val imageView = pictureView
        val deleteView=ivDelete
        if (item is Int) {
            deleteView.isGone=true
            imageView.setImage(item)
        } else if (item is ImageItem) {
            deleteView.isGone=false
            imageView.setImage(item.path)
        }
    }
}
