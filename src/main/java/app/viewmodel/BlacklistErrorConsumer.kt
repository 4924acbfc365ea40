package app.viewmodel

/**
 * 加载黑名单失败
 */
class BlacklistErrorConsumer<T>(
    private val viewModel: BlacklistViewModel,
    private val pageIndex: Int
) : m9.b_2<T> {
    override fun accept(o: T) {
        // Errors are reported against the requested page index.
        o as Throwable
        viewModel.onLoadError(pageIndex, o)
    }
}
