/*
 * Gson-mapped office location that also acts as a map cluster item. Latitude and longitude arrive
 * as strings, and getPosition parses them again on every call.
 */
package app.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.maps.android.clustering.ClusterItem;

public class PlaceData implements ClusterItem {

 @Expose
 @SerializedName("office_name")
 public String officeName;

 @Expose
 @SerializedName("location")
 public String location;

 @Expose
 @SerializedName("lat")
 public String lat;

 @Expose
 @SerializedName("lng")
 public String lng;

 @Expose
 @SerializedName("device_token")
 public String deviceToken;

 @Override
 public LatLng getPosition() {
  // A null or non-numeric lat or lng makes Double.parseDouble throw, so every place given to
  // clustering needs both set.
  return new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
 }
}
