/*
 * Gson-mapped reply to an add-order request. It carries the response text, the new row's id read
 * from last_insert_id, and a message, and toString lists all three for logging.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddOrder {
 @Expose
 @SerializedName("response")
 public String response;

 @Expose
 @SerializedName("last_insert_id")
 public Integer lastInsertId;

 @Expose
 @SerializedName("message")
 public String message;

 @Override
 public String toString() {
  return "AddOrder{" +
    "response='" + response + '\'' +
    ", lastInsertId=" + lastInsertId +
    ", message='" + message + '\'' +
    '}';
 }
}
