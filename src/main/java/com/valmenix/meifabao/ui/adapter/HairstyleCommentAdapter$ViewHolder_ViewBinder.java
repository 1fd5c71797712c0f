/*
 * Gives ButterKnife a factory for comment view holders: bind returns a binding object that fills
 * the holder's four view fields from source.
 */
package com.valmenix.meifabao.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HairstyleCommentAdapter$ViewHolder_ViewBinder implements ViewBinder<HairstyleCommentAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, HairstyleCommentAdapter.ViewHolder target,
      Object source) {
    return new HairstyleCommentAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
