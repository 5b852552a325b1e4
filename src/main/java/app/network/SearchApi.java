/*
 * Search endpoint: a GET on api.php that puts the action in the search-services query parameter
 * and adds each map entry as another query parameter.
 */
package app.network;

import app.model.TailorSearchResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.ArrayList;
import java.util.HashMap;

public interface SearchApi {

    @GET("api.php")
    Call<ArrayList<TailorSearchResult>> searchServices(@Query("search-services") String action, @QueryMap HashMap<String, Object> map);
}
