package app.network;

import app.model.TailorSearchResult;

import g.b.f_2;
import g.b.s;
import g.b.t;

import java.util.ArrayList;
import java.util.HashMap;

public interface SearchApi {

    @f_2("api.php")
    g.b_2<ArrayList<TailorSearchResult>> searchServices(@s("search-services") String action, @t HashMap<String, Object> map);
}
