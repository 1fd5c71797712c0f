/*
 * Runs the phone login screen, where the user requests a code for an 11-character mobile number,
 * types it and signs in. LoginPresenter does the requests and answers through the LoginView
 * methods. A code request starts a 60-second TimeCount that locks the request link until it ends
 * or a get-code error cancels it. showLoading, showLoginError and showGetCodeError record their
 * state in LoginViewState before changing the views, so the base class can replay them after
 * recreation. On success the login flag is saved, a waiting page callback is answered, and
 * MainActivity replaces this screen.
 */
package com.valmenix.meifabao.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.tallatia.ui.processbutton.iml.ActionProcessButton;
import com.valmenix.meifabao.Constants;
import com.valmenix.meifabao.MainActivity;
import com.valmenix.meifabao.R;
import com.valmenix.meifabao.base.App;
import com.valmenix.meifabao.base.BaseViewStateActivity;
import com.valmenix.meifabao.mvp.entity.JSRequest;
import com.valmenix.meifabao.mvp.presenter.LoginPresenter;
import com.valmenix.meifabao.mvp.view.LoginView;
import com.valmenix.meifabao.mvp.viewstate.LoginViewState;
import com.valmenix.meifabao.util.ActivityManager;
import com.valmenix.meifabao.util.GsonUtils;
import com.valmenix.meifabao.view.ClearAutoCompleteText;
import com.valmenix.meifabao.view.ClearEditText;
import com.valmenix.meifabao.view.WVJBWebViewClient;

import java.lang.ref.WeakReference;

/**
 * A login screen that offers login via mobile/security code.
 */
public class LoginActivity extends BaseViewStateActivity<LoginView, LoginPresenter> implements LoginView {

    /**
     * LoginActivity_ViewBinding assigns these fields directly, which is why they are not private.
     */
    @BindView(R.id.login_mobile_editView)
    ClearAutoCompleteText loginMobileEditView;

    @BindView(R.id.login_mobile_relativeLayout)
    RelativeLayout loginMobileRelativeLayout;

    @BindView(R.id.login_security_code_editView)
    ClearEditText loginSecurityCodeEditView;

    @BindView(R.id.login_get_security_code_textView)
    TextView loginGetSecurityCodeTextView;

    @BindView(R.id.login_security_code_relativeLayout)
    RelativeLayout loginSecurityCodeRelativeLayout;

    @BindView(R.id.login_sign_in_button)
    ActionProcessButton loginSignInButton;

    @BindView(R.id.login_errorView)
    TextView loginErrorView;

    /**
     * Shared by the code request, which starts it, and by showGetCodeError and onDestroy, which
     * stop it early with cancel().
     */
    private TimeCount timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // The WeakReference lets ActivityManager reach this screen for AppExit without keeping it
        // from being collected.
        ActivityManager.getInstance().addActivity(new WeakReference<>(this));

        // set get security code text view state
        timeCount = new TimeCount(60000, 1000);

        // init button
        loginSignInButton.setMode(ActionProcessButton.Mode.ENDLESS);
        // Sign-in is wired through the button's normal-state listener instead of @OnClick, which
        // is why onLoginSignInClicked carries no annotation.
        loginSignInButton.setOnClickNormalState(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLoginSignInClicked();
            }
        }).build();

        // Asks the base class to keep this screen's presenter and view state across configuration
        // changes.
        setRetainInstance(true);
    }

    /**
     * Called when get security code button clicked
     */
    @OnClick(R.id.login_get_security_code_textView)
    public void onGetSecurityCodeClicked() {
        String mobile = loginMobileEditView.getText().toString();

        // Only the length is checked, not that the characters are digits: "1380013800" (10
        // characters) shakes the mobile row, while any 11-character text is sent.
        if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
            Animation shake = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.shake);
            loginMobileRelativeLayout.startAnimation(shake);
        } else {
            // The countdown starts as soon as the request is sent, before any reply;
            // showGetCodeError cancels it if the request fails.
            presenter.getSecurityCode(mobile);
            loginErrorView.setVisibility(View.GONE);
            timeCount.start();
        }
    }

    /**
     * Called when sign in button clicked
     */
    public void onLoginSignInClicked() {
        // Reset errors.
        loginMobileRelativeLayout.clearAnimation();
        loginSecurityCodeRelativeLayout.clearAnimation();

        String mobile = loginMobileEditView.getText().toString();
        String securityCode = loginSecurityCodeEditView.getText().toString();

        // The number is checked first, so an empty code field is flagged only once the number has
        // 11 characters; doLogin runs only when both checks pass.
        if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
            Animation shake = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.shake);
            loginMobileRelativeLayout.startAnimation(shake);
        } else {
            if (TextUtils.isEmpty(securityCode)) {
                Animation shake = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.shake);
                loginSecurityCodeRelativeLayout.startAnimation(shake);
            } else {
                presenter.doLogin(mobile, securityCode);
            }
        }
    }

    @NonNull
    @Override
    public ViewState<LoginView> createViewState() {
        // Must stay a LoginViewState, because showLoading, showLoginError and showGetCodeError
        // cast viewState to that type.
        return new LoginViewState();
    }

    /**
     * Left empty, so a first start with no saved state shows the form as the layout inflated it.
     */
    @Override
    public void onNewViewStateInstance() {

    }

    @NonNull
    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void showLoginForm() {

    }

    @Override
    public void showGetCodeError() {
        // Recording the state first lets the view state call this method again after recreation to
        // restore the error.
        LoginViewState vs = (LoginViewState) viewState;
        vs.setGetCodeError();

        // Cancelling the countdown and resetting the label re-enables the request link at once
        // instead of after the remaining seconds.
        timeCount.cancel();
        loginGetSecurityCodeTextView.setEnabled(true);
        loginGetSecurityCodeTextView.setText("验证码");
        loginErrorView.setText("验证码发送失败!");
        loginErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoginError() {
        LoginViewState vs = (LoginViewState) viewState;
        vs.setLoginError();

        // Undoes showLoading: fields and button are enabled again, and the button's progress drops
        // from 30 back to 0.
        setFormEnabled(true);
        loginSignInButton.setProgress(0);

        // While the view state is replaying this error after recreation, the shake is skipped and
        // only the error text is restored.
        if(!isRestoringViewState()) {
            loginMobileRelativeLayout.clearAnimation();
            loginSecurityCodeRelativeLayout.clearAnimation();
            Animation shake = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.shake);
            loginMobileRelativeLayout.startAnimation(shake);
            loginSecurityCodeRelativeLayout.startAnimation(shake);
        }
        loginErrorView.setText("登录失败，请检查手机号或者验证码是否输入正确!");
        loginErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        LoginViewState vs = (LoginViewState) viewState;
        vs.setShowLoading();

        loginErrorView.setVisibility(View.GONE);
        // Disabling the fields and button while the request runs blocks edits and a second sign-in
        // until showLoginError or loginSuccessful answers.
        setFormEnabled(false);
        loginSignInButton.setProgress(30);
    }

    private void setFormEnabled(boolean isEnable) {
        loginMobileEditView.setEnabled(isEnable);
        loginSecurityCodeEditView.setEnabled(isEnable);
        loginSignInButton.setEnabled(isEnable);
    }

    @Override
    protected void onDestroy() {
        // A countdown still running would keep this finished screen and update its views.
        timeCount.cancel();
        super.onDestroy();
    }

    /**
     * As an inner class it updates the activity's views directly and holds the activity while it
     * runs, until onDestroy cancels it.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            loginGetSecurityCodeTextView.setEnabled(true);
            loginGetSecurityCodeTextView.setText("验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            loginGetSecurityCodeTextView.setEnabled(false);
            // Integer division floors the remaining time: 59,400 ms left displays 59 before the
            // suffix.
            loginGetSecurityCodeTextView.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    @Override
    public void getCodeSuccessful() {
        // Puts the cursor in the code field so the user can type the code once it arrives.
        loginSecurityCodeEditView.requestFocus();
        loginErrorView.setVisibility(View.GONE);
        Toast.makeText(this, "验证码已经发送您的手机，请查收！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loginSuccessful() {
        loginSignInButton.setProgress(100);
        // apply() writes the is_login flag asynchronously, so navigation below does not wait for
        // the disk write.
        SharedPreferences sharedPreferences = getSharedPreferences("app_pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("is_login", true);
        editor.apply();
        // 页面请求35等待登录时，登录成功后回复它
        WVJBWebViewClient.WVJBResponseCallback checkLoginCallback = (WVJBWebViewClient.WVJBResponseCallback) App.getData("callback35");
        if (checkLoginCallback != null) {
            JSRequest checkLoginResponse = new JSRequest();
            checkLoginResponse.setRequestCode(Constants.JumpType.JumpTypeCheckLogin);
            checkLoginCallback.callback(GsonUtils.objToJsonObject(checkLoginResponse));
            // Removing the stored callback once answered keeps a later login from answering the
            // same page request twice.
            App.removeData("callback35");
        }
        // finish() closes this screen, and overridePendingTransition, called right after it, plays
        // zoom_out as it closes.
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        finish();
        overridePendingTransition(0, R.anim.zoom_out);
    }

    // onkeydown | back
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled; repeat events from a held key have a non-zero
        // count and fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            ActivityManager.getInstance().AppExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
