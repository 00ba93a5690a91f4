/*
 * Sets up a two-tab host, Home then More Apps, and in the same onCreate starts an asynchronous
 * request for the other-apps list. A successful reply is turned back into JSON and stored through
 * SharedPref. A failed call or a non-2xx reply leaves the cache as it was, so a first run without
 * a good reply keeps it empty.
 */
package basic.math.freeapp;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.util.Log;

import basic.math.freeapp.Fragment.HomeTAB;
import basic.math.freeapp.Fragment.ListTAB;
import basic.math.freeapp.Model.RequestData;
import basic.math.freeapp.Retrofit.ApiInterface;
import basic.math.freeapp.Retrofit.MySingleton;
import basic.math.freeapp.other.SharedPref;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The start: the Home and More Apps tabs; it caches the server's app list for ListTAB. */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FragmentTabHost tabHost = findViewById(android.R.id.tabhost);
        // setup must come before addTab; each tab's fragment is placed in the
        // android.R.id.tabcontent container.
        tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        tabHost.addTab(tabHost.newTabSpec("home").setIndicator(getString(R.string.tab_home)), HomeTAB.class, null);
        tabHost.addTab(tabHost.newTabSpec("more_apps").setIndicator(getString(R.string.tab_more_apps)), ListTAB.class, null);

        // enqueue runs the call off the main thread and returns at once, so the tabs are built
        // before the cache is written.
        new MySingleton().getInstance().create(ApiInterface.class).requestOther_apps().enqueue(new Callback<RequestData>() {
            @Override
            public void onResponse(Call<RequestData> call, Response<RequestData> response) {
                // isSuccessful is true only for codes 200 to 299. A 500, for example, stores
                // nothing, which noCachedListGivesNoMoreAppsAndNoGrid relies on.
                if (response.isSuccessful()) {
                    new SharedPref(MainActivity.this).setDATA(new Gson().toJson(response.body()));
                }
            }

            @Override
            public void onFailure(Call<RequestData> call, Throwable t) {
                Log.d("MainActivity", "onFailure: " + t);
            }
        });
    }
}
