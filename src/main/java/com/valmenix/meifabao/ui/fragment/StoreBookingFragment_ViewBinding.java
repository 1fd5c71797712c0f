/*
 * Binds a StoreBookingFragment to its views. The constructor finds six required views by id, casts
 * each one to its field type and stores it on the target. It also hooks debounced clicks on the
 * search image to onSearchClicked and on the store-map text to onCancelClicked. unbind undoes all
 * of this and may run only once for each binding.
 */
package com.valmenix.meifabao.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.valmenix.meifabao.R;

public class StoreBookingFragment_ViewBinding<T extends StoreBookingFragment> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's field so that unbind can still reach the view and remove its
   * listener.
   */
  private View searchImageViewRef;

  private View storeMapTextViewRef;

  public StoreBookingFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.webView = finder.findRequiredViewAsType(source, R.id.web_webview_web, "field 'webView'", BridgeWebView.class);
    target.mainView = finder.findRequiredViewAsType(source, R.id.layout_webview_main, "field 'mainView'", RelativeLayout.class);
    target.appointTitle = finder.findRequiredViewAsType(source, R.id.web_fragment_appoint_title, "field 'appointTitle'", RelativeLayout.class);
    // The string names both the field and the method for the error raised when source has no view
    // with this id.
    View view = finder.findRequiredView(source, R.id.search_imageView, "field 'searchImageView' and method 'onSearchClicked'");
    target.searchImageView = finder.castView(view, R.id.search_imageView, "field 'searchImageView'", ImageView.class);
    searchImageViewRef = view;
    // The debouncing listener drops further clicks until its posted reset runs, so a quick double
    // tap calls onSearchClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.store_map_textView, "field 'storeMapTextView' and method 'onCancelClicked'");
    target.storeMapTextView = finder.castView(view, R.id.store_map_textView, "field 'storeMapTextView'", TextView.class);
    storeMapTextViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    target.meTitle = finder.findRequiredViewAsType(source, R.id.web_fragment_me_title, "field 'meTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here, before it touches any cleared
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.mainView = null;
    target.appointTitle = null;
    target.searchImageView = null;
    target.storeMapTextView = null;
    target.meTitle = null;

    // Removing the listeners releases their hold on the target, whose fields were set to null just
    // above.
    searchImageViewRef.setOnClickListener(null);
    searchImageViewRef = null;
    storeMapTextViewRef.setOnClickListener(null);
    storeMapTextViewRef = null;

    this.target = null;
  }
}
