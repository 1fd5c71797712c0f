/*
 * Loads three home-screen sections (ads, fashionistas and works) as separate requests and calls
 * showSuccess once all three have delivered. Each onNext stores its list, sets its own completion
 * flag and checks the other two. A works request with isMore bypasses this gate and appends
 * through loadMore. Errors from any request go to showError when a view is attached, and detaching
 * without retaining the instance unsubscribes all three subscribers.
 */
package com.valmenix.meifabao.mvp.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.valmenix.meifabao.mvp.model.Fashionista;
import com.valmenix.meifabao.mvp.model.HomeAd;
import com.valmenix.meifabao.mvp.model.Works;
import com.valmenix.meifabao.mvp.view.HomeView;
import com.valmenix.meifabao.util.http.HttpMethods;

import java.util.List;

import rx.Subscriber;

public class HomePresenter extends MvpBasePresenter<HomeView> {

    private List<HomeAd> homeAds;
    private List<Fashionista> fashionistas;
    private List<Works> works;
    /**
     * These flags start false and each is reset when its request starts, so showSuccess fires from
     * whichever response comes last. For example, if ads arrive, then works, then fashionistas,
     * only the fashionistas callback sees all three true.
     */
    private boolean homeAdCompleted;
    private boolean fashionistasCompleted;
    private boolean worksCompleted;
    private Subscriber<List<HomeAd>> homeAdSubscriber;
    private Subscriber<List<Fashionista>> fashionistasSubscriber;
    private Subscriber<List<Works>> worksSubscriber;

    public void getHomeAds(int page, int rows, int sortId) {
        // Because only this flag is reset, reloading ads alone displays again once the new ads
        // arrive, using the stored lists of the other two sections.
        homeAdCompleted = false;
        homeAdSubscriber = new Subscriber<List<HomeAd>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failure leaves this section's flag false, so showSuccess does not fire in this
                // round even when the other sections succeed.
                if (isViewAttached()) getView().showError();
            }

            @Override
            public void onNext(List<HomeAd> homeAdList) {
                homeAdCompleted = true;
                homeAds = homeAdList;
                if (fashionistasCompleted && worksCompleted && isViewAttached()) {
                    getView().showSuccess(homeAds, fashionistas, works);
                }
            }
        };
        HttpMethods.getInstance().getHomeAds(homeAdSubscriber,page,rows,sortId);
    }

    public void getFashionistas(String cityCode) {
        fashionistasCompleted = false;
        fashionistasSubscriber = new Subscriber<List<Fashionista>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) getView().showError();
            }

            @Override
            public void onNext(List<Fashionista> fashionistasList) {
                fashionistasCompleted = true;
                fashionistas = fashionistasList;
                // Same gate as for ads, checking the other two flags.
                if (homeAdCompleted && worksCompleted && isViewAttached()) {
                    getView().showSuccess(homeAds, fashionistas, works);
                }
            }
        };
        HttpMethods.getInstance().getFashionistas(fashionistasSubscriber,cityCode);
    }

    public void getWorks(String cityCode, int customerId, int page, int rows, final boolean isMore) {
        // The flag is reset even when isMore is true, but onNext sets it back to true.
        worksCompleted = false;
        worksSubscriber = new Subscriber<List<Works>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) getView().showError();
            }

            @Override
            public void onNext(List<Works> worksList) {
                worksCompleted = true;
                works = worksList;
                // Only a first page takes part in the combined display. A later page goes straight
                // to loadMore and also replaces the stored works list with that page.
                if (!isMore) {
                    if (homeAdCompleted && fashionistasCompleted && isViewAttached()) {
                        getView().showSuccess(homeAds, fashionistas, works);
                    }
                } else if (isViewAttached()) {
                    getView().loadMore(works);
                }
            }
        };
        HttpMethods.getInstance().getWorks(worksSubscriber,cityCode,customerId,page,rows);
    }

    /**
     * Unsubscribes each of the three subscribers that exists and is still active; the null checks
     * cover sections never requested.
     */
    private void cancelSubscription() {
        // 在退出activity后才触发的请求，取消订阅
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
        // A retained instance keeps its requests running, so results can reach a view that is
        // attached later.
        if (!retainInstance) {
            cancelSubscription();
        }
    }

    @Override
    public void attachView(HomeView view) {
        super.attachView(view);
    }

}
