package album.picker;

import android.app.Application;

import album.model.AlbumFilter;
import album.model.AlbumItem;
import album.model.ImageItem;
import album.util.GlobalConfig;
import base.BaseViewModel;
import com.rxjava.rxlife.ObservableLife;
import rx.AsyncSingle;
import rx.CallableSingle;
import scheduler.SchedulerPool;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds the album list, the album being shown and the selected images for the picker.
 */
public final class AlbumPickerViewModel extends BaseViewModel {
    public androidx.lifecycle.e0_2<AlbumItem> albumLiveData;
    public AlbumFilter filter;
    public GlobalConfig albumConfig;
    public int mediaType;
    public androidx.lifecycle.e0_2<ArrayList<ImageItem>> selectedLiveData;
    public final ArrayList<AlbumItem> albums = new ArrayList<>();

    public AlbumPickerViewModel(Application application) {
        super(application);
    }

    public final ArrayList<ImageItem> getSelectedItems() {
        return this.selectedLiveData.d();
    }

    /**
     * The query runs on the background scheduler. The subscriber is tied to this view model.
     */
    public final void loadAlbums() {
        LoadTask loadTask = new LoadTask(this, 0);
        AsyncSingle single = new CallableSingle<>(loadTask).runOn(SchedulerPool.background);
        new ObservableLife<>(single, this, true).subscribe(new AlbumResultConsumer(this, 0), new VideoListResultConsumer(this, 0));
    }

    /**
     * Marks images that are already in the selection. getSelectedItems must not return null here.
     */
    public final void selectAlbum(AlbumItem albumItem) {
        ArrayList<ImageItem> images = albumItem.images;
        ArrayList<ImageItem> selectedItems = getSelectedItems();
        if (selectedItems.size() != 0) {
            Iterator<ImageItem> it = images.iterator();
            while (it.hasNext()) {
                ImageItem next = it.next();
                if (selectedItems.contains(next)) {
                    next.selected = true;
                }
            }
        }
        AlbumItem current = this.albumLiveData.d();
        // Albums are matched by name. For the same album, the new images are appended. For another
        // album, the current object takes its id and name, its images are replaced, and albums are
        // reloaded.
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
        // The same mutated object is republished, not a new one.
        this.albumLiveData.k(current);
    }

    /**
     * Flips the item's flag. Selecting appends it to the list, and deselecting removes it if
     * present.
     */
    public final void toggleSelection(ImageItem imageItem) {
        ArrayList<ImageItem> selectedItems = getSelectedItems();
        boolean selected = !imageItem.selected;
        imageItem.selected = selected;
        if (selectedItems.contains(imageItem) && !selected) {
            selectedItems.remove(imageItem);
        } else if (selected) {
            selectedItems.add(imageItem);
        }
        this.selectedLiveData.i(selectedItems);
    }
}
