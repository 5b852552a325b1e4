package app.network;

import b.f.c.q;
import b.f.c.r;

import e.F;
import e.a.e_2;

import g.L;
import g.P;
import g.j;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class RetrofitProvider {

    public static L retrofit;

    public static L getRetrofit() {

        if (retrofit == null) {

            F.a_2 httpClient = new F.a_2();

            httpClient.y = e_2.a("timeout", 3000L, TimeUnit.SECONDS);
            httpClient.z = e_2.a("timeout", 3000L, TimeUnit.SECONDS);
            httpClient.A = e_2.a("timeout", 3000L, TimeUnit.SECONDS);

            // request logging without headers or bodies, so passwords stay out of the log
            e.b.a_2 logger = new e.b.a_2();
            e.b.a_2.a_3 level = e.b.a_2.a_3.BASIC;
            if (level == null) {
                throw new NullPointerException("level == null. Use Level.NONE instead.");
            }
            logger.c = level;
            httpClient.e_4.add(logger);

            r gsonBuilder = new r();
            gsonBuilder.p = true;
            q gson = gsonBuilder.a();

            L.a_2 builder = new L.a_2();
            builder.a("http://server.example/app/api/");
            // register the Gson converter factory
            g.a.a.a_2 converterFactory = g.a.a.a_2.a(gson);
            List<j.a_2> converterFactories = builder.d;
            P.a(converterFactory, "factory == null");
            converterFactories.add(converterFactory);
            builder.a(new F(httpClient));

            retrofit = builder.a();
        }

        return retrofit;
    }
}
