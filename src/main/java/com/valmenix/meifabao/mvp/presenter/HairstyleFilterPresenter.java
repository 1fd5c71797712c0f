/*
 * Fetches the filter list through HttpMethods and hands it to the attached view, or tells the view
 * to show an error. Results or errors that arrive while no view is attached are dropped.
 */
package com.valmenix.meifabao.mvp.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.valmenix.meifabao.mvp.model.HairstyleFilter;
import com.valmenix.meifabao.mvp.view.HairstyleFilterView;
import com.valmenix.meifabao.util.http.HttpMethods;

import java.util.List;

import rx.Subscriber;

/**
 * Loads the filter dictionary for the hairstyle filter drawer.
 */
public class HairstyleFilterPresenter extends MvpBasePresenter<HairstyleFilterView> {

    private Subscriber<List<HairstyleFilter>> hairstyleFilterSubscriber;

    public void getHairstyleFilters() {
        // Each call stores a fresh subscriber in this field, so cancelSubscription reaches only
        // the one stored last.
        hairstyleFilterSubscriber = new Subscriber<List<HairstyleFilter>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) getView().showError();
            }

            @Override
            public void onNext(List<HairstyleFilter> hairstyleFilters) {
                if (isViewAttached()) getView().showHairstyleFilters(hairstyleFilters);
            }
        };
        HttpMethods.getInstance().getHairstyleFilters(hairstyleFilterSubscriber);
    }

    private void cancelSubscription() {
        if (hairstyleFilterSubscriber != null && !hairstyleFilterSubscriber.isUnsubscribed()) {
            hairstyleFilterSubscriber.unsubscribe();
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // With a retained instance the request keeps running, so a re-attached view can still
        // receive the result; otherwise the request is cancelled.
        if (!retainInstance) {
            cancelSubscription();
        }
    }
}
