/*
 * Exercises HairstyleDetailActivity against StubServer as a logged-in user. One RecyclerView holds
 * the detail row and the paged comments; the SpringView around it loads more or refreshes, and the
 * test also covers commenting, liking, sharing, booking, and works whose detail or stylist is
 * missing. setUp writes the login preferences, and open() builds the screen and waits for the
 * first rows, while build() returns before anything has arrived. row() and text() scroll a
 * position into view first, because RecyclerView only binds rows near the screen.
 */
package com.valmenix.meifabao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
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
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HairstyleDetailActivityTest {

    private ActivityController<HairstyleDetailActivity> controller;
    private HairstyleDetailActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        TestServer.get();
        // Logs in as user 2 with role 1; the share and booking URLs below expect promoter=2.
        // commit() writes synchronously, so the values are there before the activity is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
                .putBoolean("is_login", true).putInt("user_id", 2).putInt("role_id", 1).commit();
    }

    private void open(int worksId) {
        build(worksId);
        // Waits until an adapter is set and at least one row is bound, which means the server's
        // answer has been shown.
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
    }

    private void build(int worksId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HairstyleDetailActivity.class)
                .putExtra("works_Id", worksId);
        controller = Robolectric.buildActivity(HairstyleDetailActivity.class, intent).setup();
        activity = controller.get();
        list = (RecyclerView) activity.findViewById(R.id.hairstyle_detail_recyclerView);
    }

    private View row(int position) {
        list.scrollToPosition(position);
        // Fails with a null holder if the row has not been bound within idleUntil's 10 s.
        TestServer.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    private int count() {
        return list.getAdapter().getItemCount();
    }

    /** Pulls the list up at its end (load more), or down at its top (refresh), and waits for the answer. */
    private void pull(boolean up) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A refresh answers with a new adapter and a load more answers with more items in the same
        // one, so the wait ends on either change.
        int before = count();
        drag(up);
        TestServer.idleUntil(() -> list.getAdapter() != adapter || count() != before);
    }

    private void drag(boolean up) {
        // SpringView only pulls at an edge, so the list is scrolled to its end for a load more, or
        // to its top for a refresh, and the test waits until it can scroll no further that way.
        list.scrollToPosition(up ? count() - 1 : 0);
        TestServer.idleUntil(() -> !list.canScrollVertically(up ? 1 : -1));
        // A drag of -600 px goes up from the bottom to load more; +600 px goes down from the top
        // to refresh.
        TestServer.drag(activity.findViewById(R.id.springView), up ? -600 : 600);
    }

    @Test
    public void showsTheDetailWithCommentsPagesMoreAndTakesAComment() {
        open(101);
        assertEquals("空气刘海短发", ((TextView) activity.findViewById(R.id.hairstyle_detail_title_textView)).getText().toString());
        // The detail and the first page of 5 of its 12 comments, newest first.
        assertEquals(6, count());
        assertEquals("下次还找他", text(1, R.id.hairstyle_detail_comment_content_textView));
        // The stylist's shop is 1.53 km from the location fix.
        TextView distance = (TextView) row(0).findViewById(R.id.hairstyle_detail_location_textView);
        TestServer.idleUntil(() -> distance.getText().toString().endsWith("KM"));
        assertEquals("1.53KM", distance.getText().toString());

        // Each load more adds 5 comments: 6 rows (detail + 5) become 11, then 13 (detail + all
        // 12), the last page having only 2 left.
        pull(true);
        assertEquals(11, count());
        pull(true);
        assertEquals(13, count());
        // Comments come newest first, so position 12, the last row, holds the oldest comment.
        assertEquals("太好看了！", text(12, R.id.hairstyle_detail_comment_content_textView));
        // drag rather than pull, because the count does not change and pull would wait its full 10
        // s.
        drag(true);
        View decor = activity.getWindow().getDecorView();
        assertEquals("没有更多评论了", TestServer.snackbar(decor, "没有更多评论了"));
        assertEquals(13, count());
        // A location fix while the detail is scrolled away is not shown, and breaks nothing.
        assertNull(list.findViewHolderForAdapterPosition(0));
        // The fix's result would update row 0, which is not bound at this point.
        App.getInstance().locationService.start();
        shadowOf(Looper.getMainLooper()).idle();

        EditText box = (EditText) row(0).findViewById(R.id.hairstyle_detail_comment_editView);
        View send = row(0).findViewById(R.id.hairstyle_detail_comment_button);
        // Sending with an empty box shakes it, which is seen as an animation set on the box,
        // instead of posting.
        send.performClick();
        assertNotNull(box.getAnimation());

        box.setText("很适合我");
        send.performClick();
        // The new comment is put in at position 1, just below the detail row, which takes the
        // count from 13 to 14.
        TestServer.idleUntil(() -> count() == 14);
        assertEquals("很适合我", text(1, R.id.hairstyle_detail_comment_content_textView));
        // The box is cleared after a successful send.
        assertEquals("", box.getText().toString());

        // Back on this screen (from the booking page, say), it starts again from the first page of
        // comments, and so does a pull down.
        RecyclerView.Adapter shown = list.getAdapter();
        // pause, stop, restart, resume is the path taken when returning from another screen; the
        // reload replaces the adapter, hence the wait on a new adapter.
        controller.pause().stop().restart().resume();
        TestServer.idleUntil(() -> list.getAdapter() != shown);
        assertEquals(6, count());
        pull(true);
        assertEquals(11, count());
        // A refresh also goes back to the first page: 11 rows become 6.
        pull(false);
        assertEquals(6, count());
        TextView again = (TextView) row(0).findViewById(R.id.hairstyle_detail_location_textView);
        TestServer.idleUntil(() -> again.getText().toString().endsWith("KM"));
        assertEquals("1.53KM", again.getText().toString());
    }

    @Test
    public void likeShareAndBookingPage() {
        open(107);
        TextView likeCount = (TextView) activity.findViewById(R.id.hairstyle_detail_like_count_textView);
        View heart = activity.findViewById(R.id.hairstyle_detail_like_imageView);
        // The count is read from the screen before the tap; a successful like adds exactly one.
        int before = Integer.parseInt(likeCount.getText().toString());
        // The heart and its count sit in one frame, which takes the tap.
        activity.findViewById(R.id.hairstyle_detail_like_frameLayout).performClick();
        // The heart turns selected once the server has taken the like.
        TestServer.idleUntil(heart::isSelected);
        assertEquals(String.valueOf(before + 1), likeCount.getText().toString());

        activity.findViewById(R.id.hairstyle_detail_share_relativeLayout).performClick();
        // Item 1 of the share dialog picks WEIXIN_CIRCLE, as asserted below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // ButterKnife takes the next click once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        ShareAction share = ShareAction.getLastShare();
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, share.getPlatform());
        // The shared link carries the work id and the logged-in user_id as the promoter.
        assertTrue(share.getTargetUrl().endsWith("id=107&promoter=2"));

        activity.findViewById(R.id.hairstyle_detail_appoint_button).performClick();
        // The booking page is started during the click itself, so no idle is needed before reading
        // it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The cur_url extra names the stylist's shop and the stylist together with the promoter.
        assertTrue(next.getStringExtra("cur_url").endsWith("hairbook.action?shopId=1&stylistId=11&promoter=2"));
    }

    @Test
    public void withoutADetailOrItsStylistTheButtonsDoNothing() {
        // Work 999 does not exist: the detail never comes.
        build(999);
        // With no detail loaded, none of the three buttons may open a dialog or start a screen.
        activity.findViewById(R.id.hairstyle_detail_like_frameLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.hairstyle_detail_share_relativeLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.hairstyle_detail_appoint_button).performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Work 301's stylist has left: its detail shows without one, and there is no one to book.
        open(301);
        // Only the detail row is shown: the work has no comment rows.
        assertEquals(1, count());
        assertEquals("造型师已离店的作品", text(0, R.id.hairstyle_detail_description_textView));
        // Lets the main looper run so ButterKnife takes the appoint tap that follows.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.hairstyle_detail_appoint_button).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aFailedLocationFixSaysSo() {
        // Without the location setting the fix fails; finally calls get(), which sets it again for
        // later tests.
        System.clearProperty("meifabao.location");
        try {
            open(101);
            TextView distance = (TextView) row(0).findViewById(R.id.hairstyle_detail_location_textView);
            TestServer.idleUntil(() -> "定位失败".equals(distance.getText().toString()));
            assertEquals("定位失败", distance.getText().toString());
        } finally {
            TestServer.get();
        }
    }
}
