/*
 * Base activity for screens that need one reusable toast, a blocking loading dialog, keyboard
 * hiding and a shared finish signal. onCreate reports app start to the push agent and registers a
 * local broadcast receiver, which onDestroy unregisters. onResume and onPause report to analytics
 * as a pair. The int overload of setContentView is where subclasses get view binding, edge
 * swipe-back and the status bar colour, so a layout set any other way skips all three. Back
 * presses first close the loading dialog and the keyboard.
 */
package com.valmenix.meifabao.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrConfig;
import com.valmenix.meifabao.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

/**
 * 1.设有 state bar
 * 2.设有 Toast,使用 showToast(...) 展示
 * 3.设有 Loading ,使用 showLoading(...) 展示
 */
public class BaseWebActivity extends FragmentActivity {

    /**
     * Holds the last toast shown so the next call can cancel it, which keeps at most one toast
     * from this activity on screen.
     */
    private Toast toast = null;

    /**
     * Takes a string resource id; the String overload below behaves the same way.
     */
    public void showToast(int content) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = Toast.makeText(this, content, Toast.LENGTH_LONG);
        toast.show();
    }

    public void showToast(String content) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = Toast.makeText(this, content, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Built on the first showLoading call and kept for reuse, so later calls only show it again.
     */
    private Dialog mProgressDlg = null;

    public void showLoading() {
        if (mProgressDlg == null) {
            mProgressDlg = new Dialog(this, R.style.DialogTheme);
            mProgressDlg.setCancelable(false);
            // A dialog's window features must be requested before its content view is set, so this
            // has to come before setContentView below.
            mProgressDlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mProgressDlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDlg.setCanceledOnTouchOutside(false);
            View view = mProgressDlg.getLayoutInflater().inflate(R.layout.dialog_progress, null);
            TextView tvMessage = (TextView) view.findViewById(R.id.textview_message);
            ImageView ivSuccess = (ImageView) view.findViewById(R.id.imageview_success);
            ImageView ivFailure = (ImageView) view.findViewById(R.id.imageview_failure);
            ImageView ivProgressSpinner = (ImageView) view.findViewById(R.id.imageview_progress_spinner);
            ivProgressSpinner.setImageResource(R.drawable.dlalog_loading);
            ivProgressSpinner.getDrawable();
            tvMessage.setText("加载中");
            mProgressDlg.setContentView(view);
        }
        mProgressDlg.show();
    }

    public void hideLoading() {
        // Null means the dialog was never built, so hiding does nothing; dismissing keeps the
        // instance for the next showLoading.
        if (mProgressDlg != null) {
            mProgressDlg.dismiss();
        }
    }

    public void hideSoftKeyboard() {
        View focusView = getCurrentFocus();
        // Without a focused view attached to a window there is no token to hide the keyboard from,
        // so nothing is done.
        if (focusView != null && focusView.getWindowToken() != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager
                    .HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Local broadcast action. Sending it finishes every created, not yet destroyed instance of
     * this class whose isBlockFinish is false.
     */
    public static final String FINISH_ALL = "FINISH_ALL";
    /**
     * Set to true to keep this activity open when FINISH_ALL is broadcast.
     */
    public boolean isBlockFinish = false;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isBlockFinish) {
                BaseWebActivity.this.finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();
        IntentFilter filter = new IntentFilter(FINISH_ALL);
        // Registering here pairs with unregistering in onDestroy, so the receiver lives exactly as
        // long as the activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        //绑定控价
        ButterKnife.bind(this);
        //侧滑返回
        Slidr.attach(this,new SlidrConfig.Builder().edge(true).build());

        // Subclasses can change the colour by overriding setStatusBar, which runs on each
        // setContentView(int) call.
        setStatusBar();

    }

    @Override
    public void onBackPressed() {
        hideLoading();
        hideSoftKeyboard();
        super.onBackPressed();
    }

    protected void setStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.colorHoloDark));
    }

}
