/*
 * Gson wrapper for the service search reply; its data array becomes the list that ShowServicesTask
 * stores on the activity.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class ServiceListData {

    @Expose
    @SerializedName("data")
    public ArrayList<ServiceData> data;

    @Override
    public String toString() {
        return "Data{" +
                "data=" + data + "}";
    }
}
