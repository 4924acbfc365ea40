/*
 * Holds the album picker's state: the album being shown, the list of selected images and picker
 * options such as a maximum count and crop settings. loadAlbums runs a loading task on an RxJava
 * io thread, scoped to this view model. selectAlbum merges a chosen album into the shown one and
 * marks images that are already selected. toggleSelection flips one image's flag and keeps the
 * selected list in step with it. albumLiveData and selectedLiveData are not created here, and both
 * must hold values before selectAlbum or toggleSelection runs, because those methods read
 * getValue() without a null check.
 */
package album.picker;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import album.model.AlbumItem;
import album.model.CropOptions;
import album.model.ImageItem;
import app.media.AppContextHolder;
import base.BaseViewModel;

import com.rxjava.rxlife.ObservableLife;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;

public final class AlbumPickerViewModel extends BaseViewModel {
    public MutableLiveData<AlbumItem> albumLiveData;
    public AppContextHolder loadConfig;
    public MutableLiveData<ArrayList<ImageItem>> selectedLiveData;
    public final Context context;
    public int maxCount;
    public CropOptions cropOptions;
    public final ArrayList<AlbumItem> albums = new ArrayList<>();

    public AlbumPickerViewModel(Application application) {
        super(application);
        context = application;
    }

    public final ArrayList<ImageItem> getSelectedItems() {
        return this.selectedLiveData.getValue();
    }

    public final void loadAlbums() {
        LoadTask loadTask = new LoadTask(this, 0);
        Observable single = Observable.fromCallable(loadTask).subscribeOn(Schedulers.io());
        // The ObservableLife wrapper ties the subscription to this view model. Emitted results go
        // to the first consumer and errors to the second.
        new ObservableLife<>(single, this, true).subscribe(new AlbumResultConsumer(this, 0), new VideoListResultConsumer(this, 0));
    }

    public final void selectAlbum(AlbumItem albumItem) {
        ArrayList<ImageItem> images = albumItem.images;
        ArrayList<ImageItem> selectedItems = getSelectedItems();
        // Marks images in the chosen album that already appear in the selection, using ImageItem
        // equality, so their checked state survives a switch of album. The loop is skipped when
        // nothing is selected.
        if (selectedItems.size() != 0) {
            Iterator<ImageItem> it = images.iterator();
            while (it.hasNext()) {
                ImageItem next = it.next();
                if (selectedItems.contains(next)) {
                    next.selected = true;
                }
            }
        }
        AlbumItem current = this.albumLiveData.getValue();
        // If the name matches, the incoming images are appended to the shown list. Otherwise the
        // shown AlbumItem object is reused, its id, name and images are replaced, and loadAlbums
        // runs again, so observers keep receiving the same instance.
        if (current.name.equals(albumItem.name)) {
            current.images.addAll(images);
        } else {
            current.id = albumItem.id;
            current.name = albumItem.name;
            ArrayList<ImageItem> currentImages = current.images;
            currentImages.clear();
            currentImages.addAll(images);
            loadAlbums();
        }
        // setValue must be called on the main thread, unlike the postValue used in
        // toggleSelection.
        this.albumLiveData.setValue(current);
    }

    public final void toggleSelection(ImageItem imageItem) {
        ArrayList<ImageItem> selectedItems = getSelectedItems();
        boolean selected = !imageItem.selected;
        imageItem.selected = selected;
        // Worked case: a selected item flips to false and is removed if it is in the list; an
        // unselected item flips to true and is appended.
        if (selectedItems.contains(imageItem) && !selected) {
            selectedItems.remove(imageItem);
        } else if (selected) {
            selectedItems.add(imageItem);
        }
        // The same list instance is posted, so observers see the mutated list rather than a copy.
        this.selectedLiveData.postValue(selectedItems);
    }
}
