/*
 * Lets ButterKnife bind a HairstyleAdapter.ViewHolder by creating a
 * HairstyleAdapter$ViewHolder_ViewBinding for the target and view.
 */
package com.valmenix.meifabao.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HairstyleAdapter$ViewHolder_ViewBinder implements ViewBinder<HairstyleAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HairstyleAdapter.ViewHolder target, Object source) {
    return new HairstyleAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
