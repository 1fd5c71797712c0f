/*
 * Hosts the app's four main tabs by keeping a bottom navigation bar and a ViewPager in step. The
 * first two pages are native fragments held in a list, and the last two are WebViewFragment pages
 * built by the adapter. On creation it registers with ActivityManager, parses the bundled city
 * plist on a background thread into App's shared data, listens for a local FINISH_ALL broadcast
 * that opens a given address in WebViewActivity, and asks UpdateAgent to update. Two back presses
 * within two seconds exit the whole app.
 */
package com.valmenix.meifabao;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.valmenix.meifabao.base.App;
import com.valmenix.meifabao.base.CheckPermissionsActivity;
import com.valmenix.meifabao.ui.activity.WebViewActivity;
import com.valmenix.meifabao.ui.fragment.HairstyleFragment;
import com.valmenix.meifabao.ui.fragment.HomeFragment;
import com.valmenix.meifabao.ui.fragment.WebViewFragment;
import com.valmenix.meifabao.util.ActivityManager;
import com.valmenix.meifabao.util.UpdateAgent;
import com.valmenix.meifabao.util.plist.PListXMLHandler;
import com.valmenix.meifabao.util.plist.PListXMLParser;
import com.valmenix.meifabao.util.plist.domain.Dict;
import com.valmenix.meifabao.util.plist.domain.PList;
import com.valmenix.meifabao.util.plist.domain.PListObject;
import com.valmenix.meifabao.view.CustomViewPager;
import com.umeng.socialize.UMShareAPI;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

public class MainActivity extends CheckPermissionsActivity {

    @BindView(R.id.bottom_navigation_bar) BottomNavigationBar mBottomNavigationBar;
    @BindView(R.id.container) CustomViewPager mViewPager;

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long clickKeyBackTime;
    public static final String NEXT_URL = "NEXT_URL";
    public static final String FINISH_ALL = "FINISH_ALL";
    /**
     * Only positions 0 and 1 of the pager read from this list; the adapter builds the two web
     * pages itself.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private FinishAllReceiver mReceiver = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // A weak reference, so the manager's list does not keep this activity from being garbage
        // collected.
        ActivityManager.getInstance().addActivity(new WeakReference<>(this));

        // Runs on its own thread, so onCreate returns before "cities" is set in App, and code
        // running right after start-up may find it unset.
        parseCityPList();
        mReceiver = new FinishAllReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(FINISH_ALL);
        // Registered in this process only, so no other app can send it a page to open.
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);

        // The four items must stay in the order of the adapter's positions 0 to 3, since tab index
        // and page index are used as the same number.
        mBottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.tab_bar_home, "主页"))
                .addItem(new BottomNavigationItem(R.drawable.tab_bar_style, "发型"))
                .addItem(new BottomNavigationItem(R.drawable.tab_bar_appoint, "预约"))
                .addItem(new BottomNavigationItem(R.drawable.tab_bar_me, "我的"))
                .initialise();

        // A tab click moves the pager, and the page listener below selects the matching tab, so
        // each side keeps the other in step.
        mBottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
            }
        });//tab切换联动
        mFragmentList.add(new HomeFragment());
        mFragmentList.add(new HairstyleFragment());
        mViewPager.setCanScroll(false);
        // With four pages, a limit of 4 keeps all three non-visible pages attached; together with
        // the empty destroyItem, no tab is torn down when switching.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mBottomNavigationBar.selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment result;

                // FragmentPagerAdapter calls getItem only when it holds no fragment for a position
                // yet, so each web page is created once rather than on every tab switch.
                if (position == 2) {
                    WebViewFragment wf = new WebViewFragment();
                    result = wf;

                    Bundle shopBundle = new Bundle();
                    shopBundle.putString(Constants.CUR_URL, Constants.WEB_URL + "shopQuick.action");
                    shopBundle.putString(Constants.WEB_FRAGMENT_TITLE, "appoint");
                    wf.setArguments(shopBundle);
                } else if (position == 3) {
                    WebViewFragment wf = new WebViewFragment();
                    Bundle b = new Bundle();
                    // The fourth tab opens the login action page, with its address stored under
                    // WebViewActivity.URL.
                    b.putString(WebViewActivity.URL, Constants.WEB_URL + "appLogin!login.action");
                    b.putString(Constants.WEB_FRAGMENT_TITLE, "me");
                    wf.setArguments(b);
                    result = wf;
                } else {
                    result = mFragmentList.get(position);
                }

                return result;
            }

            @Override
            public int getCount() {
                // Fixed at four to match the bar. Any position above 3 would fall to the else
                // branch and index past the end of mFragmentList.
                return 4;
            }

            // Left empty so the adapter never detaches a page's fragment, and every page stays
            // alive for the activity's lifetime.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }

        });

        UpdateAgent.getInstance(this).update();
    }

    private void parseCityPList() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PListXMLParser parser = new PListXMLParser();
                PListXMLHandler handler = new PListXMLHandler();
                parser.setHandler(handler);

                try {
                    parser.parse(getAssets().open("city.plist"));
                } catch (IllegalStateException | IOException e) {
                    e.printStackTrace();
                }
                // The root is cast to Dict, so the asset's top level must be a dictionary. Its
                // key-to-object map is stored in App under "cities".
                PList cityPList = ((PListXMLHandler) parser.getHandler()).getPlist();
                Dict root = (Dict) cityPList.getRootElement();
                Map<String, PListObject> cities = root.getConfigMap();
                App.setData("cities", cities);
            }
        }).start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before onCreate reached registration.
        if (mReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so share or login flows started from this activity
        // get their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down counts. Held-key repeats have a non-zero repeat count and fall
        // through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Example: a first press at 10000 ms shows the toast. A second press at 11500 gives
            // 1500, not over 2000, so the app exits; a press at 12500 gives 2500 and shows the
            // toast again.
            if ((System.currentTimeMillis() - clickKeyBackTime) > 2000) {// 超出两秒按钮失效或取消待确认事件
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                clickKeyBackTime = System.currentTimeMillis();
            } else {
                ActivityManager.getInstance().AppExit();
            }

            // Returning true consumes every first-time back press, so the default back handling
            // never finishes this activity.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * On a FINISH_ALL broadcast it opens the NEXT_URL extra in a new WebViewActivity; with no such
     * extra, nothing happens.
     */
    private class FinishAllReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent receivedIntent) {
            if (FINISH_ALL.equals(receivedIntent.getAction())) {
                String nextUrl = receivedIntent.getStringExtra(NEXT_URL);
                if (nextUrl != null) {
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra(WebViewActivity.URL, nextUrl);
                    startActivity(intent);
                }
            }
        }
    }
}
