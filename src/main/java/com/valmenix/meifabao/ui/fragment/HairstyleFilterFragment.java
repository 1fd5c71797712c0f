/*
 * Shows hairstyle filter tags grouped under pinned headers and saves the user's picks. The
 * presenter fetches the groups; showHairstyleFilters flattens them into one list of header rows
 * (type 1) each followed by at most six tag rows (type 2), and puts the rest of each group in
 * hiddenMap under the group's subentry. It then re-marks tags saved under "selected_tags". Header
 * taps fold or unfold a group's extra tags in place, and tag taps toggle selection. Submit stores
 * every selected entry, shown or hidden, then closes the drawer of the fragment at pager page 1
 * and makes it reload. The click handlers use adapter and the lists, which exist only once
 * showHairstyleFilters has run.
 */
package com.valmenix.meifabao.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickAdapter;
import com.valmenix.meifabao.R;
import com.valmenix.meifabao.base.App;
import com.valmenix.meifabao.base.BaseViewStateFragment;
import com.valmenix.meifabao.mvp.model.HairstyleFilter;
import com.valmenix.meifabao.mvp.model.HairstyleFilterEntity;
import com.valmenix.meifabao.mvp.presenter.HairstyleFilterPresenter;
import com.valmenix.meifabao.mvp.view.HairstyleFilterView;
import com.valmenix.meifabao.mvp.viewstate.HairstyleFilterViewState;
import com.valmenix.meifabao.ui.adapter.HairstyleFilterAdapter;
import com.valmenix.meifabao.view.CustomViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HairstyleFilterFragment extends BaseViewStateFragment<HairstyleFilterView, HairstyleFilterPresenter>
        implements HairstyleFilterView {

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_hairstyle_filter;
    }

    @BindView(R.id.hairstyle_filter_recyclerView)
    RecyclerView hairstyleFilterRecyclerView;
    @BindView(R.id.hairstyle_filter_reset_button)
    Button hairstyleFilterResetButton;
    @BindView(R.id.hairstyle_filter_submit_button)
    Button hairstyleFilterSubmitButton;

    /**
     * The flat list handed to the adapter; showOrHiddenTags edits it in place and then notifies
     * the adapter of the same index range.
     */
    private List<HairstyleFilterEntity> hairstyleFilterEntities;
    /**
     * Scratch list reassigned for each group in assembleModelList; it ends up holding only the
     * last group's hidden tags.
     */
    private List<HairstyleFilterEntity> hiddenEntities;
    /**
     * Maps a header's subentry to its tags past the sixth, with an empty list for small groups;
     * the entries stay here even while a group is unfolded.
     */
    private Map<String, List<HairstyleFilterEntity>> hiddenMap;
    private PinnedHeaderItemDecoration mHeaderItemDecoration;

    private HairstyleFilterAdapter adapter;

    /**
     * The selection re-applied after each load, which makes reset return to the last submitted
     * state.
     */
    private List<String> savedTagList = new ArrayList<>();
    private List<String> selectedTagList;

    private CustomViewPager pager;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The retained instance keeps these fields across configuration changes.
        setRetainInstance(true);
        // Read before loadData so that setSelectedTags has the stored picks when the data arrives.
        savedTagList = App.getListData("selected_tags");
        initHeaderItemDecoration();
        loadData();
    }

    @OnClick(R.id.hairstyle_filter_reset_button)
    void onResetButtonClicked() {
        // Refetches and rebuilds the lists and adapter, which drops unsaved picks and folds every
        // group before savedTagList is re-applied.
        loadData();
    }

    @OnClick(R.id.hairstyle_filter_submit_button)
    void onSubmitButtonClicked() {
        // The rows shown and the hidden tags of folded groups are collected.
        selectedTagList = new ArrayList<>();
        // allEntities is used so that picks inside a folded group are not lost.
        for (HairstyleFilterEntity hairstyleFilterEntity : allEntities()) {
            if (hairstyleFilterEntity.isSelected()) {
                selectedTagList.add(hairstyleFilterEntity.getEntry());
            }
        }
        App.setListData("selected_tags", selectedTagList);
        // Reset goes back to what was submitted last.
        savedTagList = selectedTagList;

        // Assumes the hosting activity has a CustomViewPager with id container whose page 1 is a
        // HairstyleFragment; the casts fail otherwise.
        pager = (CustomViewPager) getActivity().findViewById(R.id.container);
        HairstyleFragment hairstyleFragment = (HairstyleFragment) pager.getAdapter().instantiateItem(pager, 1);
        // The drawer is closed before the reload so that the results list shows the new filter.
        hairstyleFragment.hairstyleDrawerLayout.closeDrawer(hairstyleFragment.hairstyleDrawerContent, true);
        hairstyleFragment.loadData(false, null);
        hairstyleFragment.setFilterIndicator();
    }

    private void initHeaderItemDecoration() {

        OnHeaderClickAdapter clickAdapter = new OnHeaderClickAdapter() {
            @Override
            public void onHeaderClick(View view, int id, int position) {
                showOrHiddenTags(position);
            }
        };

        // item type 1 is a header, item type 2 is a tag
        mHeaderItemDecoration = new PinnedHeaderItemDecoration.Builder(1)
                .setHeaderClickListener(clickAdapter)
                .create();
        // PinnedHeaderItemDecoration.Builder(1) pins rows of view type 1, and a tap on the pinned
        // copy of a header folds or unfolds it just as a tap on the row does.
        hairstyleFilterRecyclerView.addItemDecoration(mHeaderItemDecoration);

        hairstyleFilterRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Type 1 is a header row and type 2 a tag row, as set in assembleModelList; other
                // types are ignored.
                switch (adapter.getItemViewType(position)) {
                    case 1:
                        showOrHiddenTags(position);
                        break;
                    case 2:
                        selectOrClearTag(position);
                        break;
                    default:
                }
            }
        });
    }

    /**
     * Keeps taps to one pick per group: picking an unselected tag first clears every tag with the
     * same parentEntry, including hidden ones, then sets it, so tapping B while A is picked leaves
     * only B. Tapping a selected tag skips the loop and just clears it.
     */
    private void selectOrClearTag(int position) {
        HairstyleFilterEntity filterEntity = adapter.getData().get(position);
        if (!filterEntity.isSelected()) {
            for (HairstyleFilterEntity hairstyleFilterEntity : allEntities()) {
                if (filterEntity.getParentEntry().equals(hairstyleFilterEntity.getParentEntry())) {
                    hairstyleFilterEntity.setSelected(false);
                }
            }
        }
        filterEntity.setSelected(!filterEntity.isSelected());
        // A full refresh is used because the cleared siblings can be anywhere in the list.
        adapter.notifyDataSetChanged();
    }

    /**
     * Toggles the header's showAll flag, then finds the group's last visible tag: a row whose
     * parentEntry equals the header's subEntry and that is followed by a header (empty
     * parentEntry) or by nothing. For example, a header at 0 with eight tags has rows 1 to 6 and
     * two hidden. Unfolding matches i = 6, inserts at 7 and notifies (7, 2). Folding then matches
     * i = 8, removes both and notifies (8 + 1 - 2, 2) = (7, 2). A group with no tag rows never
     * matches, so only the header changes.
     */
    private void showOrHiddenTags(int position) {
        HairstyleFilterEntity filterEntity = adapter.getData().get(position);
        filterEntity.setShowAll(!filterEntity.isShowAll());
        adapter.notifyItemChanged(position);

        // find the last tag of the group, then insert or remove the hidden tags after it
        for (int i = 0; i < hairstyleFilterEntities.size(); i++) {
            // Rows before the end are checked against the next row; the last row has no next row,
            // so the else branch only checks its parent.
            if (i < hairstyleFilterEntities.size() - 1) {
                if (filterEntity.getSubEntry().equals(hairstyleFilterEntities.get(i).getParentEntry())
                        && TextUtils.isEmpty(hairstyleFilterEntities.get(i + 1).getParentEntry())) {
                    List<HairstyleFilterEntity> targetEntities = hiddenMap.get(filterEntity.getSubEntry());
                    if (filterEntity.isShowAll()) {
                        hairstyleFilterEntities.addAll(i + 1, hiddenMap.get(filterEntity.getSubEntry()));
                        adapter.notifyItemRangeInserted(i + 1, targetEntities.size());
                    } else {
                        // removeAll matches by equals, and the hidden tags sit directly before i +
                        // 1, which is why the removed range starts at i + 1 - size.
                        hairstyleFilterEntities.removeAll(targetEntities);
                        adapter.notifyItemRangeRemoved(i + 1 - targetEntities.size(), targetEntities.size());
                    }
                    break;
                }
            } else {
                if (filterEntity.getSubEntry().equals(hairstyleFilterEntities.get(i).getParentEntry())) {
                    List<HairstyleFilterEntity> targetEntities = hiddenMap.get(filterEntity.getSubEntry());
                    if (filterEntity.isShowAll()) {
                        hairstyleFilterEntities.addAll(i + 1, targetEntities);
                        adapter.notifyItemRangeInserted(i + 1, targetEntities.size());
                    } else {
                        hairstyleFilterEntities.removeAll(targetEntities);
                        adapter.notifyItemRangeRemoved(i + 1 - targetEntities.size(), targetEntities.size());
                    }
                    break;
                }
            }

        }

    }

    private void loadData() {
        // The presenter delivers the groups through showHairstyleFilters, which rebuilds the whole
        // list.
        presenter.getHairstyleFilters();
    }

    @Override
    public ViewState createViewState() {
        return new HairstyleFilterViewState();
    }

    @Override
    public void onNewViewStateInstance() {

    }

    @Override
    public HairstyleFilterPresenter createPresenter() {
        return new HairstyleFilterPresenter();
    }

    @Override
    public void showError() {

    }

    @Override
    public void showHairstyleFilters(List<HairstyleFilter> hairstyleFilterList) {
        // The order matters: the lists must exist before the adapter is made, and setSelectedTags
        // needs both the adapter and hiddenMap.
        assembleModelList(hairstyleFilterList);
        adapter = new HairstyleFilterAdapter(hairstyleFilterEntities);
        hairstyleFilterRecyclerView.setAdapter(adapter);
        setSelectedTags();
    }

    /**
     * Marks every entity whose entry equals a saved tag, including hidden ones, so they are shown
     * as picked when unfolded and are counted by the next submit. Nothing happens when the saved
     * list is empty.
     */
    private void setSelectedTags() {
        if (savedTagList.size() > 0) {
            for (HairstyleFilterEntity hairstyleFilterEntity : allEntities()) {
                for (String tag : savedTagList) {
                    if (hairstyleFilterEntity.getEntry().equals(tag)) {
                        hairstyleFilterEntity.setSelected(true);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The rows shown, then the hidden tags of the groups that are folded, each entity once.
     */
    private List<HairstyleFilterEntity> allEntities() {
        List<HairstyleFilterEntity> entities = new ArrayList<>(hairstyleFilterEntities);
        for (List<HairstyleFilterEntity> hidden : hiddenMap.values()) {
            for (HairstyleFilterEntity hairstyleFilterEntity : hidden) {
                // A group that is unfolded has its hidden tags in the flat list and in hiddenMap,
                // and this check keeps them from being added twice.
                if (!entities.contains(hairstyleFilterEntity)) {
                    entities.add(hairstyleFilterEntity);
                }
            }
        }
        return entities;
    }

    /**
     * Builds the flat list and hiddenMap from scratch. A group with nine tags yields a header
     * whose size is 9, six tag rows and three entries in hiddenMap.
     */
    private void assembleModelList(List<HairstyleFilter> hairstyleFilterList) {
        hairstyleFilterEntities = new ArrayList<>();
        hiddenMap = new HashMap<>();
        for (HairstyleFilter hairstyleFilter : hairstyleFilterList) {
            hiddenEntities = new ArrayList<>();
            HairstyleFilterEntity hairstyleFilterEntity = new HairstyleFilterEntity();
            hairstyleFilterEntity.setId(hairstyleFilter.getId());
            hairstyleFilterEntity.setSubEntry(hairstyleFilter.getSubentry());
            hairstyleFilterEntity.setTitle(hairstyleFilter.getDictPrompt());
            hairstyleFilterEntity.setSize(hairstyleFilter.getSubDict().size());
            hairstyleFilterEntity.setItemType(1);
            hairstyleFilterEntities.add(hairstyleFilterEntity);

            // only the first six tags of a group are shown, the rest are kept hidden
            int size = 0;
            for (HairstyleFilter.SubDictBean subDictBean : hairstyleFilter.getSubDict()) {
                HairstyleFilterEntity subEntity = new HairstyleFilterEntity();
                subEntity.setEntry(subDictBean.getSubentry());
                subEntity.setParentEntry(subDictBean.getDictEntry());
                subEntity.setName(subDictBean.getDictPrompt());
                subEntity.setItemType(2);
                // The counter includes every tag, so the seventh and later ones are hidden
                // whatever their content.
                if (size < 6) {
                    hairstyleFilterEntities.add(subEntity);
                } else {
                    hiddenEntities.add(subEntity);
                }
                size++;
            }
            // Keyed by the group's subentry, which showOrHiddenTags looks up from the header's
            // subEntry.
            hiddenMap.put(hairstyleFilter.getSubentry(), hiddenEntities);
        }
    }
}
