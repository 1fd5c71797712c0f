/*
 * Callbacks for the store booking screen. StoreBookingPresenter calls only showError.
 */
package com.valmenix.meifabao.mvp.view;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface StoreBookingView extends MvpView {
    void loadUrl();
    void loadMap();
    void showError();
}
