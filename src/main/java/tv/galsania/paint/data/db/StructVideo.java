/*
 * A parcelable video record whose ten public string fields are set directly. writeToParcel
 * flattens nine of them so an entry can be passed between components.
 */
package tv.galsania.paint.data.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video row of the history or favourite lists. image is not written to the Parcel, as
 * VideoCreator reads no image.
 */
public class StructVideo implements Parcelable {

    public static final Parcelable.Creator CREATOR = new VideoCreator();

    public String id;
    public String name;
    public String picture;
    public String url;
    public String description;
    public String duration;
    public String parentId;
    public String parentName;
    public String type;
    public String image;

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Written in the order VideoCreator reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this order or count must be mirrored in the reader, or the fields read
        // back shifted into one another.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(picture);
        dest.writeString(url);
        dest.writeString(description);
        dest.writeString(duration);
        dest.writeString(parentId);
        dest.writeString(parentName);
        dest.writeString(type);
    }
}
