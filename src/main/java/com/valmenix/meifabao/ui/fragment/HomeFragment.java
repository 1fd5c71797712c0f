/*
 * Builds the home screen as one RecyclerView list under a SpringView that supports pull-to-refresh
 * and load-more. The list holds a banner item, then a fashionista item, then paged works for the
 * current city. On every resume the city saved in "app_pref" is read. If no city is saved, a
 * location fix is requested and its city name is turned into a code through the "cities" data;
 * either way loadData asks the presenter for data. Results come back through showSuccess, which
 * rebuilds the list and adapter, or loadMore, which appends to it, or showError; each of the three
 * ends the SpringView animation. The page field is shared state: refresh and a city change set it
 * to 1, load-more raises it before asking, and an empty or failed later page lowers it again.
 */
package com.valmenix.meifabao.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.liaoinstan.springview.widget.SpringView;
import com.valmenix.meifabao.R;
import com.valmenix.meifabao.base.App;
import com.valmenix.meifabao.base.BaseViewStateFragment;
import com.valmenix.meifabao.mvp.model.Fashionista;
import com.valmenix.meifabao.mvp.model.FashionistaModel;
import com.valmenix.meifabao.mvp.model.HomeAd;
import com.valmenix.meifabao.mvp.model.HomeBannerModel;
import com.valmenix.meifabao.mvp.model.Works;
import com.valmenix.meifabao.mvp.presenter.HomePresenter;
import com.valmenix.meifabao.mvp.view.HomeView;
import com.valmenix.meifabao.mvp.viewstate.HomeViewState;
import com.valmenix.meifabao.ui.activity.SearchActivity;
import com.valmenix.meifabao.ui.activity.WebViewActivity;
import com.valmenix.meifabao.ui.adapter.FashionistaAdapter;
import com.valmenix.meifabao.ui.adapter.HomeBannerAdapter;
import com.valmenix.meifabao.ui.adapter.WorksAdapter;
import com.valmenix.meifabao.util.GeneralUtil;
import com.valmenix.meifabao.util.plist.domain.PListObject;
import com.valmenix.meifabao.view.RabbitFooter;
import com.valmenix.meifabao.view.RabbitHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.MultiTypeAdapter;

public class HomeFragment extends BaseViewStateFragment<HomeView, HomePresenter> implements HomeView {

    @BindView(R.id.springView)
    SpringView springView;
    @BindView(R.id.home_recyclerView)
    RecyclerView homeRecyclerView;
    @BindView(R.id.home_nav_city_textView)
    TextView homeNavCityTextView;
    @BindView(R.id.home_nav_down_imageView)
    ImageView homeNavDownImageView;
    @BindView(R.id.home_nav_search_imageView)
    ImageView homeNavSearchImageView;
    @BindView(R.id.home_nav_pay_code_imageView)
    ImageView homeNavPayCodeImageView;
    @BindView(R.id.home_nav_city_relativeLayout)
    RelativeLayout homeNavCityRelativeLayout;
    @BindView(R.id.common_nav_bar_relativeLayout)
    RelativeLayout commonNavBarRelativeLayout;

    /**
     * One-based page of works to request. It is sent with every getWorks call.
     */
    private int page = 1;
    /**
     * Page size for works. loadMore takes any page shorter than this as the last one.
     */
    private int rows = 10;
    /**
     * City code used until a saved or located city replaces it. getFashionistas and getWorks
     * receive it.
     */
    private String cityCode = "330100";
    /**
     * Items behind the adapter: banner at position 0, fashionistas at 1, works from 2 on. The
     * adapter is built over this same list, so loadMore can addAll to it and then notify the
     * adapter.
     */
    private List<Item> homeModelList;
    private MultiTypeAdapter adapter;
    /**
     * totalScrollDistance adds up dy since the list was last at its top. alpha is the nav bar's
     * background alpha, kept within 0..255.
     */
    private int totalScrollDistance, alpha;
    /**
     * cityName is the city on screen and starts null, so the first resume with a saved city always
     * counts as a change and loads data. selectedCity is the value last read from preferences.
     */
    private String cityName, selectedCity = "杭州市";

    @Override
    protected int getLayoutRes() {

        return R.layout.fragment_home;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Keeps this instance, and with it page, cityCode and the list, when the activity is
        // recreated for a configuration change.
        setRetainInstance(true);

        setSpringView();

        initEvents();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Requests a location fix and uses its first result. The service is stopped on that result.
     * The city is looked up only when a location arrived without a server error. loadData(false)
     * runs in every case, so a failed fix still loads the screen with the current cityCode, 330100
     * by default.
     */
    private void initLocation() {
        locationCallBack = new BDLocationCallBack() {
            @Override
            public void callBack(BDLocation location) {

                locationService.stop();

                if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                    getCityCode(location.getCity());
                }

                loadData(false);
            }
        };
        locationService.start();
    }

    /**
     * Only a name that is a key of the "cities" map changes anything. Then the label, cityName and
     * cityCode are updated and code and name are saved to "app_pref" under "cityCode" and "CITY"
     * (so setSelectedCity finds them equal on the next resume). An empty or
     * unknown name leaves everything as it was.
     */
    private void getCityCode(String cityName) {

        if (!TextUtils.isEmpty(cityName)) {
            Map<String, PListObject> cities = (Map<String, PListObject>) App.getData("cities");
            // At most one key can equal cityName, so at most one entry updates the fields. The
            // "cities" data must be present as a map, or this loop throws.
            for (Map.Entry<String, PListObject> entry: cities.entrySet()) {
                if (cityName.equals(entry.getKey())) {
                    this.cityName = cityName;
                    homeNavCityTextView.setText(cityName);
                    // The map value must be the plist String type; any other type throws
                    // ClassCastException here.
                    cityCode = ((com.valmenix.meifabao.util.plist.domain.String) cities.get(entry.getKey()))
                            .getValue();

                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("app_pref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("cityCode", cityCode);
                    editor.putString("CITY", cityName);
                    editor.commit();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        setSelectedCity();
    }

    /**
     * If "CITY" is empty, location runs on every resume until a located name matches a key in
     * "cities" and gets saved. With a saved city, nothing reloads while it equals cityName. If the
     * saved name is missing from "cities", the label shows the new name but cityCode keeps its old
     * value.
     */
    private void setSelectedCity() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("app_pref", Context.MODE_PRIVATE);
        selectedCity = sharedPreferences.getString("CITY", "");
        if(TextUtils.isEmpty(selectedCity)) {
            initLocation();
        } else {
            if(!selectedCity.equals(cityName)) {
                cityName = selectedCity;
                homeNavCityTextView.setText(cityName);
                // Another city's works start again from page 1.
                page = 1;

                getCityCode(cityName);

                loadData(false);
            }
        }
    }

    /**
     * Refresh reloads ads, fashionistas and the first page of works. Load-more raises page before
     * asking, so the request goes out for the new page. loadMore or showError lower it again when
     * that page is empty or fails.
     */
    private void setSpringView() {
        springView.setType(SpringView.Type.FOLLOW);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData(false);

            }

            @Override
            public void onLoadmore() {
                page++;
                loadData(true);
            }
        });
        springView.setHeader(new RabbitHeader(getActivity()));
        springView.setFooter(new RabbitFooter(getActivity()));
    }

    private void initEvents() {
        homeRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // When the list cannot scroll further up, it is at its top, so the running sum
                // starts over and any drift from summed dy values is dropped. The dy of that same
                // scroll is added next and may be negative; the clamp below turns that into alpha
                // 0.
                if (!recyclerView.canScrollVertically(-1)) {
                    totalScrollDistance =0;
                }

                // Fade the nav bar in as the list scrolls down
                totalScrollDistance = totalScrollDistance + dy;
                // Example: 200 px gives (200/400)*255 = 127.5, truncated to 127. At 400 px or more
                // the bar is fully opaque white.
                alpha = (int) ((totalScrollDistance / 400f) * 255);
                if(alpha > 255) {
                    alpha = 255;
                }
                if(alpha < 0) {
                    alpha = 0;
                }
                commonNavBarRelativeLayout.setBackgroundColor(Color.argb(alpha, 255,255,255));

                // Past 330 px (alpha is then about 210), the text and icons switch to black so
                // they stay visible on the nearly white bar. Below that they use the white
                // versions.
                if(totalScrollDistance > (430 - 100)) {
                    homeNavCityTextView.setTextColor(Color.argb(255, 0,0,0));
                    homeNavDownImageView.setImageResource(R.drawable.home_nav_down_black);

                    homeNavSearchImageView.setImageResource(R.drawable.home_nav_search_black);
                    homeNavPayCodeImageView.setImageResource(R.drawable.home_nav_pay_code_black);
                } else {
                    homeNavCityTextView.setTextColor(Color.argb(255, 255,255,255));
                    homeNavDownImageView.setImageResource(R.drawable.home_nav_down);

                    homeNavSearchImageView.setImageResource(R.drawable.home_nav_search);
                    homeNavPayCodeImageView.setImageResource(R.drawable.home_nav_pay_code);
                }

            }
        });
    }

    /**
     * Opens WebViewActivity on the city-selection page, passed as "cur_url" with "is_model" false.
     * onResume picks up any change to the saved "CITY" when the user returns.
     */
    @OnClick(R.id.home_nav_city_relativeLayout)
    public void onCityClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("cur_url", "https://app.example/app/selectCity.action");
        bundle.putBoolean("is_model", false);

        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.home_nav_search_imageView)
    public void onSearchClicked() {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.home_nav_pay_code_imageView)
    public void onPayCodeClicked() {
        // Only shows a short toast; no action is taken.
        Toast.makeText(getContext(), "尚未开通，敬请期待", Toast.LENGTH_SHORT).show();
    }

    /**
     * A full load (isMore false) fetches ads with arguments 1, 10, 1, fashionistas for cityCode,
     * and works for the current page. A load-more fetches works only. isMore is also passed on to
     * getWorks.
     */
    private void loadData(boolean isMore) {

        if(!isMore) {
            presenter.getHomeAds(1, 10, 1);
            presenter.getFashionistas(cityCode);
        }

        presenter.getWorks(cityCode, GeneralUtil.getUserId(), page, rows, isMore);
    }

    @Override
    public ViewState createViewState() {
        return new HomeViewState();
    }

    @Override
    public void onNewViewStateInstance() {

    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }


    @Override
    public void showSuccess(List<HomeAd> homeAdList, List<Fashionista> fashionistaList, List<Works> worksList) {
        // Must run first: it sets homeModelList, and the new adapter is built over that field. A
        // fresh adapter is set on every success, replacing the old one.
        assembleHomeModelList(homeAdList, fashionistaList, worksList);

        adapter = new MultiTypeAdapter(homeModelList);
        adapter.applyGlobalMultiTypePool();
        adapter.register(HomeBannerModel.class, new HomeBannerAdapter());
        adapter.register(FashionistaModel.class, new FashionistaAdapter());
        WorksAdapter worksAdapter = new WorksAdapter(getActivity(), getChildFragmentManager());
        adapter.register(Works.class, worksAdapter);

        homeRecyclerView.setAdapter(adapter);

        springView.onFinishFreshAndLoad();
    }

    @Override
    public void loadMore(List<Works> worksList) {
        if(null != worksList && worksList.size() > 0) {
            // Works go after every existing item. Example: 2 header items plus 10 works gives size
            // 12, so 10 new works take positions 12 to 21.
            int startPosition = homeModelList.size();
            homeModelList.addAll(worksList);
            adapter.notifyItemRangeInserted(startPosition, worksList.size());
            homeRecyclerView.smoothScrollBy(0, 200);
            // A short page, for example 7 when rows is 10, is the last one. The user is told so,
            // but page keeps its value.
            if(worksList.size() < rows) {
                Snackbar.make(homeRecyclerView, "已加载全部", Snackbar.LENGTH_SHORT).show();
            }
        } else {
            // Nothing came back, so page steps back and the next load-more asks for the same page
            // again.
            page--;
            Snackbar.make(homeRecyclerView, "没有更多了", Snackbar.LENGTH_SHORT).show();
        }

        springView.onFinishFreshAndLoad();
    }

    @Override
    public void showError() {
        // The list on screen stays as it was. A failure past page 1 is taken for a load-more's (a
        // location reload can also run there), and the page steps back as loadMore does.
        if (page > 1) {
            page--;
        }
        springView.onFinishFreshAndLoad();
    }

    /**
     * Replaces the list with a new one rather than clearing it. worksList must be non-null, since
     * addAll does not accept null.
     */
    private List<Item> assembleHomeModelList(List<HomeAd> homeAdList, List<Fashionista> fashionistaList, List<Works> worksList) {
        homeModelList = new ArrayList<>();

        HomeBannerModel homeBannerModel = new HomeBannerModel();
        homeBannerModel.setHomeAdList(homeAdList);
        homeModelList.add(homeBannerModel);

        FashionistaModel fashionistaModel = new FashionistaModel();
        fashionistaModel.setFashionistaList(fashionistaList);
        homeModelList.add(fashionistaModel);

        homeModelList.addAll(worksList);

        return homeModelList;
    }
}
