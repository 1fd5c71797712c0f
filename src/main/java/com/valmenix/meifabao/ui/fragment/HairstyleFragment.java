/*
 * Shows hairstyles in a two-column list, loaded page by page from HairstylePresenter and sorted by
 * a chosen order, with a filter drawer, pull-to-refresh and load-more. Sort clicks, refresh and a
 * city change seen in onResume all call loadData(false), which resets page to 1. A load-more first
 * increments page and then calls loadData(true). Each request uses the shared page, sortType and
 * cityCode fields plus the tags stored under "selected_tags". Results come back through
 * showHairstyles (replaces the list), loadMore (appends) or showError, and each of these ends the
 * SpringView animation.
 */
package com.valmenix.meifabao.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.liaoinstan.springview.widget.SpringView;
import com.valmenix.meifabao.R;
import com.valmenix.meifabao.base.App;
import com.valmenix.meifabao.base.BaseViewStateFragment;
import com.valmenix.meifabao.mvp.model.Hairstyle;
import com.valmenix.meifabao.mvp.presenter.HairstylePresenter;
import com.valmenix.meifabao.mvp.view.HairstyleView;
import com.valmenix.meifabao.mvp.viewstate.HairstyleViewState;
import com.valmenix.meifabao.ui.activity.HairstyleDetailActivity;
import com.valmenix.meifabao.ui.adapter.HairstyleAdapter;
import com.valmenix.meifabao.util.DeviceInfoUtil;
import com.valmenix.meifabao.view.RabbitFooter;
import com.valmenix.meifabao.view.RabbitHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment 发型
 */
public class HairstyleFragment extends BaseViewStateFragment<HairstyleView, HairstylePresenter> implements HairstyleView {

    /**
     * Hosts the pull-to-refresh header and load-more footer; its listener, set in setSpringView,
     * is what moves page up or back to 1.
     */
    @BindView(R.id.springView)
    SpringView springView;

    @BindView(R.id.hairstyle_filter_linearLayout)
    LinearLayout hairstyleFilterLinearLayout;

    @BindView(R.id.hairstyle_drawer_layout)
    DrawerLayout hairstyleDrawerLayout;

    @BindView(R.id.hairstyle_drawer_content)
    RelativeLayout hairstyleDrawerContent;

    // 发型列表
    private List<Hairstyle> hairstyleList;

    /**
     * Recreated on every showHairstyles call; loadMore appends to hairstyleList and notifies this
     * adapter of the inserted range.
     */
    private HairstyleAdapter hairstyleAdapter;
    @BindView(R.id.hairstyle_list_recyclerView)
    RecyclerView hairstyleListRecyclerView;

    // 当前页数
    private int page = 1;

    /**
     * Page size sent with every request; loadMore treats a page shorter than this as the last one.
     */
    private int rows = 10;

    @BindView(R.id.hairstyle_sort_comprehensive_textView)
    TextView hairstyleSortComprehensiveTextView;
    @BindView(R.id.hairstyle_sort_newest_textView)
    TextView hairstyleSortNewestTextView;
    @BindView(R.id.hairstyle_sort_best_textView)
    TextView hairstyleSortBestTextView;
    @BindView(R.id.hairstyle_filter_textView)
    TextView hairstyleFilterTextView;
    @BindView(R.id.hairstyle_filter_imageView)
    ImageView hairstyleFilterImageView;

    /**
     * Its ordinal is sent as the sort parameter, so the constant order matters: COMPREHENSIVE is
     * 0, NEWEST 1 and BEST 2, and reordering them changes the request.
     */
    public SortType sortType = SortType.COMPREHENSIVE;

    // 存放已选标签的列表
    private List<String> savedTagList = new ArrayList<>();

    /**
     * Rebuilt on each loadData call to join the selected tags into one comma-separated string.
     */
    private StringBuilder savedTags;

    private Intent intent;

    // 城市
    private String cityCode;

    enum SortType {
        COMPREHENSIVE,  // 综合
        NEWEST, // 最新
        BEST    // 最热
    }

    /**
     * 4dp converted to pixels; the API 21+ item decoration takes its full and half gaps from this
     * value.
     */
    private int space = DeviceInfoUtil.dip2px(4.0F);

    // API21以下的图片间隔
    private int miniSpace = 2;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_hairstyle;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Keeps this instance, and with it page, sortType and cityCode, across configuration
        // changes.
        setRetainInstance(true);

        hairstyleListRecyclerView.setHasFixedSize(true);

        // Even positions get a full left gap and a half right gap, and odd positions get the
        // reverse, so in two columns the edges and the middle gap are equal. With space = 8px:
        // even item left 8, right 4; odd item left 4, right 8; middle gap 4 + 4 = 8.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            hairstyleListRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.left = space;
                    outRect.right = space / 2;
                    outRect.bottom = space;

                    if (parent.getChildLayoutPosition(view) % 2 == 1) {
                        outRect.left = space / 2;
                        outRect.right = space;
                    }
                }
            });
        } else {
            // Same parity scheme with the fixed miniSpace of 2px: even item left 2, right 1; odd
            // item left 1, right 2; bottom 2.
            hairstyleListRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.left = miniSpace;
                    outRect.right = miniSpace / 2;
                    outRect.bottom = miniSpace;

                    if (parent.getChildLayoutPosition(view) % 2 == 1) {
                        outRect.left = miniSpace / 2;
                        outRect.right = miniSpace;
                    }
                }
            });
        }

        setSpringView();

        // Read before setFilterIndicator so the indicator matches the tags already saved.
        savedTagList = App.getListData("selected_tags");

        setFilterIndicator();

        // Puts the filter fragment into the drawer through the child fragment manager, so it
        // belongs to this fragment.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.hairstyle_drawer_content, new HairstyleFilterFragment())
                .commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume cityCode is still null, so the check below passes and the first load
        // happens here; after that, a reload happens only when the stored city differs.
        String code = getActivity().getSharedPreferences("app_pref", Context.MODE_PRIVATE)
                .getString("cityCode", "330100");
        if (!code.equals(cityCode)) {
            cityCode = code;
            loadData(false, sortType);
        }
    }

    /**
     * 设置SpringView
     */
    private void setSpringView() {
        springView.setType(SpringView.Type.FOLLOW);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData(false, sortType);
            }

            @Override
            public void onLoadmore() {
                // Incremented before the request; loadMore and showError step it back if nothing
                // arrives or the request fails.
                page++;
                loadData(true, sortType);
            }
        });

        springView.setHeader(new RabbitHeader(getActivity()));
        springView.setFooter(new RabbitFooter(getActivity()));
    }


    /**
     * 下载数据
     *
     * @param isMore 是否加载更多
     */
    public void loadData(boolean isMore, SortType sortType) {
        if (sortType == null) {
            sortType = this.sortType;
        }
        // A new sort, filter or city replaces the list, so it starts again from page 1.
        if (!isMore) {
            page = 1;
        }

        // 获取已选标签
        savedTagList = App.getListData("selected_tags");
        savedTags = new StringBuilder();
        // With no tags the tag parameter is null rather than an empty string.
        if (savedTagList.size() == 0) {
            presenter.getHairstyles(cityCode, page, rows, null, sortType.ordinal(), isMore);
        } else {
            for (String s : savedTagList) {
                savedTags.append(s).append(",");
            }
            // Drops the trailing comma: ["a","b"] builds "a,b," and becomes "a,b". The non-empty
            // list means there is at least one comma to remove.
            String tagCode = savedTags.deleteCharAt(savedTags.length() - 1).toString();
            presenter.getHairstyles(cityCode, page, rows, tagCode, sortType.ordinal(), isMore);
        }
    }

    /**
     * 设置筛选文字及状态灯颜色
     */
    public void setFilterIndicator() {
        // Uses the tag list from the last read; any selected tag turns the filter label salmon and
        // uses the highlighted icon.
        if (savedTagList.size() > 0) {
            hairstyleFilterTextView.setTextColor(getResources().getColor(R.color.salmon));
            hairstyleFilterImageView.setImageResource(R.drawable.hairstyle_filter_h);
        } else {
            hairstyleFilterTextView.setTextColor(getResources().getColor(R.color.gray_dark));
            hairstyleFilterImageView.setImageResource(R.drawable.hairstyle_filter_n);
        }
    }

    /**
     * 按综合排序
     */
    @OnClick(R.id.hairstyle_sort_comprehensive_textView)
    void onSortComprehensiveClicked() {
        // Resets to page 1 through loadData(false); the sort label colours change only when
        // showHairstyles runs.
        sortType = SortType.COMPREHENSIVE;
        loadData(false, sortType);
    }

    /**
     * 按时间排序
     */
    @OnClick(R.id.hairstyle_sort_newest_textView)
    void onSortNewestClicked() {
        sortType = SortType.NEWEST;
        loadData(false, sortType);
    }

    /**
     * 按最热排序
     */
    @OnClick(R.id.hairstyle_sort_best_textView)
    void onSortBestClicked() {
        sortType = SortType.BEST;
        loadData(false, sortType);
    }

    /**
     * 右侧筛选按钮
     */
    @OnClick(R.id.hairstyle_filter_linearLayout)
    void onHairstyleFilterClicked() {
        hairstyleDrawerLayout.openDrawer(hairstyleDrawerContent, true);
    }

    @Override
    public ViewState createViewState() {
        return new HairstyleViewState();
    }

    /**
     * Nothing is restored when a fresh view state is created; the first data comes from onResume.
     */
    @Override
    public void onNewViewStateInstance() {
        // empty
    }

    @Override
    public HairstylePresenter createPresenter() {
        return new HairstylePresenter();
    }

    @Override
    public void showHairstyles(List<Hairstyle> hairstyles) {
        // 修改排序栏文字颜色
        setSortTypeTextColor();

        hairstyleList = hairstyles;
        // A new adapter on each call replaces the previous list entirely, so a refresh or a new
        // sort starts from the top.
        hairstyleAdapter = new HairstyleAdapter(getContext(), hairstyleList);
        hairstyleAdapter.setOnItemClickListener(new HairstyleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int id, String title) {
                // The detail screen receives the item id under the "works_Id" key.
                intent = new Intent(getActivity(), HairstyleDetailActivity.class);
                intent.putExtra("works_Id", id);
                startActivity(intent);
            }
        });
        hairstyleListRecyclerView.setAdapter(hairstyleAdapter);
        springView.onFinishFreshAndLoad();
    }

    /**
     * 设置排序栏文字颜色
     */
    private void setSortTypeTextColor() {
        // Exactly one label is salmon, the one for the current sortType; the other two are
        // gray_dark.
        switch (sortType) {
            case COMPREHENSIVE:
                hairstyleSortComprehensiveTextView.setTextColor(getResources().getColor(R.color.salmon));
                hairstyleSortNewestTextView.setTextColor(getResources().getColor(R.color.gray_dark));
                hairstyleSortBestTextView.setTextColor(getResources().getColor(R.color.gray_dark));
                break;
            case NEWEST:
                hairstyleSortComprehensiveTextView.setTextColor(getResources().getColor(R.color.gray_dark));
                hairstyleSortNewestTextView.setTextColor(getResources().getColor(R.color.salmon));
                hairstyleSortBestTextView.setTextColor(getResources().getColor(R.color.gray_dark));
                break;
            case BEST:
                hairstyleSortComprehensiveTextView.setTextColor(getResources().getColor(R.color.gray_dark));
                hairstyleSortNewestTextView.setTextColor(getResources().getColor(R.color.gray_dark));
                hairstyleSortBestTextView.setTextColor(getResources().getColor(R.color.salmon));
                break;
            default:
                break;
        }
    }

    @Override
    public void loadMore(List<Hairstyle> hairstyles) {
        // An empty or null page undoes the page++ from onLoadmore, so the next load-more asks for
        // the same page again.
        if (hairstyles == null || hairstyles.size() <= 0) {
            page--;
            Snackbar.make(hairstyleListRecyclerView, "没有更多了", Snackbar.LENGTH_SHORT).show();
        } else {
            // The old size is where the new rows start: with 10 items shown and 10 arriving, rows
            // 10 to 19 are reported as inserted.
            int startPosition = hairstyleList.size();
            hairstyleList.addAll(hairstyles);
            hairstyleAdapter.notifyItemRangeInserted(startPosition, hairstyles.size());
            // Scrolls 200px so the newly added rows come into view.
            hairstyleListRecyclerView.smoothScrollBy(0, 200);
            // A short page, such as 7 items when rows is 10, means the server has no further
            // pages.
            if (hairstyles.size() < rows) {
                Snackbar.make(hairstyleListRecyclerView, "已加载全部", Snackbar.LENGTH_SHORT).show();
            }
        }
        springView.onFinishFreshAndLoad();
    }

    @Override
    public void showError() {
        // Only a load-more runs past page 1, so a failed one steps the page back as loadMore does.
        if (page > 1) {
            page--;
        }
        // Stops the header or footer animation whether a refresh or a load-more failed.
        springView.onFinishFreshAndLoad();
    }
}
