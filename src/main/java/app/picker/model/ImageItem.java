/*
 * Holds a picked image's id, name and path, and moves them between components as a Parcel.
 */
package app.picker.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked image: its id, its file name and the path of the file.
 */
public class ImageItem implements Parcelable {

    public static final Parcelable.Creator CREATOR = new AlbumCreator();

    public long id;
    public String name;
    public String path;

    public ImageItem(long id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    /**
     * Reads the fields in the order writeToParcel writes them: the long id, then name, then path.
     * Changing one order without the other misaligns every field.
     */
    public ImageItem(Parcel source) {
        this.id = source.readLong();
        this.name = source.readString();
        this.path = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(path);
    }
}
