/*
 * Request body for the fcm/send call: to names the target, and data carries the DataModel payload.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class RootModel {

 @SerializedName("to")
 public String to;

 @SerializedName("data")
 public DataModel data;

 public RootModel(String to, DataModel data) {
  this.to = to;
  this.data = data;
 }

 @Override
 public String toString() {
  // The to field is printed under the label token.
  return "RootModel{" +
    "token='" + to + '\'' +
    ", data=" + data +
    '}';
 }
}
