/*
 * Butter Knife entry point for PublishActivity: bind passes the target, finder and source to a new
 * PublishActivity_ViewBinding.
 */
package com.valmenix.meifabao.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublishActivity_ViewBinder implements ViewBinder<PublishActivity> {
  @Override public Unbinder bind(Finder finder, PublishActivity target, Object source) {
    return new PublishActivity_ViewBinding<>(target, finder, source);
  }
}
