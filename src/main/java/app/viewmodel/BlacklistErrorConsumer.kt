/*
 * Hands a failed blacklist page request to the view model, with the page index, so it can handle
 * that page's error.
 */
package app.viewmodel
import io.reactivex.rxjava3.functions.Consumer

/**
 * 加载黑名单失败
 */
class BlacklistErrorConsumer<T : Any>(
    private val viewModel: BlacklistViewModel,
    private val pageIndex: Int
) : Consumer<T> {
    override fun accept(o: T) {
        o as Throwable
        viewModel.onLoadError(pageIndex, o)
    }
}
