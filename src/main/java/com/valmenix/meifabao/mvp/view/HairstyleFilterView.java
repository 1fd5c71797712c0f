/*
 * Callbacks for a hairstyle filter screen: either the loaded list of filters or an error.
 */
package com.valmenix.meifabao.mvp.view;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.valmenix.meifabao.mvp.model.HairstyleFilter;

import java.util.List;

public interface HairstyleFilterView extends MvpView {

    void showHairstyleFilters(List<HairstyleFilter> hairstyleFilters);
    void showError();
}
