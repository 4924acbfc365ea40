/*
 * A bottom sheet that lists albums from the activity-scoped AlbumViewModel. On create it copies
 * the view model's albums and starts at the one whose id equals selectedBucketId. Picking an album
 * copies it into the view model's current album, records its id, posts the change and closes the
 * sheet.
 */
package album.picker;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import album.model.Album;
import album.model.PickerItem;

import java.util.Iterator;

public class PhotoPickerFragment extends BottomSheetPickerDialog<Album> {
    public AlbumViewModel viewModel;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The view model is scoped to the activity, so the sheet shares it with the screen that
        // opened it.
        AlbumViewModel albumViewModel = (AlbumViewModel) new ViewModelProvider(requireActivity()).get(AlbumViewModel.class);
        this.viewModel = albumViewModel;
        this.items.addAll(albumViewModel.albums);
        long selectedBucketId = this.viewModel.selectedBucketId;
        Iterator<Album> it = this.items.iterator();
        while (true) {
            // If no album id matches, initialPosition keeps the value it already had.
            if (!it.hasNext()) {
                break;
            }
            Album next = it.next();
            if (next.id == selectedBucketId) {
                this.initialPosition = this.items.indexOf(next);
                break;
            }
        }
    }

    @Override
    public final AlbumAdapter<Album> createAdapter() {
        return new AlbumAdapter<>(getActivity(), this.items);
    }

    @Override
    public final void onItemSelected(PickerItem pickerItem) {
        Album album = (Album) pickerItem;
        AlbumViewModel albumViewModel = this.viewModel;
        Album current = albumViewModel.currentAlbum.getValue();
        // The picked album is copied into the existing instance rather than posted itself, so
        // observers keep a single Album object.
        current.copyFrom(album);
        albumViewModel.selectedBucketId = album.id;
        albumViewModel.currentAlbum.postValue(current);
        dismiss();
    }
}
