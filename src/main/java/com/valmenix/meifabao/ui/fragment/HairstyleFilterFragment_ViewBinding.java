/*
 * Binds HairstyleFilterFragment's views and click methods. The constructor finds the recycler view
 * and both buttons in source, fails if any id is absent, and sets debounced listeners that call
 * onResetButtonClicked and onSubmitButtonClicked. unbind undoes this by nulling the fields and
 * detaching the listeners, and it can run only once.
 */
package com.valmenix.meifabao.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.valmenix.meifabao.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class HairstyleFilterFragment_ViewBinding<T extends HairstyleFilterFragment> implements Unbinder {
  protected T target;

  /**
   * The reset button is kept so that unbind can detach its listener.
   */
  private View view2131558669;

  private View view2131558670;

  public HairstyleFilterFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.hairstyleFilterRecyclerView = finder.findRequiredViewAsType(source, R.id.hairstyle_filter_recyclerView, "field 'hairstyleFilterRecyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.hairstyle_filter_reset_button, "field 'hairstyleFilterResetButton' and method 'onResetButtonClicked'");
    target.hairstyleFilterResetButton = finder.castView(view, R.id.hairstyle_filter_reset_button, "field 'hairstyleFilterResetButton'", Button.class);
    view2131558669 = view;
    // Debouncing keeps a burst of rapid taps from running the handler repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.hairstyle_filter_submit_button, "field 'hairstyleFilterSubmitButton' and method 'onSubmitButtonClicked'");
    target.hairstyleFilterSubmitButton = finder.castView(view, R.id.hairstyle_filter_submit_button, "field 'hairstyleFilterSubmitButton'", Button.class);
    view2131558670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the fragment from holding views once its view hierarchy is gone.
    target.hairstyleFilterRecyclerView = null;
    target.hairstyleFilterResetButton = null;
    target.hairstyleFilterSubmitButton = null;

    view2131558669.setOnClickListener(null);
    view2131558669 = null;
    view2131558670.setOnClickListener(null);
    view2131558670 = null;

    this.target = null;
  }
}
