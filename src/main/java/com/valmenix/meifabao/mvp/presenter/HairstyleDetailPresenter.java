/*
 * Loads a hairstyle's detail and its first comment page as two independent requests, and shows
 * both only once both have delivered. Each request has a completion flag; its onNext sets its own
 * flag and checks the other. Further comment pages, refreshes and comment submissions use their
 * own subscribers and update the view directly. Every result and error reaches the view only if
 * one is attached, and detaching without retaining the instance unsubscribes the detail and
 * comment-list subscribers.
 */
package com.valmenix.meifabao.mvp.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.valmenix.meifabao.mvp.model.HairstyleComment;
import com.valmenix.meifabao.mvp.model.HairstyleDetail;
import com.valmenix.meifabao.mvp.view.HairstyleDetailView;
import com.valmenix.meifabao.util.http.HttpMethods;

import java.util.List;

import rx.Subscriber;

public class HairstyleDetailPresenter extends MvpBasePresenter<HairstyleDetailView> {

    /**
     * Holds the latest detail until the comments also arrive, so the second callback can pass both
     * to showSuccess.
     */
    private HairstyleDetail hairstyleDetailBean;
    private List<HairstyleComment> hairstyleComments;
    /**
     * These two flags gate showSuccess, so whichever response arrives second triggers it. For
     * example, if comments arrive first, their flag is set but detail is not done and nothing is
     * shown; when the detail arrives both flags are true and showSuccess runs.
     */
    private boolean hairstyleDetailCompleted;
    private boolean hairstyleCommentCompleted;
    private Subscriber<HairstyleDetail> hairstyleDetailSubscriber;
    private Subscriber<List<HairstyleComment>> hairstyleCommentSubscriber;
    private Subscriber<String> hairstyleSubmitCommentSubscriber;
    private Subscriber<List<HairstyleComment>> hairstyleRefreshCommentsSubscriber;

    public void getHairstyleDetail(int photoId, int customerId) {
        // Cleared before the request, so the combined display waits for this new detail response
        // rather than a previous one.
        hairstyleDetailCompleted = false;
        hairstyleDetailSubscriber = new Subscriber<HairstyleDetail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // If this request fails, its flag stays false, so the comments callback never
                // calls showSuccess for this load.
                if (isViewAttached()) getView().showError();
            }

            @Override
            public void onNext(HairstyleDetail hairstyleDetail) {
                hairstyleDetailCompleted = true;
                hairstyleDetailBean = hairstyleDetail;
                // Shows both only if the comments already arrived; otherwise the comments callback
                // does it when they come.
                if (hairstyleCommentCompleted && isViewAttached()) getView().showSuccess(hairstyleDetailBean, hairstyleComments);
            }
        };
        HttpMethods.getInstance().getHairstyleDetail(hairstyleDetailSubscriber, photoId, customerId);
    }

    public void getHairstyleComments(int photoId, int page, int rows, final boolean isMore) {
        hairstyleCommentCompleted = false;
        hairstyleCommentSubscriber = new Subscriber<List<HairstyleComment>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) getView().showError();
            }

            @Override
            public void onNext(List<HairstyleComment> hairstyleCommentList) {
                hairstyleCommentCompleted = true;
                hairstyleComments = hairstyleCommentList;
                // A first page (isMore false) joins the combined display. A later page is appended
                // through loadMoreComments on its own, without waiting for the detail.
                if (!isMore) {
                    if (hairstyleDetailCompleted && isViewAttached())
                        getView().showSuccess(hairstyleDetailBean, hairstyleComments);
                } else if (isViewAttached()) {
                    getView().loadMoreComments(hairstyleCommentList);
                }
            }
        };
        HttpMethods.getInstance().getHairstyleComments(hairstyleCommentSubscriber, photoId, page, rows);
    }

    public void submitHairstyleComment(int photoId, int userId, int roleId, String content) {
        // Each call replaces this field with a new subscriber for the submission request.
        hairstyleSubmitCommentSubscriber = new Subscriber<String>() {
            @Override
            public void onCompleted() {
                // Success is signalled from onCompleted; onNext does nothing with the String it
                // receives.
                if (isViewAttached()) getView().submitCommentSuccess();
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) getView().showError();
            }

            @Override
            public void onNext(String s) {

            }
        };
        HttpMethods.getInstance().submitHairstyleComment(hairstyleSubmitCommentSubscriber, photoId, userId, roleId, content);
    }

    /**
     * Reloads a comment page through its own subscriber. It leaves the completion flags untouched
     * and sends the page to refreshComments instead of the combined display.
     */
    public void refreshComments(int photoId, int page, int rows) {
        hairstyleRefreshCommentsSubscriber = new Subscriber<List<HairstyleComment>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) getView().showError();
            }

            @Override
            public void onNext(List<HairstyleComment> hairstyleCommentList) {
                if (isViewAttached()) getView().refreshComments(hairstyleCommentList);
            }
        };
        HttpMethods.getInstance().getHairstyleComments(hairstyleRefreshCommentsSubscriber, photoId, page, rows);
    }

    /**
     * Unsubscribes the detail and comment-list subscribers if they exist and are still active; the
     * null checks cover loads never started.
     */
    private void cancelSubscription() {
        if (hairstyleDetailSubscriber != null && !hairstyleDetailSubscriber.isUnsubscribed()) {
            hairstyleDetailSubscriber.unsubscribe();
        }
        if (hairstyleCommentSubscriber != null && !hairstyleCommentSubscriber.isUnsubscribed()) {
            hairstyleCommentSubscriber.unsubscribe();
        }
    }

    @Override
    public void attachView(HairstyleDetailView view) {
        super.attachView(view);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // When the instance is retained, the requests keep running, and later results go to
        // whichever view is attached when they arrive.
        if (!retainInstance) {
            cancelSubscription();
        }
    }


}
