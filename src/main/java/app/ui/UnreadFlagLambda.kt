/*
 * Sets the adapter's freeMode to whether the count is positive, redrawing only when the mode
 * changes; an adapter of another type is left alone.
 */
package app.ui

import app.databinding.BaseSearchListBinding
import adapter.VideoDiscountAdapter

class UnreadFlagLambda(private val binding: BaseSearchListBinding) : (Int) -> Unit {
    override fun invoke(n: Int) {
        (binding.recyclerView.adapter as? VideoDiscountAdapter)?.apply {
            val flag = n > 0
            if (flag != freeMode) {
                freeMode = flag
                notifyDataSetChanged()
            }
        }
    }
}
