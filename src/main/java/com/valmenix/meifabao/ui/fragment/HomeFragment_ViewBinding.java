/*
 * Binds HomeFragment's views. The constructor finds each required view in the source, stores it in
 * the fragment's field, and attaches click listeners to the search, pay-code and city views that
 * call the fragment's matching handlers. Those three views are also kept here so unbind can remove
 * their listeners later. unbind nulls every field it set and may be called only once.
 */
package com.valmenix.meifabao.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.liaoinstan.springview.widget.SpringView;
import com.valmenix.meifabao.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Search image view, kept so unbind can clear its click listener.
   */
  private View view2131558676;

  /**
   * Pay-code image view, kept so unbind can clear its click listener.
   */
  private View view2131558675;

  /**
   * City layout, kept so unbind can clear its click listener.
   */
  private View view2131558672;

  public HomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required view that is missing from the source, or that has the wrong type, makes the
    // binding fail here instead of leaving the field null.
    target.springView = finder.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.homeRecyclerView = finder.findRequiredViewAsType(source, R.id.home_recyclerView, "field 'homeRecyclerView'", RecyclerView.class);
    target.homeNavCityTextView = finder.findRequiredViewAsType(source, R.id.home_nav_city_textView, "field 'homeNavCityTextView'", TextView.class);
    target.homeNavDownImageView = finder.findRequiredViewAsType(source, R.id.home_nav_down_imageView, "field 'homeNavDownImageView'", ImageView.class);
    view = finder.findRequiredView(source, R.id.home_nav_search_imageView, "field 'homeNavSearchImageView' and method 'onSearchClicked'");
    target.homeNavSearchImageView = finder.castView(view, R.id.home_nav_search_imageView, "field 'homeNavSearchImageView'", ImageView.class);
    view2131558676 = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not open two
    // activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.home_nav_pay_code_imageView, "field 'homeNavPayCodeImageView' and method 'onPayCodeClicked'");
    target.homeNavPayCodeImageView = finder.castView(view, R.id.home_nav_pay_code_imageView, "field 'homeNavPayCodeImageView'", ImageView.class);
    view2131558675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayCodeClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.home_nav_city_relativeLayout, "field 'homeNavCityRelativeLayout' and method 'onCityClicked'");
    target.homeNavCityRelativeLayout = finder.castView(view, R.id.home_nav_city_relativeLayout, "field 'homeNavCityRelativeLayout'", RelativeLayout.class);
    view2131558672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCityClicked();
      }
    });
    target.commonNavBarRelativeLayout = finder.findRequiredViewAsType(source, R.id.common_nav_bar_relativeLayout, "field 'commonNavBarRelativeLayout'", RelativeLayout.class);
  }

  /**
   * Clears the view fields and listeners, so neither the fragment nor the listeners, which capture
   * target, keep references once the views are gone.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.springView = null;
    target.homeRecyclerView = null;
    target.homeNavCityTextView = null;
    target.homeNavDownImageView = null;
    target.homeNavSearchImageView = null;
    target.homeNavPayCodeImageView = null;
    target.homeNavCityRelativeLayout = null;
    target.commonNavBarRelativeLayout = null;

    view2131558676.setOnClickListener(null);
    view2131558676 = null;
    view2131558675.setOnClickListener(null);
    view2131558675 = null;
    view2131558672.setOnClickListener(null);
    view2131558672 = null;

    this.target = null;
  }
}
