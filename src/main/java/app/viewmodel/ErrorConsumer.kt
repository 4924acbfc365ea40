package app.viewmodel

internal class ErrorConsumer(
    private val viewModel: TechniqueVM,
    private val page: Int
) : m9.b_2<Throwable> {

    override fun accept(it: Throwable) {
        // Reports the failure against the page that request was made for.
        viewModel.onPageError(page, it)
    }
}
