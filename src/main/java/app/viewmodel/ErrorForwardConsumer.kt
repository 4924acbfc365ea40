/*
 * Passes a failed moment page load to MomentViewModel.onLoadError, along with the page index it
 * was created for.
 */
package app.viewmodel
import io.reactivex.rxjava3.functions.Consumer

/**
 * 转发错误
 */
class ErrorForwardConsumer<T : Any>(
    private val viewModel: MomentViewModel,
    private val pageIndex: Int
) : Consumer<T> {
    override fun accept(o: T) {
        o as Throwable
        viewModel.onLoadError(pageIndex, o)
    }
}
