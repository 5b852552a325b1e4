package app.network;

import g.L;

public class RetrofitHolder {

    public static L retrofit;
}
