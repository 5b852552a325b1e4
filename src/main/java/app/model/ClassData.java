/*
 * Gson-mapped entry of the class list, filled from the class_id, name and status keys.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClassData {
    @Expose
    @SerializedName("class_id")
    public Integer classId;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("status")
    public Integer status;

    @Override
    public String toString() {
        // Prints under the ServicesData label with classId shown as id, the same text layout that
        // ServiceData uses.
        return "ServicesData{" +
                "id=" + classId +
                ", name='" + name + '\'' +
                ", status=" + status +
                '}';
    }
}
