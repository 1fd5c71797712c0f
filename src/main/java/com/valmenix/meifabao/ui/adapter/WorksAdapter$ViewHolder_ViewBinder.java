/*
 * Gives ButterKnife a factory for WorksAdapter.ViewHolder: bind builds the binding that fills the
 * holder's view fields and returns it as the Unbinder.
 */
package com.valmenix.meifabao.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorksAdapter$ViewHolder_ViewBinder implements ViewBinder<WorksAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, WorksAdapter.ViewHolder target, Object source) {
    return new WorksAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
