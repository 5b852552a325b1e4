/*
 * Gson-mapped registration reply with a status and a message; toString shows both for logging.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserRegistration {

 @Expose
 @SerializedName("status")
 public String status;

 @Expose
 @SerializedName("message")
 public String message;

 @Override
 public String toString() {
  return "UserRegistration{" +
    "status='" + status + '\'' +
    ", message='" + message + '\'' +
    '}';
 }
}
