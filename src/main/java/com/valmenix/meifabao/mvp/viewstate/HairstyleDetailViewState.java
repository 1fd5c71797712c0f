/*
 * Restorable view state for the hairstyle detail screen. Saving writes nothing to the bundle,
 * restoring returns null, and applying leaves the view unchanged.
 */
package com.valmenix.meifabao.mvp.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valmenix.meifabao.mvp.view.HairstyleDetailView;

public class HairstyleDetailViewState implements RestorableViewState<HairstyleDetailView>{
    @Override
    public void saveInstanceState(@NonNull Bundle out) {

    }

    @Override
    public RestorableViewState<HairstyleDetailView> restoreInstanceState(Bundle in) {
        return null;
    }

    @Override
    public void apply(HairstyleDetailView view, boolean retained) {

    }
}
