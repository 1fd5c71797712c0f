/*
 * Drives MainActivity's bottom navigation under Robolectric against the shared TestServer and
 * checks the web-page tabs. The tab helper selects a tab, runs the main looper so the page is
 * attached, then finds the WebViewFragment by the title in its arguments. The tests read that
 * fragment's fields directly: its webView, title views, search icon and store-map toggle. The
 * first test checks the URL and title of each tab, link handling, search and showing and hiding
 * the store map. The second calls the StoreMapFragment's location listener directly, then reads
 * the markers and camera from its map.
 */
package com.valmenix.meifabao.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.valmenix.meifabao.Constants;
import com.valmenix.meifabao.MainActivity;
import com.valmenix.meifabao.R;
import com.valmenix.meifabao.TestServer;
import com.valmenix.meifabao.ui.activity.SearchActivity;
import com.valmenix.meifabao.ui.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest {

    private MainActivity main;

    @Before
    public void setUp() {
        TestServer.get();
        // setup() takes the activity through create, start, resume and visible, so the bottom bar
        // and its first tab exist before a test selects another tab.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Selects the tab on the bottom bar and returns the page it shows. */
    private WebViewFragment tab(int position, String title) {
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(position);
        // Selecting a tab only posts the fragment change, and idling the main looper lets it
        // commit so that getFragments includes the new page.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Pages are told apart by the title stored in their arguments, such as "appoint" for
            // position 2 and "me" for position 3, and not by their position.
            if (f instanceof WebViewFragment && title.equals(f.getArguments().getString(Constants.WEB_FRAGMENT_TITLE))) {
                return (WebViewFragment) f;
            }
        }
        throw new AssertionError("no tab page " + title);
    }

    @Test
    public void bookingTabHasSearchAndTheStoreMapAndMyPageItsOwnTitle() {
        WebViewFragment booking = tab(2, "appoint");
        assertEquals(Constants.WEB_URL + "shopQuick.action", shadowOf(booking.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, booking.appointTitle.getVisibility());
        assertEquals(View.GONE, booking.meTitle.getVisibility());

        String link = TestServer.get().baseUrl() + "store.html";
        // A link from the server is not loaded inside the tab. The client returns true and starts
        // WebViewActivity instead, and that intent's URL extra must be the same link.
        assertTrue(shadowOf(booking.webView).getWebViewClient().shouldOverrideUrlLoading(booking.webView, link));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(link, page.getStringExtra(WebViewActivity.URL));

        booking.searchImageView.performClick();
        // getNextStartedActivity takes the intent off the queue, so each check sees only the
        // activity started by the click just before it.
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();

        View map = booking.getView().findViewById(R.id.web_fragment_store_map);
        // The first click shows the map container, puts a StoreMapFragment in it and relabels the
        // view "取消". A second click hides the map and puts back "地图".
        booking.storeMapTextView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, map.getVisibility());
        assertEquals("取消", booking.storeMapTextView.getText().toString());
        assertTrue(booking.getChildFragmentManager().findFragmentById(R.id.web_fragment_store_map) instanceof StoreMapFragment);
        shadowOf(Looper.getMainLooper()).idle();
        booking.storeMapTextView.performClick();
        assertEquals(View.GONE, map.getVisibility());
        assertEquals("地图", booking.storeMapTextView.getText().toString());

        WebViewFragment me = tab(3, "me");
        assertEquals(Constants.WEB_URL + "appLogin!login.action", shadowOf(me.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, me.meTitle.getVisibility());
        assertEquals(View.GONE, me.appointTitle.getVisibility());
    }

    @Test
    public void storeMapMarksTheNearbyStoresWithDiscountsAndCentresOnTheLocation() {
        WebViewFragment booking = tab(2, "appoint");
        booking.storeMapTextView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StoreMapFragment storeMap = (StoreMapFragment) booking.getChildFragmentManager().findFragmentById(R.id.web_fragment_store_map);
        final AMap map = storeMap.mapView.getMap();
        map.moveCamera(CameraUpdateFactory.zoomTo(10)); // the user zooms out to see the city's stores
        // Markers arrive from the server asynchronously, so the test first waits for at least six
        // and only then asserts exactly six.
        TestServer.idleUntil(() -> map.getMapScreenMarkers().size() >= 6);
        List<String> snippets = new ArrayList<>();
        for (Marker marker : map.getMapScreenMarkers()) {
            snippets.add(marker.getTitle() + " " + marker.getSnippet());
        }
        assertEquals(6, snippets.size());
        assertTrue(snippets.contains("青丝美业(黄龙店) 洗剪吹8.5折 烫染护7.8折"));

        // A failed fix leaves the camera where it is.
        AMapLocation failed = new AMapLocation("");
        failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        storeMap.locationListener.onLocationChanged(failed);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(30.268125, map.getCameraPosition().target.latitude, 1e-4);

        // TestServer.LOCATION is split as "latitude,longitude". A valid fix built from it must
        // move the camera to that point, within 1e-4 degrees, at zoom 15.
        String[] fix = TestServer.LOCATION.split(",");
        AMapLocation location = new AMapLocation("");
        location.setLatitude(Double.parseDouble(fix[0]));
        location.setLongitude(Double.parseDouble(fix[1]));
        storeMap.locationListener.onLocationChanged(location);
        TestServer.idleUntil(() -> Math.abs(map.getCameraPosition().target.latitude - location.getLatitude()) < 1e-4);
        LatLng target = map.getCameraPosition().target;
        assertEquals(location.getLatitude(), target.latitude, 1e-4);
        assertEquals(location.getLongitude(), target.longitude, 1e-4);
        assertEquals(15, map.getCameraPosition().zoom, 0.01);
    }
}
