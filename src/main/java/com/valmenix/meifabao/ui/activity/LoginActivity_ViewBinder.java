/*
 * Hands ButterKnife a factory that builds a LoginActivity_ViewBinding for a target and returns it
 * as the Unbinder that undoes it.
 */
package com.valmenix.meifabao.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {
  @Override
  public Unbinder bind(Finder finder, LoginActivity target, Object source) {
    return new LoginActivity_ViewBinding<>(target, finder, source);
  }
}
