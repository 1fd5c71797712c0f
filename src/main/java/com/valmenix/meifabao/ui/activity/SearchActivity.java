/*
 * A search screen with two modes, stores and stylists; the selected state of searchStoreTextView
 * is the mode flag every method reads. Each mode keeps its history in the "app_pref" preferences
 * as one '#'-joined string, newest first. That string is mirrored in searchHistoryList for the
 * adapter and rewritten after each add, delete or clear. Submitting a keyword, or tapping a
 * history entry, opens WebViewActivity on a search URL for the current mode.
 */
package com.valmenix.meifabao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrConfig;
import com.valmenix.meifabao.R;
import com.valmenix.meifabao.base.BaseActivity;
import com.valmenix.meifabao.ui.adapter.SearchHistoryAdapter;
import com.valmenix.meifabao.util.ActivityManager;
import com.valmenix.meifabao.util.StringUtil;
import com.valmenix.meifabao.view.ClearAutoCompleteText;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 搜索页
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.search_content_editText)
    ClearAutoCompleteText searchContentEditText;
    @BindView(R.id.search_store_TextView)
    TextView searchStoreTextView;
    @BindView(R.id.search_stylist_TextView)
    TextView searchStylistTextView;
    @BindView(R.id.search_cancel_textView)
    TextView searchCancelTextView;
    @BindView(R.id.search_history_recyclerView)
    RecyclerView searchHistoryRecyclerView;
    @BindView(R.id.search_history_clear_textView)
    TextView searchHistoryClearTextView;

    /**
     * Keyword for the next jumpToSearchResult call, set from the input box or from a history tap.
     */
    private String keyword = "";
    /**
     * In-memory copy of the store history string, written back to "search_store" after each
     * change.
     */
    private String searchStore;
    /**
     * Same for stylists; onCreate does not load it, only the stylist tab handler reads it from
     * preferences.
     */
    private String searchStylist;
    /**
     * Entries of the current mode only; switching tabs clears and reloads it.
     */
    private List<String> searchHistoryList = new ArrayList<>();
    private SearchHistoryAdapter searchHistoryAdapter;
    private SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ActivityManager.getInstance().addActivity(new WeakReference<>(this));

        SlidrConfig config = new SlidrConfig.Builder()
                .edge(true)
                .build();
        // Lets the user close the screen by swiping from the screen edge.
        Slidr.attach(this, config);

        // Store mode is the starting mode, which matches the store history loaded below.
        searchStoreTextView.setSelected(true);

        sp = getSharedPreferences("app_pref", Context.MODE_PRIVATE);
        searchStore = sp.getString("search_store", "");
        if (StringUtil.isEmpty(searchStore)) {
            searchHistoryClearTextView.setText("暂无搜索记录");
            searchHistoryClearTextView.setClickable(false);
        } else {
            searchHistoryClearTextView.setText("清除所有记录");
            searchHistoryClearTextView.setClickable(true);
            // For example, "c#b#a" gives the entries c, b, a in that order; a keyword that itself
            // contained '#' comes back as several entries.
            String[] strings = searchStore.split("#");
            Collections.addAll(searchHistoryList, strings);
        }
        searchHistoryAdapter = new SearchHistoryAdapter(this, searchHistoryList);
        searchHistoryAdapter.setOnSearchHistoryClickListener(new SearchHistoryAdapter.OnSearchHistoryClickListener() {
            @Override
            public void onClick(int position) {
                // Reruns a saved search without changing the history order.
                keyword = searchHistoryList.get(position);
                jumpToSearchResult();
            }
        });
        searchHistoryAdapter.setOnSearchDeleteClickListener(new SearchHistoryAdapter.OnSearchDelClickListener() {
            @Override
            public void onClick(int position) {
                searchHistoryList.remove(position);
                searchHistoryAdapter.notifyItemRemoved(position);
                // Rebuilds and saves the whole history string from the list after the removal.
                removeSearchHistoryItem();
            }
        });
        searchHistoryRecyclerView.setAdapter(searchHistoryAdapter);

        searchContentEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = searchContentEditText.getText().toString();
                    if (StringUtil.isEmpty(keyword)) {
                        Toast.makeText(SearchActivity.this, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
                    } else {
                        SharedPreferences.Editor editor = sp.edit();
                        if (searchStoreTextView.isSelected()) {
                            // With no history the keyword becomes the whole string. Otherwise it
                            // is prepended only if absent, so a repeated keyword is not moved to
                            // the front and the saved string stays the same. For example, "b#a"
                            // plus c gives "c#b#a", with c at list index 0.
                            if (StringUtil.isEmpty(searchStore)) {
                                searchStore = keyword;
                                searchHistoryList.add(keyword);
                                searchHistoryAdapter.notifyItemInserted(0);
                            } else {
                                if (!searchHistoryList.contains(keyword)) {
                                    searchStore = keyword + "#" + searchStore;
                                    searchHistoryList.add(0, keyword);
                                    searchHistoryAdapter.notifyItemInserted(0);
                                }
                            }
                            editor.putString("search_store", searchStore);
                        } else {
                            if (StringUtil.isEmpty(searchStylist)) {
                                searchStylist = keyword;
                                searchHistoryList.add(keyword);
                                searchHistoryAdapter.notifyItemInserted(0);
                            } else {
                                if (!searchHistoryList.contains(keyword)) {
                                    searchStylist = keyword + "#" + searchStylist;
                                    searchHistoryList.add(0, keyword);
                                    searchHistoryAdapter.notifyItemInserted(0);
                                }
                            }
                            editor.putString("search_stylist", searchStylist);
                        }
                        // commit writes synchronously, so the history is saved before the result
                        // page opens.
                        editor.commit();
                        searchHistoryClearTextView.setText("清除所有记录");
                        searchHistoryClearTextView.setClickable(true);
                        jumpToSearchResult();
                        handled = true;
                    }
                }
                return handled;
            }
        });

    }

    private void removeSearchHistoryItem() {
        // Joins the list as item#item#...; for example, [c, a] gives "c#a#", then the trailing '#'
        // is dropped to give "c#a". An empty list stays "", which is saved, and the label switches
        // to its empty state.
        StringBuilder stringBuilder = new StringBuilder();
        for (String item : searchHistoryList) {
            stringBuilder.append(item);
            stringBuilder.append("#");
        }
        if (stringBuilder.length() == 0) {
            searchHistoryClearTextView.setText("暂无搜索记录");
            searchHistoryClearTextView.setClickable(false);
        } else {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        SharedPreferences.Editor editor = sp.edit();
        // The list holds only the current mode's entries, so the result overwrites only that
        // mode's key.
        if (searchStoreTextView.isSelected()) {
            searchStore = stringBuilder.toString();
            editor.putString("search_store", searchStore);
        } else {
            searchStylist = stringBuilder.toString();
            editor.putString("search_stylist", searchStylist);
        }
        editor.commit();
    }

    @OnClick(R.id.search_store_TextView)
    void onSearchStoreClicked() {
        // Reloads store history from preferences, dropping whatever the list held for the stylist
        // mode.
        searchStoreTextView.setSelected(true);
        searchStylistTextView.setSelected(false);
        searchContentEditText.setHint("请输入要搜索的门店名称");
        searchStore = sp.getString("search_store", "");
        searchHistoryList.clear();
        if (StringUtil.isEmpty(searchStore)) {
            searchHistoryClearTextView.setText("暂无搜索记录");
            searchHistoryClearTextView.setClickable(false);
        } else {
            searchHistoryClearTextView.setText("清除所有记录");
            searchHistoryClearTextView.setClickable(true);
            String[] strings = searchStore.split("#");
            Collections.addAll(searchHistoryList, strings);
        }
        searchHistoryAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.search_stylist_TextView)
    void onSearchStylistClicked() {
        searchStoreTextView.setSelected(false);
        searchStylistTextView.setSelected(true);
        searchContentEditText.setHint("请输入要搜索的造型师名称");
        searchStylist = sp.getString("search_stylist", "");
        searchHistoryList.clear();
        if (StringUtil.isEmpty(searchStylist)) {
            searchHistoryClearTextView.setText("暂无搜索记录");
            searchHistoryClearTextView.setClickable(false);
        } else {
            searchHistoryClearTextView.setText("清除所有记录");
            searchHistoryClearTextView.setClickable(true);
            String[] strings = searchStylist.split("#");
            Collections.addAll(searchHistoryList, strings);
        }
        searchHistoryAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.search_cancel_textView)
    void onCancelClicked() {
        finish();
    }

    @OnClick(R.id.search_history_clear_textView)
    void onClearSearchHistoryClicked() {
        searchHistoryClearTextView.setText("暂无搜索记录");
        searchHistoryClearTextView.setClickable(false);
        SharedPreferences.Editor editor = sp.edit();
        if (searchStoreTextView.isSelected()) {
            searchStore = "";
            editor.putString("search_store", searchStore);
        } else {
            searchStylist = "";
            editor.putString("search_stylist", searchStylist);
        }
        searchHistoryList.clear();
        searchHistoryAdapter.notifyDataSetChanged();
        editor.commit();
    }

    private void jumpToSearchResult() {
        Bundle bundle = new Bundle();
        if (searchStoreTextView.isSelected()) {
            // The keyword is URI-encoded, so spaces and non-ASCII text reach the server as a
            // single query value.
            bundle.putString("cur_url", "https://app.salon-search.example/app/shopQuick.action?keyWord=" + Uri.encode(keyword));
        } else {
            bundle.putString("cur_url", "https://app.salon-search.example/app/stylistQuick.action?keyWord=" + Uri.encode(keyword));
        }
        bundle.putBoolean("is_model", false);
        Intent intent = new Intent(SearchActivity.this, WebViewActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 0);
    }

}
