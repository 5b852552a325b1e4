/*
 * Payload of a push message, made of plain strings: a title and body, the user's details, the
 * chosen service class and stitching type with their ids, a gender and a cost. RootModel sends it
 * as its data field, and toString lists every field for logging.
 */
package app.model;

public class DataModel {
    /**
     * All fourteen fields are public strings, so cost and the ids travel as text, and Gson uses
     * these field names as the JSON keys.
     */
    public String title, body, userId,userName,userEmail,userGender,userContact,userLocation,serviceId ,stitchingId ,serviceClass,stitchingType ,gender ,cost  ;


    // serviceClass and stitchingType are passed before serviceId and stitchingId
    public DataModel(String title, String body, String userId, String userName, String userEmail, String userGender, String userContact, String userLocation, String serviceClass, String stitchingType, String serviceId, String stitchingId, String gender, String cost) {
        this.title = title;
        this.body = body;
        this.userId = userId;
        this.userName = userName;
        this.userEmail = userEmail;
        this.userGender = userGender;
        this.userContact = userContact;
        this.userLocation = userLocation;
        // Each argument is stored under its own name, so passing serviceId where serviceClass
        // belongs still compiles but puts the id text into serviceClass.
        this.serviceId = serviceId;
        this.stitchingId = stitchingId;
        this.serviceClass = serviceClass;
        this.stitchingType = stitchingType;
        this.gender = gender;
        this.cost = cost;
    }


    @Override
    public String toString() {
        // The labels userID, serviceID, stichingID and stichingType in this text differ from the
        // field names that Gson writes as keys.
        return "DataModel{" +
                "title='" + title + '\'' +
                ", body='" + body + '\'' +
                ", userID='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userEmail='" + userEmail + '\'' +
                ", userGender='" + userGender + '\'' +
                ", userContact='" + userContact + '\'' +
                ", userLocation='" + userLocation + '\'' +
                ", serviceID='" + serviceId + '\'' +
                ", stichingID='" + stitchingId + '\'' +
                ", serviceClass='" + serviceClass + '\'' +
                ", stichingType='" + stitchingType + '\'' +
                ", gender='" + gender + '\'' +
                ", cost='" + cost + '\'' +
                '}';
    }
}
