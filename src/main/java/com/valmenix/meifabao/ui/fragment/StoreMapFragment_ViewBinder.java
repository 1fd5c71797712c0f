/*
 * Implements ButterKnife's ViewBinder for StoreMapFragment. bind passes the finder, target and
 * source to a new StoreMapFragment_ViewBinding and returns it as the Unbinder.
 */
package com.valmenix.meifabao.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreMapFragment_ViewBinder implements ViewBinder<StoreMapFragment> {
  @Override
  public Unbinder bind(Finder finder, StoreMapFragment target, Object source) {
    return new StoreMapFragment_ViewBinding<>(target, finder, source);
  }
}
