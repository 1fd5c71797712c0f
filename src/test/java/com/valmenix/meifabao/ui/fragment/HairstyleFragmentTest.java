/*
 * Robolectric tests of HairstyleFragment inside MainActivity: sorting, paging, a change of city,
 * and the tag filter drawer. setUp clears saved tags, writes a logged-in user to "app_pref",
 * builds MainActivity, taps the second bottom tab, and waits until the fragment's list shows
 * cards. reload(), pullUp() and drag() each act and then wait for the list's adapter or item count
 * to change, while tap() and likes() read a single card. The static row helpers drive the filter
 * list with real touch events, so its own touch handling runs.
 */
package com.valmenix.meifabao.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmenix.meifabao.MainActivity;
import com.valmenix.meifabao.R;
import com.valmenix.meifabao.TestServer;
import com.valmenix.meifabao.base.App;
import com.valmenix.meifabao.ui.activity.HairstyleDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HairstyleFragmentTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private HairstyleFragment fragment;
    private RecyclerView list;

    @Before
    public void setUp() {
        TestServer.get();
        // Removing "selected_tags" first stops a filter submitted in an earlier test from
        // narrowing this test's list.
        App.removeListData("selected_tags");
        RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
                .putBoolean("is_login", true).putInt("user_id", 1).putInt("role_id", 1).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ViewGroup tabs = (ViewGroup) activity.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        // Child 1 of the bottom bar's item container is the tab holding this fragment; the first
        // test checks that the ViewPager is then at item 1.
        tabs.getChildAt(1).performClick();
        TestServer.idleUntil(() -> find() != null);
        fragment = find();
        list = (RecyclerView) fragment.getView().findViewById(R.id.hairstyle_list_recyclerView);
        // The first page is ready only when an adapter is set and at least one card has been laid
        // out.
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
    }

    private HairstyleFragment find() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Fragments whose view is not yet created are skipped, so find() returns null until
            // the tab's view exists.
            if (f instanceof HairstyleFragment && f.getView() != null) {
                return (HairstyleFragment) f;
            }
        }
        return null;
    }

    /** Clicks a view and idles until the list shows the new answer. */
    private void reload(View view) {
        // A reload shows up as a new adapter object, not as a new count, since a new answer can
        // have the same size (10 before, 10 after).
        RecyclerView.Adapter old = list.getAdapter();
        view.performClick();
        TestServer.idleUntil(() -> list.getAdapter() != old && list.getChildCount() > 0);
    }

    private void pullUp() {
        // Loading more appends to the same adapter, so this waits on the item count rather than on
        // the adapter.
        int count = list.getAdapter().getItemCount();
        drag();
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() != count);
    }

    /** A finger drag up at the end of the list (load more). */
    private void drag() {
        // Scrolling to the last item and waiting until the list cannot scroll further down puts it
        // at its end before the drag.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestServer.idleUntil(() -> !list.canScrollVertically(1));
        // A negative distance drags the springView upward, the finger move that asks for the next
        // page.
        TestServer.drag(fragment.getView().findViewById(R.id.springView), -600);
    }

    /** Taps the card at the position and answers the works id the detail screen was opened for. */
    private int tap(int position) {
        list.scrollToPosition(position);
        TestServer.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HairstyleDetailActivity.class.getName(), next.getComponent().getClassName());
        return next.getIntExtra("works_Id", -1);
    }

    private int likes(int position) {
        list.scrollToPosition(position);
        TestServer.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        String text = ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.hairstyle_like_number_textView)).getText().toString();
        // Example: a card reading "12人喜欢" gives 12 once the suffix is removed.
        return Integer.parseInt(text.replace("人喜欢", ""));
    }

    private int color(int id) {
        return ((TextView) fragment.getView().findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void sortsLoadTheCityListAndLoadMoreAppendsAndATapOpensTheDetail() {
        int salmon = activity.getResources().getColor(R.color.salmon);
        assertEquals(1, ((android.support.v4.view.ViewPager) activity.findViewById(R.id.container)).getCurrentItem());
        assertEquals(10, list.getAdapter().getItemCount());
        // Default order: page 1 has 10 cards, the first is work 110, and one load more brings the
        // list to 20.
        assertEquals(110, tap(0));

        pullUp();
        assertEquals(20, list.getAdapter().getItemCount());

        // A new sort starts again from page 1 of the city's list in that order.
        reload(fragment.getView().findViewById(R.id.hairstyle_sort_newest_textView));
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(salmon, color(R.id.hairstyle_sort_newest_textView));
        assertEquals(104, tap(0));
        pullUp();
        pullUp();
        // In the newest order the pages hold 10 + 10 + 2 = 22 cards, so one more drag only shows
        // the no-more snackbar and the count stays at 22.
        assertEquals(22, list.getAdapter().getItemCount());
        drag();
        View decor = activity.getWindow().getDecorView();
        assertEquals("没有更多了", TestServer.snackbar(decor, "没有更多了"));
        assertEquals(22, list.getAdapter().getItemCount());
        // The last card, index 21, is work 101.
        assertEquals(101, tap(21));
        // Work 101 has no likes: its reused card shows no count.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(21).itemView
                .findViewById(R.id.hairstyle_like_number_textView).getVisibility());

        reload(fragment.getView().findViewById(R.id.hairstyle_sort_best_textView));
        // The best sort turns its own label salmon and resets the newest label; the first ten
        // cards then have non-increasing like counts.
        assertEquals(salmon, color(R.id.hairstyle_sort_best_textView));
        assertFalse(salmon == color(R.id.hairstyle_sort_newest_textView));
        for (int i = 1; i < 10; i++) {
            assertTrue(likes(i - 1) >= likes(i));
        }

        // Back on the screen after the stored city changed, the list is that city's.
        activity.getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
                .putString("CITY", "上海市").putString("cityCode", "310100").commit();
        RecyclerView.Adapter old = list.getAdapter();
        // Pausing and resuming makes the fragment reload for the stored city; city code 310100
        // gives a list of 6.
        controller.pause().resume();
        TestServer.idleUntil(() -> list.getAdapter() != old);
        assertEquals(6, list.getAdapter().getItemCount());
    }

    @Test
    public void theFilterDrawerPicksOneTagPerGroupAndSubmitFiltersTheList() {
        fragment.getView().findViewById(R.id.hairstyle_filter_linearLayout).performClick();
        RecyclerView filters = (RecyclerView) fragment.getView().findViewById(R.id.hairstyle_filter_recyclerView);
        TestServer.idleUntil(() -> filters.getAdapter() != null && filters.getChildCount() > 0);
        // Five groups: 4 + 6 of 9 + 5 + 6 of 8 + 2 tags under their headers.
        assertEquals(28, filters.getAdapter().getItemCount());
        // Position 5 is the second group's header: the first header is at 0 with its four tags at
        // 1 to 4.
        assertEquals("发型", text(filters, 5, R.id.hairstyle_category_textView));

        tapRow(filters, 5);
        // Tapping the header unfolds the group from 6 to 9 tags (28 becomes 31); "丸子头" at 13 is
        // its eighth tag, hidden while folded.
        assertEquals(31, filters.getAdapter().getItemCount());
        assertEquals("丸子头", text(filters, 13, R.id.hairstyle_filter_name_textView));
        // Tapping 6 and then 13 in the same group leaves only 13 picked, while 4 in the first
        // group is picked independently.
        tapRow(filters, 6);
        tapRow(filters, 13);
        tapRow(filters, 4);
        assertFalse(selected(filters, 6));
        assertTrue(selected(filters, 13));
        assertTrue(selected(filters, 4));

        // Reset goes back to the last submit (none yet): folded and nothing selected.
        fragment.getView().findViewById(R.id.hairstyle_filter_reset_button).performClick();
        TestServer.idleUntil(() -> filters.getAdapter().getItemCount() == 28 && !selected(filters, 4));
        assertEquals(28, filters.getAdapter().getItemCount());
        assertFalse(selected(filters, 4));

        tapRow(filters, 5);
        tapRow(filters, 13);
        tapRow(filters, 4);
        // Submit stores the picks in group order, not tap order: length_long from row 4, then
        // style_bun from row 13. The filtered list then holds only work 109, and the filter label
        // turns salmon.
        reload(fragment.getView().findViewById(R.id.hairstyle_filter_submit_button));
        assertEquals(Arrays.asList("length_long", "style_bun"), App.getListData("selected_tags"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(109, tap(0));
        assertEquals(activity.getResources().getColor(R.color.salmon), color(R.id.hairstyle_filter_textView));

        // Reset after a submit goes back to the submitted tags.
        fragment.getView().findViewById(R.id.hairstyle_filter_linearLayout).performClick();
        // Unpicking row 4 and then pressing Reset brings the pick back from the last submit.
        tapRow(filters, 4);
        assertFalse(selected(filters, 4));
        fragment.getView().findViewById(R.id.hairstyle_filter_reset_button).performClick();
        TestServer.idleUntil(() -> selected(filters, 4));
        assertTrue(selected(filters, 4));
        // The submitted tag past the sixth is marked too, and stays picked while its group is folded.
        tapRow(filters, 5);
        assertTrue(selected(filters, 13));
        // Folding the group again before submitting keeps style_bun among the submitted tags.
        tapRow(filters, 5);
        reload(fragment.getView().findViewById(R.id.hairstyle_filter_submit_button));
        assertEquals(Arrays.asList("length_long", "style_bun"), App.getListData("selected_tags"));
        // Another tag of its group clears it, folded or not.
        fragment.getView().findViewById(R.id.hairstyle_filter_linearLayout).performClick();
        // The drawer reopens folded with its header at 5, so row 6 is a visible tag of the same
        // group.
        tapRow(filters, 6);
        tapRow(filters, 5);
        assertTrue(selected(filters, 6));
        assertFalse(selected(filters, 13));
    }

    private static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        TestServer.idleUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }

    private static boolean selected(RecyclerView rv, int position) {
        return row(rv, position).findViewById(R.id.hairstyle_filter_name_textView).isSelected();
    }

    /** A finger down and up on the middle of the row. */
    private static void tapRow(RecyclerView rv, int position) {
        View row = row(rv, position);
        // The centre is taken from getLeft/getRight/getTop/getBottom, which are relative to the
        // RecyclerView, the view that receives the events.
        float x = (row.getLeft() + row.getRight()) / 2f, y = (row.getTop() + row.getBottom()) / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Both events share down time 0 and the current uptime; each is recycled once it has
            // been dispatched.
            MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
            rv.dispatchTouchEvent(e);
            e.recycle();
        }
        // Waits until any layout the tap started has finished, so the next row lookup sees the
        // updated holders.
        TestServer.idleUntil(() -> !rv.isComputingLayout());
    }
}
