/*
 * Restorable view state for the store booking screen. Saving stores nothing, restoring returns
 * null, and apply makes no call on the view.
 */
package com.valmenix.meifabao.mvp.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valmenix.meifabao.mvp.view.StoreBookingView;

public class StoreBookingViewState implements RestorableViewState<StoreBookingView>{

    @Override
    public void saveInstanceState(@NonNull Bundle out) {

    }

    @Override
    public RestorableViewState<StoreBookingView> restoreInstanceState(Bundle in) {
        return null;
    }

    @Override
    public void apply(StoreBookingView view, boolean retained) {

    }
}
