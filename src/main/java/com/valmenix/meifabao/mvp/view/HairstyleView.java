/*
 * Callbacks for a hairstyle list. showHairstyles delivers a list, loadMore delivers a further
 * list, and showError reports a failure.
 */
package com.valmenix.meifabao.mvp.view;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.valmenix.meifabao.mvp.model.Hairstyle;

import java.util.List;

public interface HairstyleView extends MvpView {

    void showHairstyles(List<Hairstyle> hairstyles);

    void showError();

    void loadMore(List<Hairstyle> hairstyles);
}
