/*
 * Holds the album picker state and publishes it through LiveData: the full album list, the album
 * currently shown and the photos picked so far. applyAlbums takes a freshly loaded album list and
 * copies the album whose id equals selectedBucketId into the current album object. It then
 * re-marks that album's photos that are already in the selection. toggleSelection flips one photo
 * and keeps the selection list in step.
 */
package album.picker;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import album.model.Album;
import album.model.ImageItem;
import base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public final class AlbumViewModel extends BaseViewModel {
    public final Context context;
    public final MutableLiveData<Album> currentAlbum = new MutableLiveData<>();
    public final ArrayList<Album> albums = new ArrayList<>();

    public final MutableLiveData<ArrayList<ImageItem>> selectedPhotos;
    /**
     * -1 matches the id MediaLoader gives its combined album, so that album is shown until another
     * bucket is chosen.
     */
    public long selectedBucketId = -1;

    public AlbumViewModel(Application application) {
        super(application);
        context = application;
        currentAlbum.setValue(new Album());

        MutableLiveData<ArrayList<ImageItem>> liveData =
                new MutableLiveData<>();
        selectedPhotos = liveData;
        liveData.setValue(new ArrayList<>());
    }

    public final ArrayList<ImageItem> getSelectedPhotos() {
        // Returns the list instance held by the LiveData itself, so callers that change it change
        // the selection in place.
        ArrayList<ImageItem> value = selectedPhotos.getValue();
        return value;
    }

    public final void applyAlbums(List<Album> list) {
        final Album album = currentAlbum.getValue();

        // Replaces the albums already held.
        albums.clear();
        albums.addAll(list);
        for (Object a2 : list) {
            Album album0 = (Album) a2;
            if(album0.id == selectedBucketId) {
                // The current album object is updated in place, not replaced. With no id match it
                // keeps its previous contents.
                album.copyFrom(album0);
                break;
            }
        }

        ArrayList<ImageItem> photos = album.images;
        ArrayList<ImageItem> selectedPhotos = getSelectedPhotos();
        if(!selectedPhotos.isEmpty()) {
            for (Object a2 : photos) {
                ImageItem photos0 = (ImageItem) a2;
                // Freshly loaded items start unselected, so the flag is restored by membership in
                // the selection list, which rests on ImageItem equality.
                if(selectedPhotos.contains(photos0)) {
                    photos0.selected = true;
                }
            }
        }
        // postValue lets this run off the main thread, for example right after a background load.
        currentAlbum.postValue(album);
    }

    public final void toggleSelection(ImageItem photo) {
        ArrayList<ImageItem> selectedPhotos = getSelectedPhotos();

        boolean newState = !photo.selected;
        photo.selected = newState;

        // Example: an unselected photo becomes selected and is appended. A selected one becomes
        // unselected and is removed if present.
        if (selectedPhotos.contains(photo) && !newState) {
            selectedPhotos.remove(photo);
        } else if (newState) {
            selectedPhotos.add(photo);
        }
        this.selectedPhotos.postValue(selectedPhotos);
    }
}
