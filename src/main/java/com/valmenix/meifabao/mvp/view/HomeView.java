/*
 * Callbacks for the home screen. One call delivers the ads, fashionistas and works together,
 * loadMore passes further works, and showError reports a failed load.
 */
package com.valmenix.meifabao.mvp.view;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.valmenix.meifabao.mvp.model.Fashionista;
import com.valmenix.meifabao.mvp.model.HomeAd;
import com.valmenix.meifabao.mvp.model.Works;

import java.util.List;

public interface HomeView extends MvpView {

    void showSuccess(List<HomeAd> homeAdList, List<Fashionista> fashionistasList, List<Works> worksList);

    void showError();

    void loadMore(List<Works> worksList);
}
