/*
 * Drives MainActivity under Robolectric against the StubServer returned by TestServer.get(),
 * covering tab switching through the bottom bar, the double-back exit, the FINISH_ALL broadcast,
 * the city list that startup puts into App's data store, and the version-check dialog. Each test
 * builds a fresh activity with build(). It then idles the main looper, or polls with
 * TestServer.idleUntil, so that posted work and server answers have landed before it asserts.
 * setUp must run first, because get() points the app's settings at the server and resets library
 * state that the previous test left behind.
 */
package com.valmenix.meifabao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.valmenix.meifabao.base.App;
import com.valmenix.meifabao.ui.activity.LoginActivity;
import com.valmenix.meifabao.ui.activity.WebViewActivity;
import com.valmenix.meifabao.ui.fragment.HairstyleFragment;
import com.valmenix.meifabao.ui.fragment.HomeFragment;
import com.valmenix.meifabao.ui.fragment.WebViewFragment;
import com.valmenix.meifabao.util.plist.domain.PListObject;
import com.valmenix.meifabao.view.CustomViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept so tests can build URLs from its base and change the version it reports as the latest.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Called before every test rather than once, because get() also resets static library
        // state that a previous test may have left stuck.
        server = TestServer.get();
    }

    private MainActivity build() {
        // setup() runs create, start, resume and visible, so the layout, bottom bar and pager
        // fragments exist when the activity is returned.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void back(MainActivity activity) {
        // Only ACTION_DOWN is sent, so the activity has to react on the down event alone; idling
        // afterwards runs anything the key handler posted, such as the toast.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theBarSwitchesTheFourPages() {
        MainActivity activity = build();
        BottomNavigationBar bar = (BottomNavigationBar) activity.findViewById(R.id.bottom_navigation_bar);
        ViewGroup tabs = (ViewGroup) bar.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        CustomViewPager pager = (CustomViewPager) activity.findViewById(R.id.container);
        // Indexed by tab position: the two native pages have no web title and are checked by their
        // type instead.
        String[] webTitles = {null, null, "appoint", "me"};
        // The order is out of sequence so that every click moves the pager away from the page it
        // is on, ending with the return to page 0.
        for (int i : new int[]{2, 1, 3, 0}) {
            tabs.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            // FragmentPagerAdapter tags each page "android:switcher:<viewId>:<position>", which
            // finds the fragment actually shown at position i.
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.container + ":" + i);
            if (i >= 2) {
                assertEquals(webTitles[i], page.getArguments().getString(Constants.WEB_FRAGMENT_TITLE));
                assertTrue(page instanceof WebViewFragment);
            } else {
                // Each check holds only when the type matches exactly when the position does, so
                // page 0 must be a HomeFragment and nothing else, and page 1 a HairstyleFragment.
                assertTrue(page instanceof HomeFragment == (i == 0));
                assertTrue(page instanceof HairstyleFragment == (i == 1));
            }
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsExitsOnceOnlyWarns() throws InterruptedException {
        // A LoginActivity is built first so the exit can be shown to finish other open activities
        // as well.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity activity = build();
        back(activity);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        Thread.sleep(2100); // the window is measured in wall-clock time
        // Once the window has passed, this press counts as a first press again: it only warns.
        back(activity);
        assertFalse(activity.isFinishing());

        // A press straight after the previous one falls inside the window and exits, finishing the
        // LoginActivity too.
        back(activity);
        assertTrue(activity.isFinishing());
        assertTrue(login.isFinishing());
    }

    @Test
    public void finishAllWithANextUrlOpensThatPage() {
        MainActivity activity = build();
        // Drains the activities started during startup, so that the next read returns only the one
        // the broadcast starts.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        String url = server.baseUrl() + "next.html";
        // Sent over the app-local LocalBroadcastManager channel, with the page to open carried in
        // the NEXT_URL extra.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(MainActivity.FINISH_ALL).putExtra(MainActivity.NEXT_URL, url));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The URL reaches WebViewActivity under the "URL" extra unchanged.
        assertEquals(url, next.getStringExtra("URL"));
    }

    @Test
    public void theCityListIsReadFromThePlist() {
        // Dropping any cached list makes the value asserted below come from this activity's own
        // startup load.
        App.removeData("cities");
        build();
        // The load is asynchronous, so this polls for up to 10 s until the entry appears.
        TestServer.idleUntil(() -> App.getData("cities") != null);
        @SuppressWarnings("unchecked")
        Map<String, PListObject> cities = (Map<String, PListObject>) App.getData("cities");
        // Plist values are the plist library's own String type, not java.lang.String, hence the
        // fully qualified cast.
        assertEquals("330100", ((com.valmenix.meifabao.util.plist.domain.String) cities.get("杭州市")).getValue());
        assertEquals("110100", ((com.valmenix.meifabao.util.plist.domain.String) cities.get("北京市")).getValue());
    }

    @Test
    public void aNewerVersionOffersItsDownloadTheSameVersionSaysNothing() {
        // With the server reporting version 21 / "2.0.0", no dialog may appear; finally puts back
        // 22 / "2.1.0", which the second half relies on, even if the first half fails.
        server.setLatestVersion(21, "2.0.0");
        try {
            build();
            // Two seconds of wall-clock time while the looper keeps idling, long enough for the
            // version answer to arrive and be handled.
            long end = System.nanoTime() + 2_000_000_000L;
            TestServer.idleUntil(() -> System.nanoTime() > end);
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            server.setLatestVersion(22, "2.1.0");
        }

        MainActivity activity = build();
        TestServer.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("2.1.0"));
        // Drains the launches made so far, so the intent read after the click is the download.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The download link is the server base followed by download/app-<version>.apk, here 2.1.0.
        assertEquals(server.baseUrl() + "download/app-2.1.0.apk", download.getDataString());
    }
}
