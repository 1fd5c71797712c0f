/*
 * Presenter for the video consult screen. Its attach and detach overrides do nothing.
 */
package com.valmenix.meifabao.mvp.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.valmenix.meifabao.mvp.view.VideoConsultView;

public class VideoConsultPresenter extends MvpBasePresenter<VideoConsultView> {
    @Override
    public void attachView(VideoConsultView view) {

    }

    @Override
    public void detachView(boolean retainInstance) {

    }
}
