/*
 * Retrofit builds these calls against the base URL set in MySingleton and parses replies with
 * Gson.
 */
package basic.math.freeapp.Retrofit;

import basic.math.freeapp.Model.RequestData;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** The app's server: the other apps' list and the click report. */
public interface ApiInterface {

    @GET("apps")
    Call<RequestData> requestOther_apps();

    /**
     * Sends id and status as a form body, for example id=1&status=1 as the test expects; the reply
     * is parsed as RequestData.
     */
    @FormUrlEncoded
    @POST("click")
    Call<RequestData> requestClick_status(@Field("id") int id, @Field("status") int status);
}
