package album.picker;

import android.app.Application;

import album.model.VideoFolder;
import album.model.VideoItem;
import base.BaseViewModel;

import java.util.ArrayList;

/**
 * selectedId starts at -1, the same id LoaderTask gives the all-videos folder.
 */
public final class VideoViewModel extends BaseViewModel {
    public long selectedId = -1;
    public final ArrayList<VideoFolder> videoFolders = new ArrayList<>();
    public final androidx.lifecycle.e0_2<VideoFolder> currentFolder = new androidx.lifecycle.e0_2<>();
    public final androidx.lifecycle.e0_2<ArrayList<VideoItem>> videoList;

    public VideoViewModel(Application application) {
        super(application);
        this.currentFolder.k(new VideoFolder());
        this.videoList = new androidx.lifecycle.e0_2<>();
        this.videoList.k(new ArrayList<>());
    }

    /**
     * Returns whatever list videoList currently holds; the constructor seeds it with an empty
     * list.
     */
    public final ArrayList<VideoItem> getVideos() {
        return this.videoList.d();
    }
}
