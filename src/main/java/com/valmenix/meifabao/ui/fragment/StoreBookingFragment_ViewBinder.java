/*
 * Creates a StoreBookingFragment_ViewBinding that binds the given StoreBookingFragment's views
 * from the given source.
 */
package com.valmenix.meifabao.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreBookingFragment_ViewBinder implements ViewBinder<StoreBookingFragment> {
  @Override
  public Unbinder bind(Finder finder, StoreBookingFragment target, Object source) {
    return new StoreBookingFragment_ViewBinding<>(target, finder, source);
  }
}
