/*
 * Shows a tab's web page. onViewCreated picks the URL, reveals at most one title bar, enables
 * JavaScript and DOM storage, routes every followed link to a new WebViewActivity, syncs the saved
 * cookie string through GeneralUtil, and only then loads the page. The store map label toggles a
 * child StoreMapFragment that is added on first use and kept afterwards.
 */
package com.valmenix.meifabao.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.valmenix.meifabao.Constants;
import com.valmenix.meifabao.R;
import com.valmenix.meifabao.base.BaseFragment;
import com.valmenix.meifabao.ui.activity.SearchActivity;
import com.valmenix.meifabao.ui.activity.WebViewActivity;
import com.valmenix.meifabao.util.GeneralUtil;

/**
 * A tab's web page (booking and my page). Arguments: the URL under "cur_url", else under "URL",
 * and "web_fragment_title": "appoint" shows the booking title bar (search, store map), "me" the
 * my-page title. A link the page follows opens in WebViewActivity.
 */
public class WebViewFragment extends BaseFragment {

    @BindView(R.id.web_webview_web)
    BridgeWebView webView;
    @BindView(R.id.layout_webview_main)
    RelativeLayout mainView;
    @BindView(R.id.web_fragment_appoint_title)
    RelativeLayout appointTitle;
    @BindView(R.id.search_imageView)
    ImageView searchImageView;
    @BindView(R.id.store_map_textView)
    TextView storeMapTextView;
    @BindView(R.id.web_fragment_me_title)
    TextView meTitle;

    /**
     * Created and added on the first toggle only, then reused. The child fragment manager ties it
     * to this fragment's lifecycle.
     */
    private StoreMapFragment storeMapFragment;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_webview;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must be created with an arguments bundle, since getArguments is used
        // without a null check.
        Bundle arguments = getArguments();
        String url = arguments.getString(Constants.CUR_URL);
        if (url == null) {
            url = arguments.getString(WebViewActivity.URL);
        }
        String title = arguments.getString(Constants.WEB_FRAGMENT_TITLE);
        // Any other title value, or none, reveals neither bar here.
        if ("appoint".equals(title)) {
            appointTitle.setVisibility(View.VISIBLE);
        } else if ("me".equals(title)) {
            meTitle.setVisibility(View.VISIBLE);
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra(WebViewActivity.URL, url);
                startActivity(intent);
                return true;
            }
        });

        //加载页面的cookie
        String cookieString = getActivity().getSharedPreferences("cookie", Activity.MODE_PRIVATE).getString("cookie", "");
        // The sync runs before loadUrl so the first request can carry the cookie; the stored
        // string defaults to empty when none was saved.
        GeneralUtil.syncCookie(cookieString);
        webView.loadUrl(url);
    }

    public void onSearchClicked() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    /**
     * The store map label shows the store map over the page, and hides it again.
     */
    public void onCancelClicked() {
        // The container's visibility, not the fragment, records whether the map is shown.
        View mapContainer = mainView.findViewById(R.id.web_fragment_store_map);
        if (storeMapFragment == null) {
            storeMapFragment = new StoreMapFragment();
            // commit is asynchronous: the container is shown in this same call, and the fragment
            // attaches to it afterwards.
            getChildFragmentManager().beginTransaction().add(R.id.web_fragment_store_map, storeMapFragment).commit();
        }
        if (mapContainer.getVisibility() == View.VISIBLE) {
            mapContainer.setVisibility(View.GONE);
            // The label swaps between the show text and the cancel text, matching the container's
            // state.
            storeMapTextView.setText(R.string.web_store_map);
        } else {
            mapContainer.setVisibility(View.VISIBLE);
            storeMapTextView.setText(R.string.web_store_map_cancel);
        }
    }
}
