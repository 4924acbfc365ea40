/*
 * For each emitted string, posts true to refreshing when type is 1, and to loading otherwise;
 * LoadingStopConsumer posts false to the same data.
 */
package app.viewmodel
import io.reactivex.rxjava3.functions.Consumer

internal class StatusConsumer(
    private val viewModel: BooleanStateVM,
    private val type: Int
) : Consumer<String> {

    override fun accept(it: String) {
        val liveData = if (type == 1) viewModel.refreshing else viewModel.loading
        liveData.postValue(true)
    }
}
