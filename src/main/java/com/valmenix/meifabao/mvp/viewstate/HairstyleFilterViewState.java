/*
 * Restorable view state for the hairstyle filter screen. Saving puts nothing in the bundle,
 * restoring returns null, and apply makes no call on the view.
 */
package com.valmenix.meifabao.mvp.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valmenix.meifabao.mvp.view.HairstyleFilterView;

public class HairstyleFilterViewState implements RestorableViewState<HairstyleFilterView> {
    @Override
    public void saveInstanceState(@NonNull Bundle out) {

    }

    @Override
    public RestorableViewState<HairstyleFilterView> restoreInstanceState(Bundle in) {
        return null;
    }

    @Override
    public void apply(HairstyleFilterView view, boolean retained) {

    }
}
