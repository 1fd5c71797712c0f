/*
 * Connects a LoginActivity to its layout. The constructor assigns seven views to the activity's
 * fields and routes clicks on the code-request link to onGetSecurityCodeClicked. unbind clears
 * those fields and detaches that listener. Both methods share target and view2131558581, and
 * unbind may run only once, after construction.
 */
package com.valmenix.meifabao.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.tallatia.ui.processbutton.iml.ActionProcessButton;
import com.valmenix.meifabao.R;
import com.valmenix.meifabao.view.ClearAutoCompleteText;
import com.valmenix.meifabao.view.ClearEditText;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View view2131558581;

  /**
   * Every view must exist in source and match its class, or the Finder fails with the quoted
   * description; lookups run in the order written, so a failure leaves later fields unset.
   */
  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.loginMobileEditView = finder.findRequiredViewAsType(source, R.id.login_mobile_editView, "field 'loginMobileEditView'", ClearAutoCompleteText.class);
    target.loginMobileRelativeLayout = finder.findRequiredViewAsType(source, R.id.login_mobile_relativeLayout, "field 'loginMobileRelativeLayout'", RelativeLayout.class);
    target.loginSecurityCodeEditView = finder.findRequiredViewAsType(source, R.id.login_security_code_editView, "field 'loginSecurityCodeEditView'", ClearEditText.class);
    View view = finder.findRequiredView(source, R.id.login_get_security_code_textView, "field 'loginGetSecurityCodeTextView' and method 'onGetSecurityCodeClicked'");
    target.loginGetSecurityCodeTextView = finder.castView(view, R.id.login_get_security_code_textView, "field 'loginGetSecurityCodeTextView'", TextView.class);
    // Kept only so unbind can remove the listener, whose callback holds target.
    view2131558581 = view;
    // Debouncing drops a tap that arrives before clicks are re-enabled on the main thread, so a
    // quick double tap sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetSecurityCodeClicked();
      }
    });
    target.loginSecurityCodeRelativeLayout = finder.findRequiredViewAsType(source, R.id.login_security_code_relativeLayout, "field 'loginSecurityCodeRelativeLayout'", RelativeLayout.class);
    target.loginSignInButton = finder.findRequiredViewAsType(source, R.id.login_sign_in_button, "field 'loginSignInButton'", ActionProcessButton.class);
    target.loginErrorView = finder.findRequiredViewAsType(source, R.id.login_errorView, "field 'loginErrorView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching the
    // nulled view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loginMobileEditView = null;
    target.loginMobileRelativeLayout = null;
    target.loginSecurityCodeEditView = null;
    target.loginGetSecurityCodeTextView = null;
    target.loginSecurityCodeRelativeLayout = null;
    target.loginSignInButton = null;
    target.loginErrorView = null;

    view2131558581.setOnClickListener(null);
    view2131558581 = null;

    this.target = null;
  }
}
