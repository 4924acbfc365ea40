/*
 * Pushes each received UserAlbumItem into the edit-profile view model's voiceAlbum value, so
 * whatever reads that value sees the newest album.
 */
package app.ui

import com.js.ll.component.fragment.EditProfileFragment
import com.js.chat.entity.UserAlbumItem
import io.reactivex.rxjava3.functions.Consumer

class AlbumInfoConsumer(private val fragment: EditProfileFragment) : Consumer<UserAlbumItem> {
    override fun accept(t: UserAlbumItem) {
        fragment.profileViewModel.voiceAlbum.value = t
    }
}
