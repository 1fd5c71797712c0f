/*
 * Declares a list screen for MessageConsult items on Mosby's load-content-error fragment, with a
 * SwipeRefreshLayout as the content view. The class serves as both the MVP view for its presenter
 * and its own refresh listener.
 */
package com.valmenix.meifabao.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.valmenix.meifabao.mvp.model.MessageConsult;
import com.valmenix.meifabao.mvp.presenter.MessageConsultPresenter;
import com.valmenix.meifabao.mvp.view.MessageConsultView;

import java.util.List;

public class MessageConsultFragment extends MvpLceFragment<SwipeRefreshLayout, List<MessageConsult>, MessageConsultView, MessageConsultPresenter> implements MessageConsultView, SwipeRefreshLayout.OnRefreshListener {
    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return null;
    }

    @Override
    public MessageConsultPresenter createPresenter() {
        return null;
    }

    @Override
    public void setData(List<MessageConsult> data) {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void onRefresh() {

    }
}
