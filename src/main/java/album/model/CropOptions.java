package album.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How a picked photo is cropped: where the result goes and its largest size in pixels.
 */
public class CropOptions implements Parcelable {
    public String outputPath;
    /** The crop's largest size; an avatar taken with the plain options keeps a usable picture. */
    public int maxWidth = 500;
    public int maxHeight = 500;

    public CropOptions() {
    }

    protected CropOptions(Parcel in) {
        outputPath = in.readString();
        maxWidth = in.readInt();
        maxHeight = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(outputPath);
        dest.writeInt(maxWidth);
        dest.writeInt(maxHeight);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropOptions> CREATOR = new Creator<CropOptions>() {
        @Override
        public CropOptions createFromParcel(Parcel in) {
            return new CropOptions(in);
        }

        @Override
        public CropOptions[] newArray(int size) {
            return new CropOptions[size];
        }
    };
}
