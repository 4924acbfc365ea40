package album.model;

/**
 * A video of the media store.
 */
public class VideoItem {
    public long id;
    public String path;
    public String dataPath;
    public long dateTaken;
    /** In milliseconds. */
    public long duration;
    public int width;
    public int height;
    public int orientation;
    public boolean selected;
}
