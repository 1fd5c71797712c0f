/*
 * Binds MainActivity's bottom navigation bar and view pager fields to views looked up under the
 * given source. The lookup throws if either view is missing or has another type. unbind clears
 * both fields and then drops the target.
 */
package com.valmenix.meifabao;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.valmenix.meifabao.view.CustomViewPager;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBottomNavigationBar = finder.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'mBottomNavigationBar'", BottomNavigationBar.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end of unbind, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBottomNavigationBar = null;
    target.mViewPager = null;

    this.target = null;
  }
}
