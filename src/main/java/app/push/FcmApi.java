/*
 * Retrofit interface for one POST to fcm/send, relative to the client's base URL. It sends a
 * RootModel as JSON with fixed Authorization and Content-Type headers.
 */
package app.push;

import app.model.RootModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface FcmApi {

    @Headers({
            "Authorization: key=YOUR_FCM_SERVER_KEY",
            "Content-Type:application/json"
    })
    @POST("fcm/send")
    Call<ResponseBody> sendMessage(@Body RootModel root);
}
