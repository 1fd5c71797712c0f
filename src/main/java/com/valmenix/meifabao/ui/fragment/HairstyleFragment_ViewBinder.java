/*
 * Hands back a HairstyleFragment_ViewBinding for the target fragment, which binds its views and
 * serves as the Unbinder.
 */
package com.valmenix.meifabao.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HairstyleFragment_ViewBinder implements ViewBinder<HairstyleFragment> {

    @Override
    public Unbinder bind(Finder finder, HairstyleFragment target, Object source) {
        return new HairstyleFragment_ViewBinding<>(target, finder, source);

    }

}
