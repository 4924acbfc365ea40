/*
 * Ends the loading state for every Int? value, null included; only 106 also sets the empty
 * layout's text to the dynamic_deleted string.
 */
package app.ui

import app.databinding.HomeContentBinding
import com.js.ll.R

class DeletedStateHandler(
    @JvmField val fragment: DynamicDetailFragment,
    @JvmField val binding: HomeContentBinding
):(Int?)->Unit {

    override fun invoke(it:Int?) {
        if (it == 106) {
            binding.emptyLayout.setText(fragment.getString(R.string.dynamic_deleted))
        }
        binding.setLoading(false)
    }
}
