/*
 * Routes a failed apply-log page request back to the view model, tagged with the page that failed.
 */
package app.viewmodel
import io.reactivex.rxjava3.functions.Consumer

/**
 * 申请列表加载错误
 */
class ApplyLogErrorConsumer<T : Any>(
    private val viewModel: ApplyLogViewModel,
    private val pageIndex: Int
) : Consumer<T> {
    override fun accept(o: T) {
        o as Throwable
        viewModel.onLoadError(pageIndex, o)
    }
}
