/*
 * Callbacks driven by LoginPresenter and LoginViewState: login form, loading, code-request outcome
 * and login outcome.
 */
package com.valmenix.meifabao.mvp.view;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface LoginView extends MvpView {

    void showLoginForm();
    void showLoading();

    void getCodeSuccessful();
    void showGetCodeError();

    void loginSuccessful();
    void showLoginError();
}
