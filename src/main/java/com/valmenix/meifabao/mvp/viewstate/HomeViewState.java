/*
 * Restorable view state for the home screen. Saving stores nothing, restoring returns null, and
 * apply makes no call on the view.
 */
package com.valmenix.meifabao.mvp.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valmenix.meifabao.mvp.view.HomeView;

public class HomeViewState implements RestorableViewState<HomeView> {

    @Override
    public void saveInstanceState(@NonNull Bundle out) {

    }

    @Override
    public RestorableViewState<HomeView> restoreInstanceState(Bundle in) {
        return null;
    }

    @Override
    public void apply(HomeView view, boolean retained) {

    }
}
