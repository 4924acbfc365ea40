package app.ui

import app.databinding.PostEditBaseBinding
import com.js.chat.entity.UserDetail
import m9.b_2

internal class UserInfoBinder(private val binding: PostEditBaseBinding) : b_2<UserDetail> {

    /**
     * Shows the name and small picture from the nested user info.
     */
    override fun accept(it: UserDetail) {
        val binding = binding
        binding.textView1.text = it.userInfo.myname
        val smallpic = it.userInfo.smallpic
        binding.pictureView.setImage(smallpic)
    }
}
