/*
 * Lazily builds one shared Retrofit instance with a Gson converter. Its base URL comes from the
 * push.baseUrl system property, and falls back to the FCM address when that property is not set.
 */
package app.push;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    public static Retrofit retrofit = null;


    public static Retrofit getClient() {

        // The property is read only when retrofit is null, so later changes to push.baseUrl have
        // no effect unless the public field is set back to null.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("push.baseUrl", "https://fcm.googleapis.com/"))
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .build();
        }
        return retrofit;
    }
}
