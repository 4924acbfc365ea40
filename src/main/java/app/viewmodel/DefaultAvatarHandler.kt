/*
 * Success callback that casts each result to AvatarPool and posts it to the given view model's
 * defaultAvatar.
 */
package app.viewmodel

import com.js.chat.entity.AvatarPool
import io.reactivex.rxjava3.functions.Consumer

class DefaultAvatarHandler<T : Any>(
    private val viewModel: UserProfileViewModel
) : Consumer<T> {
    override fun accept(result: T) {
        val pool = result as AvatarPool
        viewModel.defaultAvatar.postValue(pool)
    }
}
