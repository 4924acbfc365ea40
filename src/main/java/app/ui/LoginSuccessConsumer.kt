/*
 * After a successful response, stores the chosen gender, name and birthday in UserSession and sets
 * the live photo from the response map's "smallpic" entry. It then opens MainActivity and finishes
 * the activities in the current task affinity.
 */
package app.ui

import android.content.Intent
import com.js.chat.entity.UserSession
import com.js.ll.component.activity.MainActivity
import app.databinding.PostEditBinding

class LoginSuccessConsumer<T>(
    private val binding: PostEditBinding,
    private val liveName: String,
    private val liveBirthday: String,
    private val fragment: VoiceCallFragment
) : m9.b_2<T> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(it: T & Any) {
        val userBase2 = it as Map<*, *>
        UserSession.setGender(binding.gender)
        UserSession.liveName.i(liveName)
        UserSession.liveBirthday.i(liveBirthday)
        (UserSession.livePhoto as androidx.lifecycle.e0_2<Any?>).i(userBase2["smallpic"])
        fragment.startActivity(Intent(fragment.activity, MainActivity::class.java))
        // The new activity is started first, and then finishAffinity closes the earlier screens so
        // that Back cannot return to this flow.
        fragment.activity?.finishAffinity()
    }
}
