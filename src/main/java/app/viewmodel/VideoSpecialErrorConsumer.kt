/*
 * Forwards a failed video special page load to onLoadError with the page index this consumer was
 * created for.
 */
package app.viewmodel
import io.reactivex.rxjava3.functions.Consumer

/**
 * 加载失败
 */
class VideoSpecialErrorConsumer<T : Any>(
    private val viewModel: VideoSpecialViewModel,
    private val pageIndex: Int
) : Consumer<T> {
    override fun accept(o: T) {
        o as Throwable
        viewModel.onLoadError(pageIndex, o)
    }
}
