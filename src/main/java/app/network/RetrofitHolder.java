/*
 * Static slot for a shared Retrofit instance, null until some code assigns it.
 */
package app.network;

import retrofit2.Retrofit;

public class RetrofitHolder {

    public static Retrofit retrofit;
}
