package com.valmenix.meifabao;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Shadows;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import server.StubServer;

/**
 * One server stand-in on a free loopback port for the whole test run; the app is pointed at it
 * through its settings before any test builds a screen.
 */
public final class TestServer {

    public static final String LOCATION = "30.2741,120.1551,杭州市";
    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer get() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("meifabao.api", server.baseUrl());
            System.setProperty("meifabao.upload", server.baseUrl());
        }
        System.setProperty("meifabao.location", LOCATION);
        // ButterKnife turns clicks back on in a task on the main looper, which Robolectric drops
        // between tests: a test that ended right after a click must not swallow the next test's.
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /** Idles the main looper until the condition holds (the server's answer has arrived) or 10 s pass. */
    public static void idleUntil(Condition condition) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds() || System.nanoTime() > end) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * A finger drag of dy px on a SpringView: down (dy > 0) from its top pulls to refresh, up
     * (dy < 0) from its bottom loads more at the list's end.
     */
    public static void drag(View spring, float dy) {
        float x = spring.getWidth() / 2f;
        float y = dy > 0 ? 10 : spring.getHeight() - 10;
        long t = SystemClock.uptimeMillis();
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** The text of the newest snackbar in the view tree, or null when none is there. */
    public static String snackbarText(View view) {
        String found = view.getId() == android.support.design.R.id.snackbar_text ? ((TextView) view).getText().toString() : null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String child = snackbarText(((ViewGroup) view).getChildAt(i));
            found = child != null ? child : found;
        }
        return found;
    }

    public interface Condition {
        boolean holds();
    }
}
