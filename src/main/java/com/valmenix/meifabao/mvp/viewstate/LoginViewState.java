/*
 * Remembers which of four login screens was last shown and replays it on the view. There are no
 * bundle methods, so the state lives only in this object.
 */
package com.valmenix.meifabao.mvp.viewstate;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.valmenix.meifabao.mvp.view.LoginView;

public class LoginViewState implements ViewState<LoginView> {
    final int STATE_SHOW_LOGIN_FORM = 0;
    final int STATE_SHOW_LOADING = 1;
    final int STATE_SHOW_GET_CODE_ERROR = 2;
    final int STATE_SHOW_LOGIN_ERROR = 3;

    /**
     * A new state shows the login form. The setters are the only writers, so state always holds
     * one of the four constants.
     */
    int state = STATE_SHOW_LOGIN_FORM;

    @Override
    public void apply(LoginView view, boolean retained) {
        // Each constant maps to exactly one view call. The code-sent and login-succeeded outcomes
        // have no state here, so they are never replayed.
        switch (state) {
            case STATE_SHOW_LOGIN_FORM:
                view.showLoginForm();
                break;
            case STATE_SHOW_LOADING:
                view.showLoading();
                break;
            case STATE_SHOW_GET_CODE_ERROR:
                view.showGetCodeError();
                break;
            case STATE_SHOW_LOGIN_ERROR:
                view.showLoginError();
                break;
        }
    }

    public void setShowLoginForm() {
        state = STATE_SHOW_LOGIN_FORM;
    }
    public void setGetCodeError() {
        state = STATE_SHOW_GET_CODE_ERROR;
    }
    public void setLoginError() {
        state = STATE_SHOW_LOGIN_ERROR;
    }
    public void setShowLoading() {
        state = STATE_SHOW_LOADING;
    }
}
