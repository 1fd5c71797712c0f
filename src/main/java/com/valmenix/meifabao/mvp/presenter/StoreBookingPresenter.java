/*
 * Requests pages of home ads through HttpMethods.getInstance() and passes failures to the attached
 * StoreBookingView through showError. The presenter keeps one subscriber field for each kind of
 * list, and cancelSubscription goes through all three. Detaching without retaining the instance
 * cancels any request still pending.
 */
package com.valmenix.meifabao.mvp.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.valmenix.meifabao.mvp.model.Fashionista;
import com.valmenix.meifabao.mvp.model.HomeAd;
import com.valmenix.meifabao.mvp.model.Works;
import com.valmenix.meifabao.mvp.view.StoreBookingView;
import com.valmenix.meifabao.util.http.HttpMethods;

import java.util.List;

import rx.Subscriber;

public class StoreBookingPresenter extends MvpBasePresenter<StoreBookingView>{

    /**
     * There is one field per list type, so cancelling one kind of request leaves the others
     * running.
     */
    private Subscriber<List<HomeAd>> homeAdSubscriber;
    private Subscriber<List<Fashionista>> fashionistasSubscriber;
    private Subscriber<List<Works>> worksSubscriber;

    public void getHomeAds(int page, int rows, int sortId) {
        // An earlier request still pending is cancelled, so the subscriber kept here is the only
        // one left for detach to cancel.
        if (homeAdSubscriber != null && !homeAdSubscriber.isUnsubscribed()) {
            homeAdSubscriber.unsubscribe();
        }
        homeAdSubscriber = new Subscriber<List<HomeAd>>() {
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                // The view is checked first because a response can arrive after the screen has
                // detached.
                if (isViewAttached()) getView().showError();
            }

            @Override
            public void onNext(List<HomeAd> homeAdList) { }
        };

        HttpMethods.getInstance().getHomeAds(homeAdSubscriber, page, rows, sortId);
    }

    /**
     * Each subscriber is unsubscribed only if it is non-null and still active. Fields that were
     * never assigned are skipped.
     */
    private void cancelSubscription() {
        if (homeAdSubscriber != null && !homeAdSubscriber.isUnsubscribed()) {
            homeAdSubscriber.unsubscribe();
        }
        if (fashionistasSubscriber != null && !fashionistasSubscriber.isUnsubscribed()) {
            fashionistasSubscriber.unsubscribe();
        }
        if (worksSubscriber != null && !worksSubscriber.isUnsubscribed()) {
            worksSubscriber.unsubscribe();
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // A retained instance keeps its requests alive across a configuration change, so only a
        // final detach cancels them.
        if (!retainInstance) {
            cancelSubscription();
        }
    }

    @Override
    public void attachView(StoreBookingView view) {
        super.attachView(view);
    }
}
