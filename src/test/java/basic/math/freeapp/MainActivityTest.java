/*
 * Robolectric tests that start MainActivity against a MockWebServer. The server answers every
 * request with the body of stubs/apps.json and the status held in code. serve runs before each
 * test and points api.url at the server; run from StartApp then starts the activity and waits for
 * the cached list. Each test reads rows through tab() and follows clicks through the next started
 * intent. The server is static, so its URL stays the same for the Retrofit instance that
 * MySingleton keeps across tests.
 */
package basic.math.freeapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.*;
import android.widget.TextView;

import java.nio.file.*;

import okhttp3.mockwebserver.*;

import org.junit.*;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends StartApp {

    static final MockWebServer server = new MockWebServer();
    /**
     * Volatile because the dispatcher reads it on the server's thread while tests set it on the
     * test thread.
     */
    static volatile int code;

    @Before
    public void serve() throws Exception {
        // Reset before each test so only noCachedListGivesNoMoreAppsAndNoGrid sees a failing
        // server.
        code = 200;
        String apps = new String(Files.readAllBytes(Paths.get("stubs/apps.json")));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every path, both the GET for apps and the POST for click, gets this same reply.
                return new MockResponse().setResponseCode(code).setBody(apps);
            }
        });
        System.setProperty("api.url", server.url("/").toString());
    }

    @Test
    public void startShowsTheChaptersAndTheFetchedApps() throws Exception {
        run();
        // Row 5 of Home and row 2 of More Apps; the expected text comes from the chapters asset
        // and stubs/apps.json.
        assertEquals("Percentages", tab(0).get(5).getText());
        assertEquals("Geometry", tab(1).get(2).getText());
    }

    @Test
    public void chapterOpensAfterTheAdAndBackReturns() throws Exception {
        run();
        // In matches, "." does not match a line break, so the description must stay on one line
        // after "Multiplication is".
        assertTrue(chapter(2).matches("Multiplication\n\nMultiplication is .*"));
        activity.onBackPressed();
        idle();
        // After back, home_tab_root holds no fragment, so the chapter screen was popped and the
        // list shows again.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.home_tab_root));
        assertTrue(chapter(3).startsWith("Division\n\n"));
    }

    @Test
    public void rateOpensTheMarketAndShareSendsTheStoreLink() throws Exception {
        run();
        activity.findViewById(R.id.btn_rate).performClick();
        assertEquals("market://details?id=basic.math.freeapp", started().getDataString());
        activity.findViewById(R.id.btn_share).performClick();
        Intent send = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Basic Math", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=basic.math.freeapp"));
    }

    @Test
    public void moreAppsShowsTheFetchedListAndATapReportsAndOpensIt() throws Exception {
        run();
        TextView cell = tab(1).get(0);
        // The More Apps list must be a three-column grid.
        assertEquals(3, ((GridLayoutManager) ((RecyclerView) cell.getParent()).getLayoutManager()).getSpanCount());
        cell.performClick();
        // Tapping the first app must report id 1 with status 1 before the store page opens.
        assertEquals("id=1&status=1", click());
        assertEquals("market://details?id=basic.math.quiz", started().getDataString());
        tab(1).get(1).performClick();
        assertEquals("https://example.com/math-tips", started().getDataString());
    }

    @Test
    public void noCachedListGivesNoMoreAppsAndNoGrid() throws Exception {
        // With 500 nothing is cached, so run waits the full 5 seconds (50 polls of 100 ms) before
        // going on.
        code = 500;
        run();
        assertTrue(tab(1).isEmpty());
        assertEquals("No More Apps", ShadowToast.getTextOfLatestToast());
    }

    static String click() throws Exception {
        RecordedRequest request;
        // takeRequest blocks until a request arrives; the GET requests are skipped until the POST
        // click report comes.
        while (!(request = server.takeRequest()).getMethod().equals("POST")) {
        }
        return request.getBody().readUtf8();
    }

    String chapter(int pos) {
        tab(0).get(pos).performClick();
        idle();
        // Casts the fragment's root view to TextView, the kind of view View_ChapterFragment
        // builds.
        return ((TextView) activity.getSupportFragmentManager().findFragmentById(R.id.home_tab_root).getView()).getText().toString();
    }

    Intent started() {
        // Each call takes the next started intent from the queue, or gets null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }
}
