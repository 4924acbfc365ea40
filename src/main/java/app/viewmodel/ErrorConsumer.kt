/*
 * Passes an Rx error to the given TechniqueVM as a failure of that page.
 */
package app.viewmodel
import io.reactivex.rxjava3.functions.Consumer

internal class ErrorConsumer(
    private val viewModel: TechniqueVM,
    private val page: Int
) : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        viewModel.onPageError(page, it)
    }
}
