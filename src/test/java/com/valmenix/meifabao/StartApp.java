/*
 * Chains the screens by taking the intent each activity started and building the class it names
 * with that intent (next), so the walk follows exactly what the app launches. At each stop,
 * screen() lets the looper run, draws the decor view into a bitmap, prints the visible texts found
 * by visibleTexts, and saves the picture as a PNG. Server answers are awaited with
 * TestServer.idleUntil, and the login code is read back from StubServer.lastCode.
 */
package com.valmenix.meifabao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.valmenix.meifabao.ui.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import server.StubServer;

/**
 * Starts the app under Robolectric against the server stand-in, as a person would use it: the
 * launcher, the guide, login with the code the server "sent", then the main screen's four tabs.
 * Each screen's activity and visible texts are printed, and its picture written to target/screens/.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * The number typed at login; it is also the key under which StubServer records the code it
     * sent.
     */
    private static final String MOBILE = "13912345678";

    @Test
    public void run() throws Exception {
        // Called only for its side effects: it starts the server and points the app's settings at
        // it.
        TestServer.get();
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        screen(start, "1-start");
        // Advances the looper clock 600 ms so that work the start screen delays, such as launching
        // the next screen, runs before next() reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        Activity guide = next(start);
        ViewPager pages = (ViewPager) guide.findViewById(R.id.guide_viewPager);
        // Jumps to the last guide page, which is where the start button is.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        screen(guide, "2-guide");
        guide.findViewById(R.id.guide_start_button).performClick();

        Activity login = next(guide);
        ((EditText) login.findViewById(R.id.login_mobile_editView)).setText(MOBILE);
        login.findViewById(R.id.login_get_security_code_textView).performClick();
        // The server records a code only once the request has reached it, so waiting for it also
        // waits for the send.
        TestServer.idleUntil(() -> StubServer.lastCode(MOBILE) != null);
        ((EditText) login.findViewById(R.id.login_security_code_editView)).setText(StubServer.lastCode(MOBILE));
        screen(login, "3-login");
        login.findViewById(R.id.login_sign_in_button).performClick();
        // peek, not get, so that the intent stays queued for next(login) to consume.
        TestServer.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);

        Activity main = next(login);
        BottomNavigationBar bar = (BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar);
        String[] tabs = {"4-home", "5-hairstyles", "6-booking", "7-me"};
        for (int i = 0; i < tabs.length; i++) {
            bar.selectTab(i);
            // 1.5 s of wall-clock time per tab gives the web pages and lists time to load before
            // the picture is taken.
            long until = System.currentTimeMillis() + 1500;
            TestServer.idleUntil(() -> System.currentTimeMillis() > until);
            screen(main, tabs[i]);
        }
        System.out.println("Screens written to target/screens/");
    }

    private static void visibleTexts(View view, StringBuilder out) {
        // A view that is hidden or wholly clipped off screen is skipped together with all of its
        // children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are left out, so the printed line lists only labels that show something.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // next() requires that from has started an activity; asSubclass rejects any class that
            // is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void screen(Activity activity, String name) throws Exception {
        // One second of looper time lets animations and posted layout work settle before drawing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = activity.getWindow().getDecorView();
        // Both sides are clamped to at least 1 because createBitmap rejects a zero size, which a
        // window that was never laid out would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // Drawing also ends a page scroll of a ViewPager, so the texts are read after it.
        root.draw(new Canvas(bitmap));
        StringBuilder texts = new StringBuilder();
        visibleTexts(root, texts);
        System.out.println(name + ": " + activity.getClass().getSimpleName() + texts);
        File dir = new File("target/screens");
        // mkdirs returning false because the folder already exists is fine; only the file write
        // below can fail.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
