/*
 * Passes the view holder and its source to a new binding, which looks up and stores each view; the
 * returned Unbinder later clears them.
 */
package com.valmenix.meifabao.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HairstyleDetailAdapter$ViewHolder_ViewBinder implements ViewBinder<HairstyleDetailAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HairstyleDetailAdapter.ViewHolder target, Object source) {
    return new HairstyleDetailAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
