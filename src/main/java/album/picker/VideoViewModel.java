/*
 * Holds state for the video picker: the folders found, the id of the selected folder, and LiveData
 * for the current folder and the video list. LoaderTask kind 1 reads context from here to query
 * videos. Both LiveData start with non-null values, so getVideos returns an empty list before any
 * load.
 */
package album.picker;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import album.model.VideoFolder;
import album.model.VideoItem;
import base.BaseViewModel;

import java.util.ArrayList;

public final class VideoViewModel extends BaseViewModel {
    public final Context context;
    /**
     * -1 is also the id that LoaderTask gives the all-videos folder.
     */
    public long selectedId = -1;
    public final ArrayList<VideoFolder> videoFolders = new ArrayList<>();
    public final MutableLiveData<VideoFolder> currentFolder = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<VideoItem>> videoList;

    public VideoViewModel(Application application) {
        super(application);
        context = application;
        this.currentFolder.setValue(new VideoFolder());
        this.videoList = new MutableLiveData<>();
        this.videoList.setValue(new ArrayList<>());
    }

    public final ArrayList<VideoItem> getVideos() {
        return this.videoList.getValue();
    }
}
