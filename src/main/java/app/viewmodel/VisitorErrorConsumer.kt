package app.viewmodel

/**
 * 加载失败
 */
class VisitorErrorConsumer<T>(
    private val viewModel: VisitorListViewModel,
    private val pageIndex: Int
) : m9.b_2<T> {
    override fun accept(o: T) {
        // Failures go to the view model with the page that failed.
        o as Throwable
        viewModel.onLoadError(pageIndex, o)
    }
}
