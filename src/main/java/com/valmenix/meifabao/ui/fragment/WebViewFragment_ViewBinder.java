/*
 * Implements ButterKnife's ViewBinder for WebViewFragment. bind builds a
 * WebViewFragment_ViewBinding from the finder, target and source and returns it as the Unbinder.
 */
package com.valmenix.meifabao.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebViewFragment_ViewBinder implements ViewBinder<WebViewFragment> {
  @Override
  public Unbinder bind(Finder finder, WebViewFragment target, Object source) {
    return new WebViewFragment_ViewBinding<>(target, finder, source);
  }
}
