/*
 * Pushes each nullable Boolean it receives into the shared user view model's refreshing value.
 */
package app.ui

class BooleanLiveDataSetter(private val owner: VoiceDiscountFragment) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        owner.userViewModel.value.refreshing.value = value
    }
}
