/*
 * Sends the verification-code request and the login request through HttpMethods.getInstance() and
 * reports each outcome to the attached LoginView. Both calls first cancel whatever request is
 * still pending, so at most one of the two is in flight at a time. A successful login stores the
 * account's role and user ids in the private "app_pref" preferences. Detaching without retaining
 * the presenter cancels the pending request.
 */
package com.valmenix.meifabao.mvp.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.valmenix.meifabao.base.App;
import com.valmenix.meifabao.mvp.model.Account;
import com.valmenix.meifabao.mvp.view.LoginView;
import com.valmenix.meifabao.util.http.HttpMethods;

import rx.Subscriber;

public class LoginPresenter extends MvpBasePresenter<LoginView> {

    private Subscriber<Account> loginSubscriber;
    private Subscriber<String> securityCodeSubscriber;

    public void getSecurityCode(String mobile) {
        // A code request also cancels a pending login, and doLogin does the reverse, so a late
        // result from the older request never reaches the view.
        cancelSubscription();
        securityCodeSubscriber = new Subscriber<String>() {
            @Override
            public void onCompleted() {
                // Success is signalled on completion, not in onNext, and the string the server
                // returns is not read.
                if (isViewAttached()) {
                    getView().getCodeSuccessful();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    getView().showGetCodeError();
                }
            }

            @Override
            public void onNext(String s) {

            }
        };
        HttpMethods.getInstance().getSecurityCode(securityCodeSubscriber, mobile);
    }

    public void doLogin(String mobile, String code) {

        if (isViewAttached()) {
            getView().showLoading();
        }
        // Loading is shown before the old request is cancelled. A cancelled subscriber gets
        // neither onError nor onCompleted, so the view stays in the loading state until the new
        // request ends.
        cancelSubscription();

        loginSubscriber = new Subscriber<Account>() {
            @Override
            public void onCompleted() {
                if (isViewAttached()) {
                    getView().loginSuccessful();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    getView().showLoginError();
                }
            }

            @Override
            public void onNext(Account account) {
                // onNext runs before onCompleted, so role_id and user_id are in place before
                // loginSuccessful is called. apply() updates the in-memory values at once and
                // writes to disk in the background.
                SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences("app_pref", Context.MODE_PRIVATE);
                SharedPreferences.Editor e = sharedPreferences.edit();
                e.putInt("role_id", account.getRoleId());
                e.putInt("user_id", account.getUserId());
                e.apply();
            }
        };

        HttpMethods.getInstance().doLogin(loginSubscriber, mobile, code);
    }

    private void cancelSubscription() {
        // The isUnsubscribed checks skip subscribers that have already finished or been cancelled.
        // A null field means that request was never started.
        if (securityCodeSubscriber != null && !securityCodeSubscriber.isUnsubscribed()) {
            securityCodeSubscriber.unsubscribe();
        }
        if (loginSubscriber != null && !loginSubscriber.isUnsubscribed()) {
            loginSubscriber.unsubscribe();
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // When the instance is retained, for example across a configuration change, requests keep
        // running so their results can reach the view once it is attached again.
        if (!retainInstance) {
            cancelSubscription();
        }
    }

    @Override
    public void attachView(LoginView view) {
        super.attachView(view);
    }
}
