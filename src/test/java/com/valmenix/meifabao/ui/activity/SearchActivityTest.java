/*
 * Robolectric tests of SearchActivity's two keyword histories, one for stores and one for
 * stylists. Each test builds the activity with open(), submits keywords through search(), and then
 * checks three things: the WebViewActivity page that was opened, the visible history rows, and the
 * "search_store" and "search_stylist" entries in "app_pref". Those entries hold keywords joined by
 * "#", newest first. The second test writes these preferences before calling open(), because the
 * activity reads them when it is built.
 */
package com.valmenix.meifabao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.valmenix.meifabao.R;
import com.valmenix.meifabao.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private SearchActivity activity;
    private RecyclerView history;
    private SharedPreferences sp;

    @Before
    public void setUp() {
        TestServer.get();
        // setUp only gets the preferences handle; the activity is built later by open(), so a test
        // can write history first.
        sp = RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE);
    }

    private void open() {
        // setup() runs create, start and resume, so the history list is already in the layout when
        // it is looked up.
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        history = (RecyclerView) activity.findViewById(R.id.search_history_recyclerView);
    }

    /** Types the keyword and presses the keyboard's search key; answers the page opened, or null. */
    private String search(String keyword) {
        TextView box = (TextView) activity.findViewById(R.id.search_content_editText);
        box.setText(keyword);
        // Calling onEditorAction with IME_ACTION_SEARCH stands in for the keyboard's search key;
        // an empty keyword starts no activity, and resultPage then returns null.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return resultPage();
    }

    private String resultPage() {
        // getNextStartedActivity removes the intent it returns, so each started page is seen by
        // one call only.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The keyword goes URL-encoded; the page is answered decoded.
        String url = next.getStringExtra("cur_url");
        // Only the text after the last '/' is kept, so a URL ending in
        // "stylistQuick.action?keyWord=Tony" yields exactly that string.
        return Uri.decode(url.substring(url.lastIndexOf('/') + 1));
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted, so the rows and label reflect the
        // new tab or the clear before the next assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int position, int id) {
        // A view holder exists only after the RecyclerView has laid out that position, so this
        // waits for it instead of reading a null holder.
        TestServer.idleUntil(() -> history.findViewHolderForAdapterPosition(position) != null);
        return history.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private List<String> rows() {
        // Pending list updates are run first so the adapter count matches what the rows show.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < history.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(i, R.id.search_item_textView)).getText().toString());
        }
        return texts;
    }

    private String clearLabel() {
        return ((TextView) activity.findViewById(R.id.search_history_clear_textView)).getText().toString();
    }

    @Test
    public void storeAndStylistSearchesKeepTheirOwnHistoryAndOpenTheResults() {
        open();
        assertNull(search(""));
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());

        assertEquals("shopQuick.action?keyWord=青丝", search("青丝"));
        assertEquals("清除所有记录", clearLabel());
        assertTrue(activity.findViewById(R.id.search_history_clear_textView).isClickable());
        assertEquals("shopQuick.action?keyWord=美业", search("美业"));
        // A keyword already in the history searches again without being stored twice.
        assertEquals("shopQuick.action?keyWord=青丝", search("青丝"));
        // Newest first: "美业" was stored after "青丝" and comes first, and searching "青丝" again
        // neither duplicates it nor moves it.
        assertEquals(Arrays.asList("美业", "青丝"), rows());
        assertEquals("美业#青丝", sp.getString("search_store", null));

        // The stylist tab has its own empty history and empty-history label; its search goes to
        // stylistQuick.action and is stored only under "search_stylist".
        click(R.id.search_stylist_TextView);
        assertEquals(0, rows().size());
        assertEquals("暂无搜索记录", clearLabel());
        assertEquals("stylistQuick.action?keyWord=Tony", search("Tony"));
        assertEquals("Tony", sp.getString("search_stylist", null));

        // Switching back shows the store history unchanged by the stylist search.
        click(R.id.search_store_TextView);
        assertEquals(Arrays.asList("美业", "青丝"), rows());
    }

    @Test
    public void historyEntriesSearchAgainAndAreDeletedOneByOneOrAll() {
        // commit() writes synchronously, so the seeded histories are in place when open() builds
        // the activity.
        sp.edit().putString("search_store", "美业#青丝#短发").putString("search_stylist", "Tony").commit();
        open();
        assertEquals(Arrays.asList("美业", "青丝", "短发"), rows());

        // Deleting row 0 drops it from the list and rewrites the stored string without it.
        row(0, R.id.search_del_imageView).performClick();
        assertEquals(Arrays.asList("青丝", "短发"), rows());
        assertEquals("青丝#短发", sp.getString("search_store", null));
        // Tapping a row searches its keyword again; after the delete, row 1 is "短发".
        row(1, R.id.search_item_textView).performClick();
        assertEquals("shopQuick.action?keyWord=短发", resultPage());

        // Clear empties only the current tab: the store history is stored as an empty string, and
        // the stylist history still holds "Tony".
        click(R.id.search_history_clear_textView);
        assertEquals(0, rows().size());
        assertEquals("", sp.getString("search_store", null));
        assertEquals("暂无搜索记录", clearLabel());
        click(R.id.search_stylist_TextView);
        assertEquals(Arrays.asList("Tony"), rows());
    }
}
