/*
 * Robolectric tests of WebViewActivity: loading with a stored cookie, title rules, dialing, the
 * error page, and the JavaScript bridge through which the page asks the app to act. page() hands a
 * bridge message straight to webViewClient.receive under the callback id "cb" plus the request
 * code. toPage() parses the JSON argument of the last JavaScript the app ran in the WebView. So a
 * test sends a request code and then checks the reply, or an effect such as a started intent,
 * toast, dialog, broadcast or stored value.
 */
package com.valmenix.meifabao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valmenix.meifabao.Constants;
import com.valmenix.meifabao.R;
import com.valmenix.meifabao.TestServer;
import com.valmenix.meifabao.util.GeneralUtil;
import com.valmenix.meifabao.util.LocalUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private Application app;
    private String url;

    @Before
    public void setUp() {
        // Each test loads "page.html" under the test server's base URL.
        url = TestServer.get().baseUrl() + "page.html";
        app = RuntimeEnvironment.getApplication();
    }

    private WebViewActivity open(String pageUrl, String title) {
        Intent intent = new Intent(app, WebViewActivity.class).putExtra(WebViewActivity.URL, pageUrl);
        return Robolectric.buildActivity(WebViewActivity.class, intent.putExtra("url_title", title)).setup().get();
    }

    /** The page sends {requestCode: code, data: data} through the bridge, answered under "cb" + code. */
    private void page(WebViewActivity a, int code, String data) {
        // Example: page(a, 4, "{\"title\":\"x\"}") sends
        // {"callbackId":"cb4","data":{"requestCode":4,"data":{"title":"x"}}}; a null data leaves
        // out the inner "data" key.
        a.webViewClient.receive("{\"callbackId\":\"cb" + code + "\",\"data\":{\"requestCode\":" + code
                + (data == null ? "" : ",\"data\":" + data) + "}}");
    }

    /** The last message the app ran in the page. */
    private JSONObject toPage(WebViewActivity a) throws Exception {
        String js = shadowOf(a.webView).getLastEvaluatedJavascript();
        // The evaluated script is a call wrapping one JSON object; the text between the first '('
        // and the last ')' is that object.
        return new JSONObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')));
    }

    @Test
    public void loadsWithTheCookieShowsTitlesDialsAndReloadsAfterTheErrorPage() throws Exception {
        // The cookie saved under "cookie" in the "cookie" preferences must show up in
        // CookieManager for Constants.WEB_URL once the activity has loaded.
        app.getSharedPreferences("cookie", Context.MODE_PRIVATE).edit().putString("cookie", "sid=42").commit();
        WebViewActivity a = open(url, null);
        assertEquals(url, shadowOf(a.webView).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(Constants.WEB_URL).contains("sid=42"));

        WebViewClient client = shadowOf(a.webView).getWebViewClient();
        client.onPageStarted(a.webView, url, null);
        // While loading, the title shows a loading text; with no "url_title" extra it takes the
        // page's own title when loading finishes.
        assertEquals("正在加载", a.titleView.getText().toString());
        client.onPageFinished(a.webView, url);
        assertEquals(a.webView.getTitle(), a.titleView.getText().toString());
        // the bridge script joins the loaded page to the app
        assertTrue(shadowOf(a.webView).getLastEvaluatedJavascript().contains("window.WebViewJavascriptBridge = {"));
        // The page talks to the app through the "WVJBInterface" object, which must be registered
        // on the WebView.
        assertTrue(shadowOf(a.webView).getJavascriptInterface("WVJBInterface") != null);
        ActivityController<WebViewActivity> titledPage = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra(WebViewActivity.URL, url).putExtra("url_title", "门店详情")).setup();
        WebViewActivity titled = titledPage.get();
        // With a "url_title" extra, that title replaces the page title when loading finishes.
        shadowOf(titled.webView).getWebViewClient().onPageFinished(titled.webView, url);
        assertEquals("门店详情", titled.titleView.getText().toString());
        // Recreated (after a rotation, say), the page keeps the title it was given.
        titled = titledPage.recreate().get();
        shadowOf(titled.webView).getWebViewClient().onPageFinished(titled.webView, url);
        assertEquals("门店详情", titled.titleView.getText().toString());

        assertTrue(client.shouldOverrideUrlLoading(a.webView, "tel://0571-88886666"));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88886666", dial.getDataString());
        assertEquals(1, shadowOf(a.webView).getReloadInvocations());

        // A host lookup error loads the bundled error.html; opening the asset checks that the file
        // exists, and a touch-up on the WebView reloads the original URL.
        client.onReceivedError(a.webView, WebViewClient.ERROR_HOST_LOOKUP, "host lookup", url);
        assertEquals("file:///android_asset/error.html", shadowOf(a.webView).getLastLoadedUrl());
        a.getAssets().open("error.html").close();
        a.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(url, shadowOf(a.webView).getLastLoadedUrl());
    }

    @Test
    public void pageRequestsNavigation() throws Exception {
        WebViewActivity a = open(url, null);
        String next = TestServer.get().baseUrl() + "next.html";
        // Code 0 opens a plain WebViewActivity for result with "is_model" false; the same request
        // sent again right away starts nothing.
        page(a, 0, "{\"url\":\"" + next + "\",\"color\":0}");
        Intent plain = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(next, plain.getStringExtra(WebViewActivity.URL));
        assertFalse(plain.getBooleanExtra("is_model", true));
        page(a, 0, "{\"url\":\"" + next + "\",\"color\":0}");
        assertNull(shadowOf(a).getNextStartedActivityForResult());

        // Code 2 opens the URL as a modal page, whose title bar is GONE.
        page(a, 2, "{\"url\":\"" + next + "\",\"color\":0}");
        ShadowActivity.IntentForResult modal = shadowOf(a).getNextStartedActivityForResult();
        WebViewActivity b = Robolectric.buildActivity(WebViewActivity.class, modal.intent).setup().get();
        assertEquals(View.GONE, b.titleLayout.getVisibility());
        // Code 3 in the modal finishes it with a result; fed back to the first activity, that
        // result is pushed to its page as a "resume" message carrying the data, here orderId 7.
        page(b, 3, "{\"orderId\":7}");
        assertTrue(b.isFinishing());
        shadowOf(a).receiveResult(modal.intent, shadowOf(b).getResultCode(), shadowOf(b).getResultIntent());
        JSONObject resume = toPage(a);
        assertEquals("resume", resume.getString("handlerName"));
        assertEquals(7, resume.getJSONObject("data").getJSONObject("data").getInt("orderId"));

        // A one-slot array lets the anonymous receiver hand back the broadcast it got.
        final Intent[] finishAll = new Intent[1];
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finishAll[0] = intent;
            }
        }, new IntentFilter("FINISH_ALL"));
        // Code 21 with a URL broadcasts "FINISH_ALL" locally with that URL as "NEXT_URL" and
        // finishes this activity; the looper must idle before the broadcast is delivered.
        page(a, 21, "\"" + next + "\"");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(next, finishAll[0].getStringExtra("NEXT_URL"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void pageRequestsPageState() throws Exception {
        WebViewActivity a = open(url, null);
        // Code 4 sets the right button text; a click on that button answers callback "cb4" with
        // isDel 0.
        page(a, 4, "{\"title\":\"删除\"}");
        assertEquals("删除", a.rightView.getText().toString());
        a.rightLayoutView.performClick();
        JSONObject click = toPage(a);
        assertEquals("cb4", click.getString("responseId"));
        assertEquals(0, click.getJSONObject("responseData").getJSONObject("data").getInt("isDel"));

        // Code 36 sets a title that is kept after onPageFinished instead of the page's own title.
        page(a, 36, "{\"title\":\"我的订单\"}");
        shadowOf(a.webView).getWebViewClient().onPageFinished(a.webView, url);
        assertEquals("我的订单", a.titleView.getText().toString());

        // Code 18 shows a dialog, code 17 hides it, and code 15 clears the WebView cache.
        page(a, 18, null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        page(a, 17, null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        page(a, 15, null);
        assertTrue(shadowOf(a.webView).wasClearCacheCalled());
    }

    @Test
    public void pageRequestsAccount() throws Exception {
        WebViewActivity a = open(url, null);
        // Code 14 stores the city that LocalUtils.getCity() then returns.
        page(a, 14, "{\"city\":\"宁波市\"}");
        assertEquals("宁波市", LocalUtils.getCity());
        page(a, 16, "{\"isLogin\":1,\"userId\":1,\"roleId\":1}");
        // The reply to code 16 carries its "data" as a JSON string, so it is parsed a second time
        // to reach requestCode 16 and the token.
        JSONObject push = new JSONObject(toPage(a).getString("data"));
        assertEquals(16, push.getInt("requestCode"));
        assertTrue(push.getJSONObject("data").has("token"));

        // Check login while logged out opens the login; the login answers the page.
        page(a, 35, null);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The sign-in: enter a phone number, ask for a code, wait for the sent toast, type the
        // code StubServer recorded for that number, and sign in; the waiting page is then answered
        // on "cb35".
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.loginMobileEditView.setText("13800000001");
        login.loginGetSecurityCodeTextView.performClick();
        TestServer.idleUntil(() -> "验证码已经发送您的手机，请查收！".equals(ShadowToast.getTextOfLatestToast()));
        login.loginSecurityCodeEditView.setText(StubServer.lastCode("13800000001"));
        login.loginSignInButton.performClick();
        TestServer.idleUntil(() -> shadowOf(a.webView).getLastEvaluatedJavascript().contains("\"cb35\""));
        assertEquals(35, toPage(a).getJSONObject("responseData").getInt("requestCode"));
        // Clearing queued starts makes the later assertNull check only what code 35 does while
        // logged in.
        shadowOf(a).clearNextStartedActivities();
        page(a, 33, null);
        // Code 33 answers a count of 0.
        assertEquals(0, toPage(a).getJSONObject("responseData").getJSONObject("data").getInt("count"));
        page(a, 35, null);
        // Code 35 while logged in answers "cb35" at once and opens no login screen.
        assertEquals("cb35", toPage(a).getString("responseId"));
        assertNull(shadowOf(a).getNextStartedActivity());

        // Code 12 with isLogin 0 logs the user out, opens LoginActivity and finishes this
        // activity.
        page(a, 12, "{\"isLogin\":0,\"userId\":1}");
        assertFalse(GeneralUtil.isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void pageRequestsContent() throws Exception {
        WebViewActivity a = open(url, null);
        // Code 30 opens HairstyleDetailActivity with the given id as "works_Id".
        page(a, 30, "{\"id\":5}");
        Intent works = shadowOf(a).getNextStartedActivity();
        assertEquals(HairstyleDetailActivity.class.getName(), works.getComponent().getClassName());
        assertEquals(5, works.getIntExtra("works_Id", 0));

        // Code 8 opens ImagePagerActivity; curIndex 1 of three images shows as "2/3" because the
        // indicator counts from one.
        page(a, 8, "{\"images\":[\"" + url + "1\",\"" + url + "2\",\"" + url + "3\"],\"curIndex\":1}");
        Activity pager = Robolectric.buildActivity(ImagePagerActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("2/3", ((TextView) pager.findViewById(R.id.image_pager_indicator)).getText().toString());

        page(a, 22, null);
        // Code 22 answers with a bare 1 as its data.
        assertEquals(1, toPage(a).getJSONObject("responseData").getInt("data"));

        page(a, 10, "{\"title\":\"夏日短发\",\"content\":\"清爽\",\"shareUrl\":\"" + url + "\"}");
        // Code 10 shows a share list; item 0 shares to WEIXIN with the title, content and shareUrl
        // passed through unchanged.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShareAction share = ShareAction.getLastShare();
        assertEquals(SHARE_MEDIA.WEIXIN, share.getPlatform());
        assertEquals("夏日短发", share.getTitle());
        assertEquals("清爽", share.getText());
        assertEquals(url, share.getTargetUrl());

        // Codes 26 and 99 each show a toast, two in total; the latest one, from code 99, carries
        // the not-yet-available text.
        page(a, 26, null);
        page(a, 99, null);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("暂未开通，敬请期待", ShadowToast.getTextOfLatestToast());
    }
}
