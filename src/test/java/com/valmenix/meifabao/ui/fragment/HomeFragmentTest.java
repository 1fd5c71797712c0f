package com.valmenix.meifabao.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmenix.meifabao.MainActivity;
import com.valmenix.meifabao.R;
import com.valmenix.meifabao.TestServer;
import com.valmenix.meifabao.base.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private SharedPreferences prefs;
    private MainActivity activity;
    private View home;
    private RecyclerView list;

    @Before
    public void setUp() {
        TestServer.get();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("is_login", true).putInt("user_id", 1).putInt("role_id", 1).commit();
    }

    /** The main screen once MainActivity has parsed city.plist; waits for a home feed of n rows. */
    private void launch(int rows) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        TestServer.idleUntil(() -> App.getData("cities") != null);
        activity = controller.start().postCreate(null).resume().visible().get();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = f.getView();
            }
        }
        list = (RecyclerView) home.findViewById(R.id.home_recyclerView);
        waitForRows(rows);
    }

    private void waitForRows(int rows) {
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        assertEquals(rows, list.getAdapter().getItemCount());
        layout();
    }

    private void layout() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private View row(int position) {
        list.scrollToPosition(position);
        layout();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger drag of dy px on the SpringView (down pulls to refresh, up at the end loads more). */
    private void drag(float dy) {
        View spring = home.findViewById(R.id.springView);
        float x = spring.getWidth() / 2f;
        float y = dy > 0 ? 10 : spring.getHeight() - 10;
        long t = SystemClock.uptimeMillis();
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    private void loadMore() {
        row(list.getAdapter().getItemCount() - 1);
        drag(-400);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void feedOfTheLocatedCityPagesToTheEndAndRefreshes() {
        launch(12);
        assertEquals("杭州市", text(home, R.id.home_nav_city_textView));
        assertEquals("330100", prefs.getString("cityCode", null));
        assertEquals("杭州市", prefs.getString("CITY", null));
        // Banner of the three sortId 1 ads, the city's six stylists best first, its newest works.
        assertEquals(3, ((ViewPager) ((ViewGroup) row(0).findViewById(R.id.home_banner)).getChildAt(0)).getAdapter().getCount());
        RecyclerView stylists = (RecyclerView) row(1).findViewById(R.id.home_fashionista_recyclerView);
        assertEquals(6, stylists.getAdapter().getItemCount());
        layout();
        assertEquals("Kevin", text(stylists.getChildAt(0), R.id.home_fashionista_name_textView));
        assertEquals("温柔又显白", text(row(2), R.id.home_works_description_textView));
        assertEquals("Jason", text(row(2), R.id.home_works_stylist_nickname_textView));

        loadMore();
        waitForRows(22);
        loadMore();
        waitForRows(24);
        assertEquals("夏天来一款清爽的短发吧", text(row(23), R.id.home_works_description_textView));
        assertTrue(shows(activity.getWindow().getDecorView(), "已加载全部"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        loadMore();
        TestServer.idleUntil(() -> shows(activity.getWindow().getDecorView(), "没有更多了"));
        assertTrue(shows(activity.getWindow().getDecorView(), "没有更多了"));
        assertEquals(24, list.getAdapter().getItemCount());

        row(0);
        drag(400);
        waitForRows(12);
        assertEquals("温柔又显白", text(row(2), R.id.home_works_description_textView));
    }
}
