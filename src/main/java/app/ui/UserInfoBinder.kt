/*
 * Shows a received user detail in the post editor header, putting the user's myname into the text
 * view and smallpic into the picture view.
 */
package app.ui

import app.databinding.PostEditBaseBinding
import com.js.chat.entity.UserDetail
import io.reactivex.rxjava3.functions.Consumer

internal class UserInfoBinder(private val binding: PostEditBaseBinding) : Consumer<UserDetail> {

    override fun accept(it: UserDetail) {
        val binding = binding
        binding.textView1.text = it.userInfo.myname
        val smallpic = it.userInfo.smallpic
        binding.pictureView.setImage(smallpic)
    }
}
