/*
 * Shows a chapter list read from a local SQLite database in a RecyclerView whose vertical
 * scrolling is turned off, and opens one reused chapter-detail fragment when a row is tapped.
 * Chapter data is loaded once in onCreate, and the inflated layout is cached in rootView so
 * returning through the back stack reuses it. A tap fills the shared bundle, then either shows the
 * interstitial ad, whose close listener performs the fragment replace and requests the next ad, or
 * replaces the fragment at once. Rate and Share buttons open the store listing or a share chooser.
 */
package basic.math.freeapp.Fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import basic.math.freeapp.Adapter.ChapterAdapter;
import basic.math.freeapp.Model.DataModel;
import basic.math.freeapp.R;
import basic.math.freeapp.other.AdmobUtill;
import basic.math.freeapp.other.ClickChapter;
import basic.math.freeapp.other.CustomLayoutManager;
import basic.math.freeapp.other.SqlLiteDbHelper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class HomeTAB extends Fragment implements ClickChapter, View.OnClickListener {

    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    ChapterAdapter chapterAdapter;
    private static final String TAG = "HomeTAB";
    SqlLiteDbHelper sqlLiteDbHelper;
    ArrayList<DataModel> dataModelArrayList;
    private InterstitialAd interstitialAd;
    View_ChapterFragment view_chapterFragment;
    private View rootView;
    Button btn_rateApp,btn_shareApp;
    Bundle bundle;
    AdmobUtill admobUtill;
    private static String appPackageName;
    private ImageView imageView;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Anonymous subclass returns false from canScrollVertically, so this RecyclerView never
        // scrolls vertically by itself.
        layoutManager = new CustomLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Kept in a static field and used by onClick to build both store URIs.
        appPackageName = getActivity().getPackageName();

        admobUtill=new AdmobUtill(getActivity());
        // The ad object is created once per fragment instance; its close listener is attached in
        // onCreateView.
        interstitialAd = admobUtill.intertitialAdMob();

        sqlLiteDbHelper = new SqlLiteDbHelper(getActivity());
        // The database is opened, queried for chapters and closed again before any view exists;
        // the empty list made just before the query is replaced by its result.
        sqlLiteDbHelper.openDataBase();

        dataModelArrayList = new ArrayList<>();
        dataModelArrayList = sqlLiteDbHelper.getChapterList();
        sqlLiteDbHelper.close();

        // One detail fragment and one bundle serve every tap; viewChapter overwrites the same two
        // keys each time.
        view_chapterFragment = new View_ChapterFragment();
        bundle = new Bundle();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the cached view skips re-inflating and re-attaching the button and ad
        // listeners when the fragment comes back from the back stack.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_home_tab, container, false);

        rootView.findViewById(R.id.btn_rate).setOnClickListener(this);
        rootView.findViewById(R.id.btn_share).setOnClickListener(this);

        // Navigation waits until the ad is closed, so the ad is seen before the chapter; a new ad
        // is requested right after.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // The container id is this fragment's own root view id; commitAllowingStateLoss
                // lets the transaction go through even if the callback arrives after state has
                // been saved.
                getFragmentManager().beginTransaction().replace(rootView.getId(), view_chapterFragment).
                        addToBackStack(TAG).commitAllowingStateLoss();
                interstitialAd.loadAd(new AdRequest.Builder().build());

            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rv_chapter);
        imageView = view.findViewById(R.id.home_tab_imgView);

        imageView.requestFocusFromTouch();
        imageView.setFocusable(true);
        imageView.requestFocus();

        recyclerView.setLayoutManager(layoutManager);

        Log.d(TAG, "onCreate: size " + dataModelArrayList.size());

        // Passing this as the ClickChapter makes row taps call viewChapter with the row position.
        chapterAdapter = new ChapterAdapter(dataModelArrayList, getActivity(),this);
        recyclerView.setAdapter(chapterAdapter);

    }


    /**
     * pos indexes dataModelArrayList; tapping the third row gives pos 2, whose title and
     * description go into the bundle as "chapter_title" and "chapter_desc".
     */
    @Override
    public void viewChapter(int pos, View view) {
        Log.d(TAG, "viewChapter:t "+dataModelArrayList.get(pos).getTitle());
        Log.d(TAG, "viewChapter:d "+dataModelArrayList.get(pos).getDesc());

        bundle.putString("chapter_title", dataModelArrayList.get(pos).getTitle());
        bundle.putString("chapter_desc", dataModelArrayList.get(pos).getDesc());


        view_chapterFragment.setArguments(bundle);

        // With no ad loaded, the same replace transaction runs straight away, so navigation never
        // depends on ad availability.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            getFragmentManager().beginTransaction().replace(rootView.getId(), view_chapterFragment).
                    addToBackStack(TAG).commitAllowingStateLoss();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_rate:
                try {
                    // The market scheme targets the Play Store app; if no activity can handle it,
                    // the catch opens the https store page instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                break;

            case R.id.btn_share:
                shareApp();
                break;
            default:
                break;
        }
    }


    /**
     * Builds a plain-text message holding the app name and its store link and offers it through a
     * chooser titled "Share App!".
     */
    private void shareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        String shareMessage = getResources().getString(R.string.app_name) + " - Download Free App! \n\n";
        shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName() + " \n";
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);

        startActivity(Intent.createChooser(sendIntent, "Share App!"));
    }


}
