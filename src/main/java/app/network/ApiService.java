/*
 * Declares the app's Retrofit HTTP endpoints. Each method returns a Call that the caller must
 * enqueue or execute; paths resolve against the Retrofit base URL and JSON bodies are parsed into
 * the model types. Form endpoints send a map of fields that the caller builds, and user
 * registration goes as a multipart request carrying a file.
 */
package app.network;

import app.model.AddOrder;
import app.model.ClassListData;
import app.model.PlaceListData;
import app.model.ServiceListData;
import app.model.SimpleStatus;
import app.model.StatusResponse;
import app.model.UserRegistration;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import java.util.HashMap;

public interface ApiService {

    @GET("get-stitch-type")
    Call<ServiceListData> getStitchTypes();

    /**
     * Each RequestBody becomes one named text part; the file Part carries its own form name and
     * content type.
     */
    @Multipart
    @POST("add-user")
    Call<UserRegistration> addUser(@Part("name") RequestBody name, @Part("email") RequestBody email,
                                     @Part("contact") RequestBody contact,
                                     @Part("location") RequestBody location,
                                     @Part("password") RequestBody password,
                                     @Part("lat") RequestBody latittude,
                                     @Part("lng") RequestBody longitude,
                                     @Part("gender") RequestBody gender,
                                     @Part("device_token") RequestBody device_token,
                                     @Part MultipartBody.Part file);

    /**
     * Every map entry becomes one form field, with its value sent in string form; Retrofit rejects
     * null keys or values.
     */
    @FormUrlEncoded
    @POST("check-provider-service")
    Call<StatusResponse> checkProviderService(@FieldMap HashMap<String, Object> map);

    @GET("get-service-class")
    Call<ClassListData> getServiceClasses();

    @FormUrlEncoded
    @POST("user-forgot")
    Call<String> userForgot(@FieldMap HashMap<String, Object> map);

    @GET("get-providers")
    Call<PlaceListData> getProviders();

    @FormUrlEncoded
    @POST("add-order")
    Call<AddOrder> addOrder(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("user-password-update")
    Call<SimpleStatus> updatePassword(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("user-login")
    Call<SimpleStatus> login(@FieldMap HashMap<String, Object> map);
}
