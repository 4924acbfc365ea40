package album.model;

import java.util.ArrayList;

/**
 * A bucket of the media store (or a combined list): its items, a cover and a count that the
 * loader keeps.
 */
public class AlbumItem extends PickerItem {
    public String coverPath;
    public int count;
    public final ArrayList<ImageItem> images = new ArrayList<>();
    // The same list under the name the paged loader uses.
    public final ArrayList<ImageItem> mediaList = images;

    public AlbumItem(long id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public String getCoverPath() {
        return coverPath;
    }
}
