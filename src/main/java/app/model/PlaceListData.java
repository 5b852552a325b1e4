/*
 * Gson wrapper whose data array holds the PlaceData entries of an office search; toString shows
 * only that list.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class PlaceListData {

    @Expose
    @SerializedName("data")
    public ArrayList<PlaceData> data;

    @Override
    public String toString() {
        return "Data{" +
                "data=" + data + "}";
    }
}
