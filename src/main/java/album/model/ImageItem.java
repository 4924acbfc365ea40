package album.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A photo or video of the device's media store, or a picture given by its path or URL.
 */
public class ImageItem implements Parcelable {
    public long id;
    public String path;
    public long addDate;
    public String mimeType;
    public long size;
    /** In milliseconds, for videos. */
    public long duration;
    public int width;
    public int height;
    public int orientation;
    /** The file the original was copied or downloaded to. */
    public String originalPath;
    /** The cropped or trimmed copy, when the user edited the item. */
    public String savedPath;
    /** The browser shows originalPath instead of path. */
    public boolean showOriginal;
    public boolean selected;
    /** Sent at full size: the picker's full-image box was checked. */
    public boolean fullImage;
    /** Taken with the camera from the picker rather than picked from the media store. */
    public boolean fromCamera;

    public ImageItem(long id, String path, long addDate) {
        this.id = id;
        this.path = path;
        this.addDate = addDate;
    }

    public ImageItem(String path) {
        this.path = path;
    }

    protected ImageItem(Parcel in) {
        id = in.readLong();
        path = in.readString();
        addDate = in.readLong();
        mimeType = in.readString();
        size = in.readLong();
        duration = in.readLong();
        width = in.readInt();
        height = in.readInt();
        orientation = in.readInt();
        originalPath = in.readString();
        savedPath = in.readString();
        showOriginal = in.readByte() != 0;
        selected = in.readByte() != 0;
        fullImage = in.readByte() != 0;
        fromCamera = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(path);
        dest.writeLong(addDate);
        dest.writeString(mimeType);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(orientation);
        dest.writeString(originalPath);
        dest.writeString(savedPath);
        dest.writeByte((byte) (showOriginal ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (fullImage ? 1 : 0));
        dest.writeByte((byte) (fromCamera ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // The edited copy under the name the post editor reads.
    public String getEditedPath() {
        return savedPath;
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video");
    }

    public boolean isImage() {
        return !isVideo();
    }

    /** Two items are the same media when their paths are. */
    @Override
    public boolean equals(Object o) {
        return o instanceof ImageItem && path != null && path.equals(((ImageItem) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }

    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel in) {
            return new ImageItem(in);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };
}
