/*
 * The base of the UI tests and a test in its own right. run builds MainActivity through its
 * lifecycle and waits for the fetched app list to be cached, then prints each tab's rows. tab
 * switches the tab host, drains the main looper so the tab's fragment view exists, and collects
 * the list's child views.
 */
package basic.math.freeapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import basic.math.freeapp.other.SharedPref;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: MainActivity under Robolectric, the server at api.url; prints both tabs' lists. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    MainActivity activity;

    @Test
    public void run() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls at most 50 times, 100 ms apart, and stops as soon as SharedPref holds data.
        for (int i = 0; i < 50 && new SharedPref(activity).getDATA().isEmpty(); i++) {
            Thread.sleep(100);
        }
        // More Apps is printed first, so Home is the current tab when run returns.
        for (int tab = 1; tab >= 0; tab--) {
            for (TextView row : tab(tab)) {
                System.out.println(row.getText());
            }
        }
    }

    List<TextView> tab(int tab) {
        ((FragmentTabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTab(tab);
        idle();
        // Each tab's list is found by its own id.
        RecyclerView list = activity.findViewById(tab == 0 ? R.id.rv_chapter : R.id.rv_other_app);
        List<TextView> rows = new ArrayList<>();
        // getChildCount counts only rows that are laid out, not every adapter item, so rows off
        // screen are not returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add((TextView) list.getChildAt(i));
        }
        return rows;
    }

    static void idle() {
        // Runs every task queued on the main looper, such as the fragment transaction started by
        // setCurrentTab.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
