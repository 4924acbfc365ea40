package app.viewmodel

/**
 * 申请列表加载错误
 */
class ApplyLogErrorConsumer<T>(
    private val viewModel: ApplyLogViewModel,
    private val pageIndex: Int
) : m9.b_2<T> {
    override fun accept(o: T) {
        // Errors are reported against the page index that was requested.
        o as Throwable
        viewModel.onLoadError(pageIndex, o)
    }
}
