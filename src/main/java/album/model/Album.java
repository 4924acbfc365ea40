package album.model;

import java.util.ArrayList;

/**
 * A folder of the media store (or one of the combined lists) with its photos and videos.
 */
public class Album extends PickerItem {
    public String dirPath;
    public final ArrayList<ImageItem> images = new ArrayList<>();

    public Album() {
    }

    public Album(long id, String name, String dirPath) {
        this.id = id;
        this.name = name;
        this.dirPath = dirPath;
    }

    /** Takes the other album's id, name, folder and items. */
    public void copyFrom(Album other) {
        id = other.id;
        name = other.name;
        dirPath = other.dirPath;
        images.clear();
        images.addAll(other.images);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public String getCoverPath() {
        return images.isEmpty() ? null : images.get(0).path;
    }
}
