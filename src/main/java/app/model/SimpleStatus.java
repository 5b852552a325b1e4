package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply that carries the server's status string; a login reply also carries the user's record.
 */
public class SimpleStatus {
 @Expose
 @SerializedName("status")
 public String status;

 @Expose
 @SerializedName("id")
 public String id;

 @Expose
 @SerializedName("name")
 public String name;

 @Expose
 @SerializedName("email")
 public String email;

 @Expose
 @SerializedName("gender")
 public String gender;

 @Expose
 @SerializedName("contact")
 public String contact;

 @Expose
 @SerializedName("location")
 public String location;
}
