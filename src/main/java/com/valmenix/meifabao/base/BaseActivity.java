package com.valmenix.meifabao.base;

import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

/**
 * Binds the subclass's views with ButterKnife once its layout is set. Swipe-back is left to the
 * subclasses that want it.
 */
public class BaseActivity extends FragmentActivity {

    @Override
    public void setContentView(int layoutResID) {
        // Views must be inflated before ButterKnife binds them, so super runs first.
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
