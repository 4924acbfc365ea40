/*
 * Casts the value to BannerConfig and makes the recycler view visible. It then gives the view an
 * adapter over homePosition and starts its auto scroll, with the adapter set before
 * scheduleAutoScroll runs.
 */
package app.ui

import adapter.BroadcastWallAdapter2
import androidx.core.view.isVisible
import com.js.ll.component.view.AuthScrollRecyclerView
import com.js.chat.entity.BannerConfig
import app.databinding.FragmentRecordListBaseBinding

class HomeListBinder(private val binding: FragmentRecordListBaseBinding) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        value as BannerConfig
        binding.recyclerView.isVisible = true
        val view = binding.recyclerView
        view.adapter = BroadcastWallAdapter2(value.homePosition)
        AuthScrollRecyclerView.scheduleAutoScroll(view)
    }
}
