package app.viewmodel

internal class LoadingStopConsumer(
    private val viewModel: BooleanStateVM,
    private val type: Int
) : m9.b_2<String> {

    override fun accept(it: String) {
        // type 1 clears refreshing; any other value clears loading.
        val liveData = if (type == 1) viewModel.refreshing else viewModel.loading
        liveData.postValue(false)
    }
}
