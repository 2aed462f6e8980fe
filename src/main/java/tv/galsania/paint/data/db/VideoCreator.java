/*
 * Turns a Parcel back into a StructVideo by reading its nine string fields in a fixed order. It
 * also builds typed arrays for the Parcelable machinery. Parcel values carry no names, so the
 * reads must follow exactly the order in which the same fields were written.
 */
package tv.galsania.paint.data.db;

import android.os.Parcel;
import android.os.Parcelable;

final class VideoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        // Each readString consumes the next value in the Parcel. Swapping two of these lines would
        // silently put, for example, the name into id.
        StructVideo video = new StructVideo();
        video.id = source.readString();
        video.name = source.readString();
        video.picture = source.readString();
        video.url = source.readString();
        video.description = source.readString();
        video.duration = source.readString();
        video.parentId = source.readString();
        video.parentName = source.readString();
        video.type = source.readString();
        return video;
    }

    @Override
    public final Object[] newArray(int size) {
        // This returns a StructVideo array rather than an Object array, so callers can cast the
        // result to the concrete element type.
        return new StructVideo[size];
    }
}
