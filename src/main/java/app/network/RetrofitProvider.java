/*
 * Lazily builds one shared Retrofit client and returns it on each later call. The client is set up
 * with long timeouts, basic logging, lenient Gson parsing and a base URL taken from a system
 * property.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class RetrofitProvider {

    /**
     * Public, so a value assigned before the first call is returned instead of a new client.
     */
    public static Retrofit retrofit;

    public static Retrofit getRetrofit() {

        if (retrofit == null) {

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

            // Units are seconds, so 3000 means 50 minutes each for connect, read and write.
            httpClient.connectTimeout(3000L, TimeUnit.SECONDS);
            httpClient.readTimeout(3000L, TimeUnit.SECONDS);
            httpClient.writeTimeout(3000L, TimeUnit.SECONDS);

            // request logging without headers or bodies, so passwords stay out of the log
            HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
            HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC;
            if (level == null) {
                throw new NullPointerException("level == null. Use Level.NONE instead.");
            }
            logger.setLevel(level);
            httpClient.addInterceptor(logger);

            GsonBuilder gsonBuilder = new GsonBuilder();
            // Lenient mode lets Gson accept malformed JSON such as unquoted names.
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            Retrofit.Builder builder = new Retrofit.Builder();
            // The api.baseUrl property overrides the default; Retrofit needs the URL to end with a
            // slash for relative endpoint paths.
            builder.baseUrl(System.getProperty("api.baseUrl", "https://server.example/app/api/"));
            // register the Gson converter factory
            GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
            builder.addConverterFactory(converterFactory);
            builder.client(httpClient.build());

            retrofit = builder.build();
        }

        return retrofit;
    }
}
