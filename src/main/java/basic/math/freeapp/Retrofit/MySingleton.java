/*
 * Lazily builds one Retrofit with a Gson converter and keeps it in a static field, so every new
 * MySingleton() returns the same instance.
 */
package basic.math.freeapp.Retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The one Retrofit for the app's server, at the system property api.url. */
public class MySingleton {

    private static Retrofit retrofit;

    public Retrofit getInstance() {
        if (retrofit == null) {
            // api.url is read only on the first call, so changing it later in the same process has
            // no effect; Retrofit requires the base URL to end in "/".
            retrofit = new Retrofit.Builder().baseUrl(System.getProperty("api.url", "http://localhost:8080/"))
                    .addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit;
    }
}
