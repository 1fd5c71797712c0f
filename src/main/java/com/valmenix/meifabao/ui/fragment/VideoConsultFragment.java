/*
 * Declares a Mosby load-content-error fragment whose content view is a SwipeRefreshLayout and
 * whose data is a list of VideoConsult items, with VideoConsultPresenter as its presenter type. It
 * also implements VideoConsultView and SwipeRefreshLayout's refresh listener, so it can be passed
 * where either is expected.
 */
package com.valmenix.meifabao.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.valmenix.meifabao.mvp.model.VideoConsult;
import com.valmenix.meifabao.mvp.presenter.VideoConsultPresenter;
import com.valmenix.meifabao.mvp.view.VideoConsultView;

import java.util.List;

public class VideoConsultFragment extends MvpLceFragment<SwipeRefreshLayout, List<VideoConsult>, VideoConsultView, VideoConsultPresenter>
        implements VideoConsultView, SwipeRefreshLayout.OnRefreshListener {
    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return null;
    }

    @Override
    public VideoConsultPresenter createPresenter() {
        return null;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void setData(List<VideoConsult> data) {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }
}
