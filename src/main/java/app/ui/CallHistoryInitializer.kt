/*
 * Casts the incoming value to BannerConfig and fills two lists: one over the fixed positions, and
 * a scrolling one whose adapter starts on an empty list. While viewModel's lifecycle lasts, a
 * computation-scheduler timer ticks first after 400 ms and then every 3 s. Each tick goes to
 * CyclicItemAdder with the scroll positions, the list and the binding.
 */
package app.ui

import adapter.BroadcastWallAdapter
import adapter.BroadcastWallScrollAdapter
import com.js.chat.entity.BannerConfig
import com.js.chat.entity.FeedEvent
import app.databinding.BaseDualListBinding
import app.viewmodel.BroadcastWallViewModel
import com.rxjava.rxlife.lifeOnMain
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import com.rxjava.rxlife.lifeOnMain

class CallHistoryInitializer(
    private val binding: BaseDualListBinding,
    private val viewModel: BroadcastWallViewModel
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        value as BannerConfig
        binding.firstRecyclerView.adapter = BroadcastWallAdapter(value.fixedPosition)

        // 滚动视图
        val scrollPosition = value.scrollPosition
        // The same list instance is handed to the adapter and to CyclicItemAdder.
        val list = ArrayList<FeedEvent>()
        binding.secondRecyclerView.adapter = BroadcastWallScrollAdapter(list)

        // An empty wall has nothing to cycle through (CyclicItemAdder takes a non-empty list).
        if (scrollPosition.isEmpty()) return
        Observable.interval(400L, 3_000L, TimeUnit.MILLISECONDS, Schedulers.computation()).lifeOnMain(viewModel).subscribe(CyclicItemAdder(scrollPosition, list, binding))
    }
}
