/*
 * Tests LoginActivity's two-step login against StubServer: asking for a code, signing in with the
 * code the server recorded, the local checks on the number and code fields, and the server's
 * refusals. Each test starts with a fresh activity built in setUp after TestServer.get() has
 * pointed the app at the server. The helpers type, click and field all look up views by id on that
 * activity.
 */
package com.valmenix.meifabao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valmenix.meifabao.MainActivity;
import com.valmenix.meifabao.R;
import com.valmenix.meifabao.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity activity;

    @Before
    public void setUp() {
        TestServer.get();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private View field(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void codeFromTheServerLogsInAndOpensTheMainScreen() {
        // An 11-digit number; the server records the code it sends, and the test reads it back
        // with lastCode.
        type(R.id.login_mobile_editView, "13800000005");
        click(R.id.login_get_security_code_textView);
        String sent = "验证码已经发送您的手机，请查收！";
        // The toast only comes after the server's answer, so the test waits for it.
        TestServer.idleUntil(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(sent, ShadowToast.getTextOfLatestToast());
        TextView codeLabel = (TextView) activity.findViewById(R.id.login_get_security_code_textView);
        // After sending, the label counts down and stays disabled, so another code cannot be asked
        // for right away.
        assertTrue(codeLabel.getText().toString().endsWith("秒"));
        assertFalse(codeLabel.isEnabled());

        type(R.id.login_security_code_editView, StubServer.lastCode("13800000005"));
        click(R.id.login_sign_in_button);
        // The activity finishes itself once the login has succeeded and MainActivity has been
        // started.
        TestServer.idleUntil(() -> activity.isFinishing());

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        SharedPreferences prefs = activity.getSharedPreferences("app_pref", Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("is_login", false));
        // The user and role ids that the server returned for this number are stored in app_pref
        // together with the logged-in flag.
        assertEquals(5, prefs.getInt("user_id", -1));
        assertEquals(2, prefs.getInt("role_id", -1));
    }

    @Test
    public void aShortNumberOrAnEmptyCodeShakesOnlyItsField() {
        // Ten digits, one short: the number is rejected on the device and no request reaches the
        // server, so no code is recorded.
        type(R.id.login_mobile_editView, "1380000000");
        click(R.id.login_get_security_code_textView);
        assertNotNull(field(R.id.login_mobile_relativeLayout).getAnimation());
        assertNull(StubServer.lastCode("1380000000"));

        // A code is typed, but the number is still short, so sign-in shakes only the number field.
        type(R.id.login_security_code_editView, "1234");
        click(R.id.login_sign_in_button);
        assertNotNull(field(R.id.login_mobile_relativeLayout).getAnimation());
        assertNull(field(R.id.login_security_code_relativeLayout).getAnimation());

        // With a valid number and an empty code only the code field shakes; the error view stays
        // gone because nothing was sent.
        type(R.id.login_mobile_editView, "13800000003");
        type(R.id.login_security_code_editView, "");
        click(R.id.login_sign_in_button);
        assertNull(field(R.id.login_mobile_relativeLayout).getAnimation());
        assertNotNull(field(R.id.login_security_code_relativeLayout).getAnimation());
        assertEquals(View.GONE, field(R.id.login_errorView).getVisibility());
    }

    @Test
    public void aWrongCodeShowsTheLoginErrorAndARefusedNumberRestoresTheCodeLabel() {
        TextView error = (TextView) activity.findViewById(R.id.login_errorView);
        // A well-formed number with a code that was never sent: the server refuses, the error text
        // shows, the button is enabled again and the screen stays open.
        type(R.id.login_mobile_editView, "13900000009");
        type(R.id.login_security_code_editView, "12345");
        click(R.id.login_sign_in_button);
        TestServer.idleUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("登录失败，请检查手机号或者验证码是否输入正确!", error.getText().toString());
        assertTrue(field(R.id.login_sign_in_button).isEnabled());
        assertFalse(activity.isFinishing());

        // The server refuses to send a code to this number; the label goes back to its idle text
        // and is enabled again.
        type(R.id.login_mobile_editView, "23800000000");
        click(R.id.login_get_security_code_textView);
        TextView codeLabel = (TextView) activity.findViewById(R.id.login_get_security_code_textView);
        TestServer.idleUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("验证码发送失败!", error.getText().toString());
        assertEquals("验证码", codeLabel.getText().toString());
        assertTrue(codeLabel.isEnabled());
    }
}
