/*
 * Fetches a page of hairstyles for a city, filter code and sort order, and gives it to the view as
 * a fresh list or as an appended page depending on isMore. One field holds the subscriber of the
 * latest request, and detaching without retaining the instance unsubscribes it.
 */
package com.valmenix.meifabao.mvp.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.valmenix.meifabao.mvp.model.Hairstyle;
import com.valmenix.meifabao.mvp.view.HairstyleView;
import com.valmenix.meifabao.util.http.HttpMethods;

import java.util.List;

import rx.Subscriber;

public class HairstylePresenter extends MvpBasePresenter<HairstyleView> {

    private Subscriber<List<Hairstyle>> hairstyleSubscriber;

    public void getHairstyles(String cityCode, int page, int rows, String selectedCharactCode, int arrangeBy, final boolean isMore) {
        // Each call replaces this field, so cancelSubscription reaches only the most recent
        // request.
        hairstyleSubscriber = new Subscriber<List<Hairstyle>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) getView().showError();
            }

            @Override
            public void onNext(List<Hairstyle> hairstyleList) {
                // Results that arrive after the view has detached are dropped.
                if (!isViewAttached()) {
                    return;
                }
                // When isMore is false, showHairstyles replaces the shown list; when true,
                // loadMore appends, for example page 2 after page 1.
                if (!isMore) {
                    getView().showHairstyles(hairstyleList);
                } else {
                    getView().loadMore(hairstyleList);
                }
            }
        };
        HttpMethods.getInstance().getHairstyles(hairstyleSubscriber,cityCode,page,rows,selectedCharactCode,arrangeBy);
    }

    private void cancelSubscription() {
        if (hairstyleSubscriber != null && !hairstyleSubscriber.isUnsubscribed()) {
            hairstyleSubscriber.unsubscribe();
        }
    }

    @Override
    public void attachView(HairstyleView view) {
        super.attachView(view);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // With a retained instance the request keeps running, and its result goes to the view
        // attached at delivery time.
        if (!retainInstance) {
            cancelSubscription();
        }
    }
}
