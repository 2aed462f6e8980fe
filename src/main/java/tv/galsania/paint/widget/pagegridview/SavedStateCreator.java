/*
 * Rebuilds GridViewPager.SavedState from a parcel and makes arrays of it; SavedState uses it as
 * its CREATOR.
 */
package tv.galsania.paint.widget.pagegridview;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        return new GridViewPager.SavedState(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GridViewPager.SavedState[size];
    }
}
