package com.valmenix.meifabao;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Shadows;

import java.io.IOException;
import java.time.Duration;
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
        }
        // Each Robolectric sandbox (one a graphics mode) loads its own copy of this class and of
        // the server stand-in, so the settings point at this sandbox's server on every call.
        System.setProperty("meifabao.api", server.baseUrl());
        System.setProperty("meifabao.upload", server.baseUrl());
        System.setProperty("meifabao.location", LOCATION);
        // Robolectric drops the main looper's tasks between tests, so library state that such a
        // task would reset stays stuck: ButterKnife's clicks stay off after a test that ended right
        // after a click, and the support library's snackbar queue waits for a snackbar that will
        // never time out. Both are set back here.
        setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        setStatic("android.support.design.widget.SnackbarManager", "sSnackbarManager", null);
        return server;
    }

    private static void setStatic(String className, String field, Object value) {
        try {
            Field f = Class.forName(className).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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

    /**
     * Lets the main looper run, its clock going on, until the newest snackbar in the view tree reads
     * text (a snackbar waits for the one before it to leave) or 10 s pass; answers the newest
     * snackbar's text, null when there is none.
     */
    public static String snackbar(View root, String text) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!text.equals(newestSnackbar(root)) && System.nanoTime() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return newestSnackbar(root);
    }

    private static String newestSnackbar(View view) {
        String found = view.getId() == android.support.design.R.id.snackbar_text ? ((TextView) view).getText().toString() : null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String child = newestSnackbar(((ViewGroup) view).getChildAt(i));
            found = child != null ? child : found;
        }
        return found;
    }

    public interface Condition {
        boolean holds();
    }
}
