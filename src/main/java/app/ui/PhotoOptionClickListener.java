/*
 * Handles the option dialog for one album photo on the edit-profile screen. Choice 0 opens a photo
 * browser over the album images, choices 1 and 2 pass the item with that same code to
 * setOrDeleteAlbumPhoto, and any other choice does nothing.
 */
package app.ui;

import android.content.DialogInterface;

import com.js.ll.component.fragment.EditProfileFragment;
import com.js.chat.entity.UserAlbumItem;

import album.model.ImageItem;
import album.picker.PhotoBrowseDialog;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PhotoOptionClickListener implements DialogInterface.OnClickListener {
    public final EditProfileFragment fragment;
    public final UserAlbumItem item;
    public final int position;

    public PhotoOptionClickListener(EditProfileFragment fragment, int position, UserAlbumItem userAlbumItem) {
        this.fragment = fragment;
        this.position = position;
        this.item = userAlbumItem;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = EditProfileFragment.DEFAULT_INDEX;
        EditProfileFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        UserAlbumItem item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        if (which != 0) {
            if (which != 1) {
                if (which == 2) {
                    fragment.setOrDeleteAlbumPhoto(item, 2);
                    return;
                }
                return;
            }
            fragment.setOrDeleteAlbumPhoto(item, 1);
            return;
        }
        // A null album list from the view model is treated as empty, which opens the browser with
        // no images.
        List<UserAlbumItem> albums = fragment.getProfileViewModel().getAlbums().getValue();
        if (albums == null) {
            albums = new ArrayList<>();
        }
        ArrayList<ImageItem> images = new ArrayList<>();
        for (UserAlbumItem album : albums) {
            // Only albums with a positive albumId become browser images. position is passed as
            // given, so it indexes this filtered list.
            ImageItem image = album.getAlbumId() > 0 ? new ImageItem(album.getImgUrl()) : null;
            if (image != null) {
                images.add(image);
            }
        }
        PhotoBrowseDialog.newInstance(images, this.position, 6).show(fragment.getChildFragmentManager(), "");
    }
}
