/*
 * Holds one video's metadata. writeToParcel and the Parcel constructor copy every field in one
 * fixed order, which both must keep.
 */
package album.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A video of the media store. Parcelable, as the video browser gets its lists in its arguments.
 */
public class VideoItem implements Parcelable {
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

    public VideoItem() {
    }

    /**
     * Reads id, path, dataPath, dateTaken, duration, width, height, orientation, then selected. A
     * field added or moved here must match writeToParcel, or every later value is read misaligned.
     */
    protected VideoItem(Parcel in) {
        id = in.readLong();
        path = in.readString();
        dataPath = in.readString();
        dateTaken = in.readLong();
        duration = in.readLong();
        width = in.readInt();
        height = in.readInt();
        orientation = in.readInt();
        // The flag travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(path);
        dest.writeString(dataPath);
        dest.writeLong(dateTaken);
        dest.writeLong(duration);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(orientation);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets the platform rebuild single items, and arrays of them, from a Parcel.
     */
    public static final Creator<VideoItem> CREATOR = new Creator<VideoItem>() {
        @Override
        public VideoItem createFromParcel(Parcel in) {
            return new VideoItem(in);
        }

        @Override
        public VideoItem[] newArray(int size) {
            return new VideoItem[size];
        }
    };
}
