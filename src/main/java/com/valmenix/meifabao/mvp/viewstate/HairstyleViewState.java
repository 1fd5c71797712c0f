/*
 * Restorable view state for the hairstyle list screen. Saving puts nothing in the bundle,
 * restoring returns null, and apply makes no call on the view.
 */
package com.valmenix.meifabao.mvp.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valmenix.meifabao.mvp.view.HairstyleView;

public class HairstyleViewState implements RestorableViewState<HairstyleView>{
    @Override
    public void saveInstanceState(@NonNull Bundle out) {

    }

    @Override
    public RestorableViewState<HairstyleView> restoreInstanceState(Bundle in) {
        return null;
    }

    @Override
    public void apply(HairstyleView view, boolean retained) {

    }
}
