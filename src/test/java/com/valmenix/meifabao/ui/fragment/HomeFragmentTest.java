package com.valmenix.meifabao.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.valmenix.meifabao.MainActivity;
import com.valmenix.meifabao.R;
import com.valmenix.meifabao.TestServer;
import com.valmenix.meifabao.base.App;
import com.valmenix.meifabao.ui.activity.HairstyleDetailActivity;
import com.valmenix.meifabao.ui.activity.WebViewActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private SharedPreferences prefs;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private View home;
    private RecyclerView list;
    /** The texts of the snackbars shown, in order: a short one is gone 1.5 s after it came. */
    private final List<String> snackbars = new ArrayList<>();

    @Before
    public void setUp() {
        TestServer.get();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("is_login", true).putInt("user_id", 1).putInt("role_id", 1).commit();
    }

    /** The main screen once MainActivity has parsed city.plist; waits for a home feed of n rows. */
    private void launch(int rows) {
        controller = Robolectric.buildActivity(MainActivity.class).create();
        TestServer.idleUntil(() -> App.getData("cities") != null);
        activity = controller.start().postCreate(null).resume().visible().get();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = f.getView();
            }
        }
        list = (RecyclerView) home.findViewById(R.id.home_recyclerView);
        ((ViewGroup) activity.findViewById(android.R.id.content)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                TextView text = (TextView) child.findViewById(android.support.design.R.id.snackbar_text);
                if (text != null) {
                    snackbars.add(text.getText().toString());
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        waitForRows(rows);
    }

    private void waitForRows(int rows) {
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        assertEquals(rows, list.getAdapter().getItemCount());
        layout();
    }

    /** Idles up to a second (the server answers in far less) for something that must not happen. */
    private static void idleAWhileFor(TestServer.Condition unwanted) {
        long end = System.currentTimeMillis() + 1000;
        TestServer.idleUntil(() -> unwanted.holds() || System.currentTimeMillis() > end);
    }

    private void layout() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private View row(int position) {
        list.scrollToPosition(position);
        TestServer.idleUntil(() -> {
            layout();
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first works card whose like (or follow) button is not selected: the server is shared. */
    private int firstCardNotYet(int button) {
        int position = 2;
        while (row(position).findViewById(button).isSelected()) {
            position++;
        }
        return position;
    }

    /** A finger drag of dy px on the SpringView (down pulls to refresh, up at the end loads more). */
    private void drag(float dy) {
        TestServer.drag(home.findViewById(R.id.springView), dy);
    }

    /** Pulls down at the top and waits for the new feed of the first page. */
    private void refresh() {
        RecyclerView.Adapter shown = list.getAdapter();
        row(0);
        drag(400);
        TestServer.idleUntil(() -> list.getAdapter() != shown);
        waitForRows(12);
    }

    private void loadMore() {
        list.scrollBy(0, 1 << 20);
        layout();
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
        assertEquals("Kevin", text(stylists.getChildAt(0), R.id.home_fashionista_name_textView));
        assertEquals("温柔又显白", text(row(2), R.id.home_works_description_textView));
        assertEquals("Jason", text(row(2), R.id.home_works_stylist_nickname_textView));

        // 22 works in pages of 10: the third page is the last, a fourth pull finds no more.
        loadMore();
        waitForRows(22);
        // Back from another screen the located city is the stored one: the list stays.
        RecyclerView.Adapter shown = list.getAdapter();
        controller.pause().resume();
        idleAWhileFor(() -> list.getAdapter() != shown);
        assertSame(shown, list.getAdapter());
        assertEquals(22, shown.getItemCount());
        loadMore();
        TestServer.idleUntil(() -> snackbars.contains("已加载全部"));
        assertTrue(snackbars.contains("已加载全部"));
        waitForRows(24);
        assertEquals("夏天来一款清爽的短发吧", text(row(23), R.id.home_works_description_textView));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        loadMore();
        TestServer.idleUntil(() -> snackbars.contains("没有更多了"));
        assertTrue(snackbars.contains("没有更多了"));
        assertEquals(24, list.getAdapter().getItemCount());

        // A pull at the top starts again from the first page.
        refresh();
        assertEquals("温柔又显白", text(row(2), R.id.home_works_description_textView));
    }

    @Test
    public void storedCityWinsOverTheLocationAndAChangedOneReloadsOnResume() {
        prefs.edit().putString("CITY", "上海市").commit();
        launch(8);
        assertEquals("上海市", text(home, R.id.home_nav_city_textView));
        assertEquals("310100", prefs.getString("cityCode", null));
        assertEquals(2, ((RecyclerView) row(1).findViewById(R.id.home_fashionista_recyclerView)).getAdapter().getItemCount());
        assertEquals("美美", text(row(2), R.id.home_works_stylist_nickname_textView));

        // Back from the city page, which stored another city (as LocalUtils.saveCity does).
        prefs.edit().putString("CITY", "杭州市").commit();
        controller.pause().resume();
        waitForRows(12);
        assertEquals("杭州市", text(home, R.id.home_nav_city_textView));
        assertEquals("330100", prefs.getString("cityCode", null));
        // The same city again reloads nothing.
        RecyclerView.Adapter shown = list.getAdapter();
        controller.pause().resume();
        idleAWhileFor(() -> list.getAdapter() != shown);
        assertSame(shown, list.getAdapter());
    }

    @Test
    public void worksCardLikesFollowsCommentsPagesPhotosOpensTheStylistAndShares() {
        launch(12);
        // Work 110 by Jason: the cover and two photos, its label on the cover's right.
        View card = row(4);
        ViewPager pager = (ViewPager) card.findViewById(R.id.home_works_photoViewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("1/3", text(card, R.id.home_works_photo_number_indicator_textView));
        View cover = pager.getChildAt(0);
        assertEquals("亚麻色中长卷", text(cover, R.id.photo_label_right_textView));
        assertTrue(cover.findViewById(R.id.photo_label_right_relativeLayout).isShown());
        assertFalse(cover.findViewById(R.id.photo_label_left_relativeLayout).isShown());
        pager.setCurrentItem(2, false);
        layout();
        assertEquals("3/3", text(card, R.id.home_works_photo_number_indicator_textView));
        // The cover's page is gone, so the third photo is the last child.
        assertEquals(2, pager.getChildCount());
        assertFalse(pager.getChildAt(1).findViewById(R.id.photo_label_right_relativeLayout).isShown());
        pager.setCurrentItem(0, false);
        layout();
        assertEquals(2, pager.getChildCount());

        card.findViewById(R.id.home_works_comment_imageButton).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HairstyleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(110, next.getIntExtra("works_Id", -1));
        assertEquals("home_comment", next.getStringExtra("from"));
        HairstyleDetailActivity detail = Robolectric.buildActivity(HairstyleDetailActivity.class, next).setup().get();
        TestServer.idleUntil(() -> detail.findViewById(R.id.hairstyle_detail_comment_editView) != null);
        assertSame(detail.findViewById(R.id.hairstyle_detail_comment_editView), detail.getWindow().getCurrentFocus());

        card.findViewById(R.id.home_works_stylist_relativeLayout).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://app.hairapp.example/app/stylist.action?id=14", next.getStringExtra("cur_url"));
        assertEquals("Jason-造型总监", next.getStringExtra("url_title"));

        card.findViewById(R.id.home_works_share_imageButton).performClick();
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("[微信, 微信朋友圈, 新浪微博, QQ]", Arrays.toString(shadowOf(board).getItems()));
        shadowOf(board).clickOnItem(1);
        ShareAction shared = ShareAction.getLastShare();
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, shared.getPlatform());
        assertEquals("我的新发型，你们打几分？", shared.getTitle());
        assertEquals("http://m.hairapp.example/wap/hairstyleDetails.action?id=110&promoter=1", shared.getTargetUrl());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("WEIXIN_CIRCLE 分享失败啦"));

        // Like and follow on the first card this user has not liked (or followed) yet.
        int p = firstCardNotYet(R.id.home_works_like_imageButton);
        card = row(p);
        View like = card.findViewById(R.id.home_works_like_imageButton);
        String count = text(card, R.id.home_works_like_number_textView);
        String liked = String.valueOf((count.isEmpty() ? 0 : Integer.parseInt(count)) + 1);
        like.performClick();
        TestServer.idleUntil(like::isSelected);
        assertEquals(liked, text(card, R.id.home_works_like_number_textView));
        like.performClick();
        layout();
        assertEquals(liked, text(card, R.id.home_works_like_number_textView));
        int f = firstCardNotYet(R.id.home_works_follow_button);
        Button follow = (Button) row(f).findViewById(R.id.home_works_follow_button);
        follow.performClick();
        TestServer.idleUntil(follow::isSelected);
        assertEquals("已关注", follow.getText().toString());
        // Scrolled card by card to the end and back, the cards are bound again and still show both.
        for (int i = Math.min(p, f); i < list.getAdapter().getItemCount(); i++) {
            row(i);
        }
        card = row(p);
        assertTrue(card.findViewById(R.id.home_works_like_imageButton).isSelected());
        assertEquals(liked, text(card, R.id.home_works_like_number_textView));
        assertEquals("已关注", text(row(f), R.id.home_works_follow_button));

        // The server kept one like and the follow: a reloaded feed shows them.
        refresh();
        card = row(p);
        assertTrue(card.findViewById(R.id.home_works_like_imageButton).isSelected());
        assertEquals(liked, text(card, R.id.home_works_like_number_textView));
        assertEquals("已关注", text(row(f), R.id.home_works_follow_button));
    }

    @Test
    public void failuresKeepWhatIsShown() {
        // A failed location fix still loads the default city's works and stores no city.
        System.clearProperty("meifabao.location");
        launch(12);
        assertNull(prefs.getString("CITY", null));
        assertEquals("温柔又显白", text(row(2), R.id.home_works_description_textView));

        // With the server gone, a refresh ends its spinner and keeps the list; a load-more and a like
        // stay undone.
        String api = System.getProperty("meifabao.api");
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("meifabao.api", api.replace(":" + TestServer.get().getPort() + "/", ":" + socket.getLocalPort() + "/"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        View like;
        try {
            RecyclerView.Adapter shown = list.getAdapter();
            View spring = home.findViewById(R.id.springView);
            row(0);
            drag(400);
            assertTrue(shows(spring, "正在刷新…"));
            TestServer.idleUntil(() -> !shows(spring, "正在刷新…"));
            assertTrue(shows(spring, "下拉刷新"));
            assertEquals(0, spring.getScrollY());
            assertSame(shown, list.getAdapter());
            loadMore();
            idleAWhileFor(() -> false);

            like = row(firstCardNotYet(R.id.home_works_like_imageButton)).findViewById(R.id.home_works_like_imageButton);
            like.performClick();
            idleAWhileFor(like::isSelected);
            assertFalse(like.isSelected());
        } finally {
            System.setProperty("meifabao.api", api);
        }
        // Back online, the same like can be tapped again, and the failed page is asked for again.
        like.performClick();
        TestServer.idleUntil(like::isSelected);
        assertTrue(like.isSelected());
        loadMore();
        waitForRows(22);
    }
}
