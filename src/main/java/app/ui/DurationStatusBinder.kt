/*
 * Fills an article's voice view with a UserAlbumItem's duration. It hides the name text when
 * status equals 1 and shows it for any other status.
 */
package app.ui

import android.view.View
import app.databinding.ArticleBaseBinding
import com.js.chat.entity.UserAlbumItem

class DurationStatusBinder(private val binding: ArticleBaseBinding) : (UserAlbumItem) -> Unit {
    override fun invoke(video: UserAlbumItem) {
        val b = binding

        with(b) {
            // Made visible unconditionally, even when the duration is zero.
            voiceView.visibility = View.VISIBLE
            val duration = video.duration
            voiceView.setDuration(duration)
            val hideName = video.status == 1
            nameText.visibility = if (hideName) View.GONE else View.VISIBLE
        }
    }
}
