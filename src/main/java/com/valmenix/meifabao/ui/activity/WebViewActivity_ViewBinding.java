/*
 * Fills seven view fields of a WebViewActivity in the constructor: the common title bar parts, the
 * title layout and the bridge web view. unbind nulls them again. Each lookup goes through
 * findRequiredView or findRequiredViewAsType, so a missing id stops binding. No listeners are set,
 * so unbind only clears fields and the target.
 */
package com.valmenix.meifabao.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.valmenix.meifabao.R;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  public WebViewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.leftView = finder.findRequiredViewAsType(source, R.id.image_commontitle_left, "field 'leftView'", ImageView.class);
    target.rightView = finder.findRequiredViewAsType(source, R.id.txt_commontitle_right, "field 'rightView'", TextView.class);
    target.titleView = finder.findRequiredViewAsType(source, R.id.txt_commontitle_title, "field 'titleView'", TextView.class);
    target.iconView = finder.findRequiredViewAsType(source, R.id.image_commontitle_icon, "field 'iconView'", ImageView.class);
    // rightLayoutView and titleLayout are plain View fields, so no cast is needed here.
    target.rightLayoutView = finder.findRequiredView(source, R.id.layout_commontitle_right, "field 'rightLayoutView'");
    target.webView = finder.findRequiredViewAsType(source, R.id.web_webview_web, "field 'webView'", BridgeWebView.class);
    target.titleLayout = finder.findRequiredView(source, R.id.layout_webview_title, "field 'titleLayout'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftView = null;
    target.rightView = null;
    target.titleView = null;
    target.iconView = null;
    target.rightLayoutView = null;
    target.webView = null;
    target.titleLayout = null;

    this.target = null;
  }
}
