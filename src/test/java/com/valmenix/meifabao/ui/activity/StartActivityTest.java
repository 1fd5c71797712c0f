/*
 * Robolectric test of how StartActivity routes a launch. launch() builds the activity, runs 600 ms
 * of main-looper time, and returns the next activity it started. The test walks the guide on the
 * first launch and checks that later launches go to LoginActivity. Once "is_login" is set in
 * "app_pref", a launch goes to MainActivity instead.
 */
package com.valmenix.meifabao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.valmenix.meifabao.MainActivity;
import com.valmenix.meifabao.R;
import com.valmenix.meifabao.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void setUp() {
        TestServer.get();
    }

    private Intent launch() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The started activity is looked for only after 600 ms of looper time has run, so a start
        // scheduled within that time is seen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstLaunchWalksTheGuideToLoginThenLaterLaunchesRouteByLogin() {
        Intent first = launch();
        assertEquals(GuideActivity.class.getName(), first.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, first).setup().get();
        View start = guide.findViewById(R.id.guide_start_button);
        assertEquals(View.GONE, start.getVisibility());
        ((ViewPager) guide.findViewById(R.id.guide_viewPager)).setCurrentItem(2);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        // The second launch skips the guide, so walking through it once must be remembered across
        // launches.
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());

        RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE)
                .edit().putBoolean("is_login", true).commit();
        // commit() writes synchronously, so the next launch already sees the logged-in flag.
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
