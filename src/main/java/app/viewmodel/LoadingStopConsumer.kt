/*
 * For each emitted string, posts false to refreshing when type is 1, and to loading otherwise.
 */
package app.viewmodel
import io.reactivex.rxjava3.functions.Consumer

internal class LoadingStopConsumer(
    private val viewModel: BooleanStateVM,
    private val type: Int
) : Consumer<String> {

    override fun accept(it: String) {
        val liveData = if (type == 1) viewModel.refreshing else viewModel.loading
        liveData.postValue(false)
    }
}
