/*
 * Shows a three-column grid of other apps whose list is parsed from a JSON string cached in
 * SharedPref, and opens the chosen entry while reporting the click to a server. onCreateView
 * parses the cached string once: first with JSONObject, whose exception ends parsing early, then
 * with Gson into RequestData, whose data list backs the adapter. A tap sends an asynchronous
 * Retrofit click report, then opens either a Play Store listing or a web URL depending on the
 * entry's redirect type. If the string is not valid JSON, a toast says "No More Apps" and no
 * adapter is set.
 */
package basic.math.freeapp.Fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import basic.math.freeapp.Adapter.OtherAppAdapter;
import basic.math.freeapp.Model.Datum;
import basic.math.freeapp.Model.RequestData;
import basic.math.freeapp.R;
import basic.math.freeapp.Retrofit.ApiInterface;
import basic.math.freeapp.Retrofit.MySingleton;
import basic.math.freeapp.other.ClickChapter;
import basic.math.freeapp.other.SharedPref;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListTAB extends Fragment implements  ClickChapter {

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    SharedPref sharedPref;
    JSONObject jsonObject;
    OtherAppAdapter otherAppAdapter;
    private View rootView;
    ArrayList<Datum> dataModelArrayList;
    RequestData requestData;
    private static final String TAG = "ListTAB";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The second argument sets three columns per row.
        layoutManager = new GridLayoutManager(getActivity(),3);
        sharedPref=new SharedPref(getActivity());
        // Starts empty and is replaced by setDATA only when the cached data parses.
        dataModelArrayList=new ArrayList<>();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_list_tab, container, false);

        recyclerView = rootView.findViewById(R.id.rv_other_app);
        recyclerView.setLayoutManager(layoutManager);
        String data=sharedPref.getDATA();

        try {
            // If the cached text is not valid JSON, JSONException is thrown here and control goes
            // to the catch before Gson or setDATA run.
            jsonObject = new JSONObject(data);
            Gson gson = new Gson();
            requestData = gson.fromJson(data, RequestData.class);
            setDATA();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(),"No More Apps",Toast.LENGTH_SHORT).show();
            Log.d(TAG, "onCreateView: no data found");

        }

        return rootView;
    }


    @Override
    public void viewChapter(int pos, View view) {
        // The click is reported for every entry before launching; the request is queued
        // asynchronously, so its result does not delay the launch.
        clickAd(dataModelArrayList.get(pos).getAdReqId());
        // For "app" the redirect URL holds a package id appended to a store URI; any other type
        // treats it as a complete URL.
        if (dataModelArrayList.get(pos).getRedirectType().equals("app")){
            Log.d(TAG, "setBackground: app");
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+dataModelArrayList.get(pos).getRedirectUrl())));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+dataModelArrayList.get(pos).getRedirectUrl())));
            }
        }else {
            Log.d(TAG, "setBackground: web");

            try
            {
                // Any failure to open the web URL is caught and only printed, so the tap does
                // nothing visible.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(dataModelArrayList.get(pos).getRedirectUrl())));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

    }

    private void setDATA() {
        // The field is pointed at the parsed list so viewChapter indexes the same list the adapter
        // shows.
        dataModelArrayList=requestData.getData();
        otherAppAdapter=new OtherAppAdapter(dataModelArrayList,getActivity(),this);
        Log.d(TAG, "setDATA: "+dataModelArrayList.size());
        recyclerView.setAdapter(otherAppAdapter);
    }


    /**
     * Sends the entry's ad request id together with the constant 1; the response body is not read,
     * and both success and failure are only logged.
     */
    private void clickAd(int id){
        MySingleton mySingleton = new MySingleton();
        Call<RequestData> call = mySingleton.getInstance().create(ApiInterface.class).requestClick_status(id,1);
        call.enqueue(new Callback<RequestData>() {
            @Override
            public void onResponse(Call<RequestData> call, Response<RequestData> response) {
                if (response.isSuccessful()){
                    Log.d(TAG, "onResponse: ");
                }
            }
            @Override
            public void onFailure(Call<RequestData> call, Throwable t) {
                Log.d(TAG, "onFailure: ");
            }
        });
    }
}
