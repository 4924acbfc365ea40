package album.picker;

import android.app.Application;

import album.model.Album;
import album.model.ImageItem;
import base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public final class AlbumViewModel extends BaseViewModel {
    public final androidx.lifecycle.e0_2<Album> currentAlbum = new androidx.lifecycle.e0_2<>();
    public final ArrayList<Album> albums = new ArrayList<>();

    public final androidx.lifecycle.e0_2<ArrayList<ImageItem>> selectedPhotos;
    public long selectedBucketId = -1;

    public AlbumViewModel(Application application) {
        super(application);
        // Starts with an empty album so applyAlbums always has a current album to fill.
        currentAlbum.k(new Album());

        androidx.lifecycle.e0_2<ArrayList<ImageItem>> liveData =
                new androidx.lifecycle.e0_2<>();
        selectedPhotos = liveData;
        liveData.k(new ArrayList<>());
    }

    public final ArrayList<ImageItem> getSelectedPhotos() {
        ArrayList<ImageItem> value = selectedPhotos.d();
        return value;
    }

    public final void applyAlbums(List<Album> list) {
        final Album album = currentAlbum.d();

        // Appends without clearing the albums already held.
        albums.addAll(list);
        for (Object a2 : list) {
            Album album0 = (Album) a2;
            // The default -1 matches the combined album built by MediaLoader. If no id matches,
            // the current album keeps its content.
            if(album0.id == selectedBucketId) {
                album.copyFrom(album0);
                break;
            }
        }

        ArrayList<ImageItem> photos = album.images;
        ArrayList<ImageItem> selectedPhotos = getSelectedPhotos();
        // Re-marks photos selected before a reload. This relies on ImageItem equality, because
        // reloaded items are new objects.
        if(!selectedPhotos.isEmpty()) {
            for (Object a2 : photos) {
                ImageItem photos0 = (ImageItem) a2;
                if(selectedPhotos.contains(photos0)) {
                    photos0.selected = true;
                }
            }
        }
        currentAlbum.i(album);
    }

    public final void toggleSelection(ImageItem photo) {
        ArrayList<ImageItem> selectedPhotos = getSelectedPhotos();

        boolean newState = !photo.selected;
        photo.selected = newState;

        // Keeps the list in step with the flag: removed when deselected, added when selected.
        if (selectedPhotos.contains(photo) && !newState) {
            selectedPhotos.remove(photo);
        } else if (newState) {
            selectedPhotos.add(photo);
        }
        // Republishes the same list object so observers see the change.
        this.selectedPhotos.i(selectedPhotos);
    }
}
