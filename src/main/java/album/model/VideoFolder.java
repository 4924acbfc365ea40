package album.model;

import java.util.ArrayList;

/**
 * A folder of videos.
 */
public class VideoFolder extends PickerItem {
    public String path;
    public final ArrayList<VideoItem> videos = new ArrayList<>();
    // The same list under the name the picker dialog uses.
    public final ArrayList<VideoItem> videoList = videos;

    public VideoFolder() {
    }

    public VideoFolder(long id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public String getCoverPath() {
        return videos.isEmpty() ? null : videos.get(0).path;
    }
}
