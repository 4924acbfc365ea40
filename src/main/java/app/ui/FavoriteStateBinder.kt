package app.ui

import app.databinding.ProfileDetailBinding
import app.core.FollowCache
import com.js.ll.R
import com.js.ll.component.fragment.UserCenterFragment

class FavoriteStateBinder(
    private val fragment: UserCenterFragment,
    private val binding: ProfileDetailBinding
) : (Set<Any>) -> Unit {
    /**
     * The emitted set is ignored; the state comes from FollowCache for the shown user. A
     * followed user gets a disabled button showing the favorited text.
     */
    override fun invoke(users: Set<Any>) {
        val userIdx = fragment.viewModel.userId
        val followed = FollowCache.isFollowed(userIdx)
        with(binding) {
            textTwelfth.isEnabled = !followed
            textTwelfth.setText(if (followed) R.string.favorited else R.string.add_favorite)
        }
    }
}
