/*
 * Butter Knife's entry point for HairstyleFilterFragment: bind creates a
 * HairstyleFilterFragment_ViewBinding, which does the lookups and click wiring and is returned as
 * the Unbinder.
 */
package com.valmenix.meifabao.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings({"unchecked", "WeakerAccess"})
public final class HairstyleFilterFragment_ViewBinder implements ViewBinder<HairstyleFilterFragment> {
  @Override
  public Unbinder bind(Finder finder, HairstyleFilterFragment target, Object source) {
    return new HairstyleFilterFragment_ViewBinding<>(target, finder, source);
  }
}
