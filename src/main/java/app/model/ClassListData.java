/*
 * Gson wrapper whose data array becomes the class list that ShowClassesTask stores on the
 * activity.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class ClassListData {
    @Expose
    @SerializedName("data")
     public ArrayList<ClassData> data;

    /**
     * Gson fills data after this runs, and a reply without a data key leaves it null.
     */
    public ClassListData() {
    }

    @Override
    public String toString() {
        return "Data{" +
                "data=" + data + "}";
    }
}
