/*
 * Presenter for the message consult screen. Its attach and detach overrides do nothing.
 */
package com.valmenix.meifabao.mvp.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.valmenix.meifabao.mvp.view.MessageConsultView;

public class MessageConsultPresenter extends MvpBasePresenter<MessageConsultView> {
    @Override
    public void attachView(MessageConsultView view) {

    }

    @Override
    public void detachView(boolean retainInstance) {

    }
}
