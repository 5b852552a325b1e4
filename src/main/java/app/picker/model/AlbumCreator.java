/*
 * Parcelable creator that rebuilds ImageItem objects through ImageItem's Parcel constructor and
 * allocates typed ImageItem arrays for array reads.
 */
package app.picker.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class AlbumCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return new ImageItem(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new ImageItem[size];
    }
}
