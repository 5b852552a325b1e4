/*
 * Gson-mapped record of one tailor search hit. It joins the offer's id, service, class and cost
 * with the provider's name, office, gender, location, device token, image, two documents and
 * coordinates, plus the class and service names. Every field is a string, including the ids, the
 * cost and the coordinates.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TailorSearchResult {
 @Expose
 @SerializedName("response")
 public String response;

 @Expose
 @SerializedName("id")
 public String id;

 @Expose
 @SerializedName("service_id")
 public String serviceId;

 @Expose
 @SerializedName("cost")
 public String cost;

 @Expose
 @SerializedName("office_name")
 public String officeName;

 @Expose
 @SerializedName("class_id")
 public String classId;

 @Expose
 @SerializedName("provider_id")
 public String providerId;

 @Expose
 @SerializedName("provider_name")
 public String providerName;

 @Expose
 @SerializedName("gender")
 public String gender;

 @Expose
 @SerializedName("location")
 public String location;

 @Expose
 @SerializedName("device_token")
 public String deviceToken;

 @Expose
 @SerializedName("image")
 public String image;

 /**
  * The serialized names are spelled doucment_1 and doucment_2, and Gson matches them exactly, so
  * changing that spelling alone would leave these fields null.
  */
 @Expose
 @SerializedName("doucment_1")
 public String documentOne;

 @Expose
 @SerializedName("doucment_2")
 public String documentTwo;

 /**
  * The coordinates stay as text here, and unlike in PlaceData nothing in this type parses them
  * into numbers.
  */
 @Expose
 @SerializedName("lat")
 public String lat;

 @Expose
 @SerializedName("lng")
 public String lng;

 @Expose
 @SerializedName("class_name")
 public String className;

 @Expose
 @SerializedName("service_name")
 public String serviceName;

 @Override
 public String toString() {
  // Labelled SearchTailors. Some values print without quotes, and documentOne and documentTwo
  // print as doucment1 and doucment2.
  return "SearchTailors{" +
    "response='" + response + '\'' +
    ", id='" + id + '\'' +
    ", serviceId='" + serviceId + '\'' +
    ", cost='" + cost + '\'' +
    ", officeName=" + officeName +
    ", classId='" + classId + '\'' +
    ", providerId='" + providerId + '\'' +
    ", providerName=" + providerName +
    ", gender=" + gender +
    ", location=" + location +
    ", deviceToken=" + deviceToken +
    ", image=" + image +
    ", doucment1=" + documentOne +
    ", doucment2=" + documentTwo +
    ", lat=" + lat +
    ", lng=" + lng +
    ", className='" + className + '\'' +
    ", serviceName=" + serviceName +
    '}';
 }
}
