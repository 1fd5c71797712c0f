/*
 * Links Butter Knife to the activity: bind passes the target, finder and source to
 * HairstyleDetailActivity_ViewBinding and returns it as the Unbinder.
 */
package com.valmenix.meifabao.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HairstyleDetailActivity_ViewBinder implements ViewBinder<HairstyleDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, HairstyleDetailActivity target, Object source) {
    return new HairstyleDetailActivity_ViewBinding<>(target, finder, source);
  }
}
