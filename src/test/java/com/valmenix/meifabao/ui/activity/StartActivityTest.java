package com.valmenix.meifabao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.valmenix.meifabao.MainActivity;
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsTheGuideThenLaterLaunchesRouteByLogin() {
        assertEquals(GuideActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());

        RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE)
                .edit().putBoolean("is_login", true).commit();
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
