/*
 * Binds six views of the search screen to fields of the given activity and wires four of them to
 * its click handlers, then undoes this in unbind. The constructor looks each view up by id through
 * the Finder and casts it to the field's type. For each clickable view it also keeps the view in a
 * private field, so unbind can remove the listener later. Clicks reach the activity through
 * DebouncingOnClickListener, which filters repeated taps before calling doClick. Call unbind at
 * most once, after the constructor: the second call finds target null and throws.
 */
package com.valmenix.meifabao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.valmenix.meifabao.R;
import com.valmenix.meifabao.view.ClearAutoCompleteText;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * This and the three view fields below are kept only so unbind can detach the listeners set on
   * the four clickable views.
   */
  private View view2131558604;

  private View view2131558605;

  private View view2131558607;

  private View view2131558610;

  /**
   * target is final so the anonymous click listeners can capture it and call the activity's
   * handler methods.
   */
  public SearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source, and the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.search_store_TextView, "field 'searchStoreTextView' and method 'onSearchStoreClicked'");
    target.searchStoreTextView = finder.castView(view, R.id.search_store_TextView, "field 'searchStoreTextView'", TextView.class);
    view2131558604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchStoreClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.search_stylist_TextView, "field 'searchStylistTextView' and method 'onSearchStylistClicked'");
    target.searchStylistTextView = finder.castView(view, R.id.search_stylist_TextView, "field 'searchStylistTextView'", TextView.class);
    view2131558605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchStylistClicked();
      }
    });
    // This view has no click handler, so it is assigned directly and not kept for unbind.
    target.searchContentEditText = finder.findRequiredViewAsType(source, R.id.search_content_editText, "field 'searchContentEditText'", ClearAutoCompleteText.class);
    view = finder.findRequiredView(source, R.id.search_cancel_textView, "field 'searchCancelTextView' and method 'onCancelClicked'");
    target.searchCancelTextView = finder.castView(view, R.id.search_cancel_textView, "field 'searchCancelTextView'", TextView.class);
    view2131558607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    target.searchHistoryRecyclerView = finder.findRequiredViewAsType(source, R.id.search_history_recyclerView, "field 'searchHistoryRecyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.search_history_clear_textView, "field 'searchHistoryClearTextView' and method 'onClearSearchHistoryClicked'");
    target.searchHistoryClearTextView = finder.castView(view, R.id.search_history_clear_textView, "field 'searchHistoryClearTextView'", TextView.class);
    view2131558610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearSearchHistoryClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call, or one after the bindings are cleared, stops here instead of failing
    // on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchStoreTextView = null;
    target.searchStylistTextView = null;
    target.searchContentEditText = null;
    target.searchCancelTextView = null;
    target.searchHistoryRecyclerView = null;
    target.searchHistoryClearTextView = null;

    // Each listener captured target, so removing it drops the view's path back to the activity.
    // The view field is then nulled as well.
    view2131558604.setOnClickListener(null);
    view2131558604 = null;
    view2131558605.setOnClickListener(null);
    view2131558605 = null;
    view2131558607.setOnClickListener(null);
    view2131558607 = null;
    view2131558610.setOnClickListener(null);
    view2131558610 = null;

    // Clearing target last marks the bindings as cleared for the guard above.
    this.target = null;
  }
}
