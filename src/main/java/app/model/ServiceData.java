/*
 * Gson-mapped entry of the service list with id, name and status. ShowServicesTask hands a list of
 * these to the activity.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceData {
    @Expose
    @SerializedName("id")
    public Integer id;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("status")
    public Integer status;

    @Override
    public String toString() {
        return "ServicesData{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", status=" + status +
                '}';
    }
}
