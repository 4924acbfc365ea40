/*
 * Success callback that casts the result to a ChoiceItem list and loads it as page 0 of the
 * profile view model.
 */
package app.viewmodel

import com.js.chat.entity.ChoiceItem
import io.reactivex.rxjava3.functions.Consumer

class UserOptionsHandler<T : Any>(
    private val viewModel: UserProfileViewModel
) : Consumer<T> {
    override fun accept(result: T) {
        val items = result as List<ChoiceItem>
        viewModel.onPageLoaded(0, items)
    }
}
