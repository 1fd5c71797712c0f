/*
 * Creates a PhotoDetailFragment_ViewBinding that binds the given fragment's views from the given
 * source.
 */
package com.valmenix.meifabao.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhotoDetailFragment_ViewBinder implements ViewBinder<PhotoDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, PhotoDetailFragment target, Object source) {
    return new PhotoDetailFragment_ViewBinding<>(target, finder, source);
  }
}
