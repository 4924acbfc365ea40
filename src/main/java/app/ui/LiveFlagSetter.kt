/*
 * Copies each Boolean it receives into the loading value of the owner's price view model.
 */
package app.ui

class LiveFlagSetter(private val owner: DiscountFragment) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        owner.priceViewModel.loading.value = value
    }
}
