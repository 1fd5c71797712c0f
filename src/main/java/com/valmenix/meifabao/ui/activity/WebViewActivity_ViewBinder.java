/*
 * Lets ButterKnife bind a WebViewActivity: bind creates a WebViewActivity_ViewBinding, which fills
 * the fields and is returned as the Unbinder.
 */
package com.valmenix.meifabao.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebViewActivity_ViewBinder implements ViewBinder<WebViewActivity> {
  @Override
  public Unbinder bind(Finder finder, WebViewActivity target, Object source) {
    return new WebViewActivity_ViewBinding<>(target, finder, source);
  }
}
