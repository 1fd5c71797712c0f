/*
 * Connects a HairstyleDetailActivity to its inflated layout. The constructor looks up fifteen
 * views by id and assigns them to the activity's fields. It also wires five of them to the
 * activity's click handlers, and unbind reverses all of it. The two methods share target and the
 * five view fields, which exist only so unbind can detach the listeners it attached. Construction
 * comes first, and unbind may run only once; a second call finds target null and throws.
 */
package com.valmenix.meifabao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.liaoinstan.springview.widget.SpringView;
import com.valmenix.meifabao.R;

public class HairstyleDetailActivity_ViewBinding<T extends HairstyleDetailActivity> implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; it is null after unbind, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Holds a clickable view only so unbind can remove its listener; the other view fields below do
   * the same for the share, consult, appoint and back views.
   */
  private View view2131558559;

  private View view2131558563;

  private View view2131558566;

  private View view2131558569;

  private View view2131558556;

  /**
   * Each lookup requires the view to exist in source and, for typed lookups, to match the given
   * class. Otherwise the Finder fails with the quoted field and method description in its message.
   * Lookups run in the order written, so a failure leaves every later field unassigned.
   */
  public HairstyleDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.springView = finder.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.hairstyleDetailRecyclerView = finder.findRequiredViewAsType(source, R.id.hairstyle_detail_recyclerView, "field 'hairstyleDetailRecyclerView'", RecyclerView.class);
    target.hairstyleDetailLikeImageView = finder.findRequiredViewAsType(source, R.id.hairstyle_detail_like_imageView, "field 'hairstyleDetailLikeImageView'", ImageView.class);
    target.hairstyleDetailLikeCountTextView = finder.findRequiredViewAsType(source, R.id.hairstyle_detail_like_count_textView, "field 'hairstyleDetailLikeCountTextView'", TextView.class);
    // A view that also takes a click handler is fetched untyped, cast separately, kept in a view
    // field and given a listener; the listener calls into target, so it holds the activity until
    // unbind removes it.
    View view = finder.findRequiredView(source, R.id.hairstyle_detail_like_frameLayout, "field 'hairstyleDetailLikeFrameLayout' and method 'onLikeClicked'");
    target.hairstyleDetailLikeFrameLayout = finder.castView(view, R.id.hairstyle_detail_like_frameLayout, "field 'hairstyleDetailLikeFrameLayout'", FrameLayout.class);
    view2131558559 = view;
    // DebouncingOnClickListener drops a tap that arrives before it has re-enabled clicks on the
    // main thread, so a quick double tap calls onLikeClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.hairstyle_detail_share_relativeLayout, "field 'hairstyleDetailShareRelativeLayout' and method 'onShareClicked'");
    target.hairstyleDetailShareRelativeLayout = finder.castView(view, R.id.hairstyle_detail_share_relativeLayout, "field 'hairstyleDetailShareRelativeLayout'", RelativeLayout.class);
    view2131558563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.hairstyle_detail_consult_relativeLayout, "field 'hairstyleDetailConsultRelativeLayout' and method 'onConsultClicked'");
    target.hairstyleDetailConsultRelativeLayout = finder.castView(view, R.id.hairstyle_detail_consult_relativeLayout, "field 'hairstyleDetailConsultRelativeLayout'", RelativeLayout.class);
    view2131558566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConsultClicked();
      }
    });
    target.hairstyleDetailConsultImageView = finder.findRequiredViewAsType(source, R.id.hairstyle_detail_consult_imageView, "field 'hairstyleDetailConsultImageView'", ImageView.class);
    target.hairstyleDetailConsultTextView = finder.findRequiredViewAsType(source, R.id.hairstyle_detail_consult_textView, "field 'hairstyleDetailConsultTextView'", TextView.class);
    view = finder.findRequiredView(source, R.id.hairstyle_detail_appoint_button, "field 'hairstyleDetailAppointButton' and method 'onAppointClicked'");
    target.hairstyleDetailAppointButton = finder.castView(view, R.id.hairstyle_detail_appoint_button, "field 'hairstyleDetailAppointButton'", Button.class);
    view2131558569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAppointClicked();
      }
    });
    target.hairstyleDetailBottomLinearLayout = finder.findRequiredViewAsType(source, R.id.hairstyle_detail_bottom_linearLayout, "field 'hairstyleDetailBottomLinearLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.common_back_relativeLayout, "field 'commonBackRelativeLayout' and method 'onBackClicked'");
    target.commonBackRelativeLayout = finder.castView(view, R.id.common_back_relativeLayout, "field 'commonBackRelativeLayout'", RelativeLayout.class);
    view2131558556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.commonBackImageView = finder.findRequiredViewAsType(source, R.id.common_nav_back_imageView, "field 'commonBackImageView'", ImageView.class);
    target.hairstyleDetailTitleTextView = finder.findRequiredViewAsType(source, R.id.hairstyle_detail_title_textView, "field 'hairstyleDetailTitleTextView'", TextView.class);
    target.commonNavBarRelativeLayout = finder.findRequiredViewAsType(source, R.id.common_nav_bar_relativeLayout, "field 'commonNavBarRelativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; throwing here stops a second call from dereferencing
    // the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields lets the views be collected even if the activity object lives
    // on.
    target.springView = null;
    target.hairstyleDetailRecyclerView = null;
    target.hairstyleDetailLikeImageView = null;
    target.hairstyleDetailLikeCountTextView = null;
    target.hairstyleDetailLikeFrameLayout = null;
    target.hairstyleDetailShareRelativeLayout = null;
    target.hairstyleDetailConsultRelativeLayout = null;
    target.hairstyleDetailConsultImageView = null;
    target.hairstyleDetailConsultTextView = null;
    target.hairstyleDetailAppointButton = null;
    target.hairstyleDetailBottomLinearLayout = null;
    target.commonBackRelativeLayout = null;
    target.commonBackImageView = null;
    target.hairstyleDetailTitleTextView = null;
    target.commonNavBarRelativeLayout = null;

    // Each listener captures target, so one left on a view that outlives this binding would keep
    // calling into the activity.
    view2131558559.setOnClickListener(null);
    view2131558559 = null;
    view2131558563.setOnClickListener(null);
    view2131558563 = null;
    view2131558566.setOnClickListener(null);
    view2131558566 = null;
    view2131558569.setOnClickListener(null);
    view2131558569 = null;
    view2131558556.setOnClickListener(null);
    view2131558556 = null;

    // Cleared last; this null is what the guard above checks on a later call.
    this.target = null;
  }
}
