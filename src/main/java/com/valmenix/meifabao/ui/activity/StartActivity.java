/*
 * Shows a start screen for 500 ms and then opens the next screen. On the first launch that is the
 * guide; otherwise it is the main screen if the user is logged in, or the login screen if not.
 * onCreate reads the "first_enter" entry of the "app_pref" preferences and picks a delayed
 * message. The handler later acts on that message and writes "false" back. onDestroy removes any
 * pending message.
 */
package com.valmenix.meifabao.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.valmenix.meifabao.MainActivity;
import com.valmenix.meifabao.util.GeneralUtil;

/**
 * 启动程序入口类
 * 
 */
public class StartActivity extends Activity {
	/*
	 * handler 的标识
	 */
	private static final int SWITCH_MAINACTIVITY = 1000;
	private static final int SWITCH_GUIDEACTIVITY = 1001;
	/**
	 * Set once in onCreate, before delayedJumpToMain reads it to choose the message.
	 */
	private boolean isFirstEnter;

	public Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SWITCH_MAINACTIVITY:
				Intent intent = new Intent();
				if (GeneralUtil.isLogin()) {
					intent.setClass(StartActivity.this,
							MainActivity.class);
				} else {
					intent.setClass(StartActivity.this,
							LoginActivity.class);
				}
				startActivity(intent);
				StartActivity.this.finish();
				break;
			case SWITCH_GUIDEACTIVITY:
				Intent intent2 = new Intent();
				intent2.setClass(StartActivity.this, GuideActivity.class);
				startActivity(intent2);
				finish();
				break;

			}
			// This runs after either case, so the guide appears only until the first message is
			// handled; every later launch skips it.
			SharedPreferences preferences = getSharedPreferences("app_pref",
					Context.MODE_PRIVATE);
			preferences.edit().putString("first_enter", "false").apply();
			super.handleMessage(msg);
		}

	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBarStyle();
		SharedPreferences preferences = getSharedPreferences("app_pref",
				Context.MODE_PRIVATE);
		// A missing key yields "", which fails the check below, so a fresh install counts as a
		// first entry.
		String first_enter = preferences.getString("first_enter", "");
		// Only the stored text "false", in any letter case, ends first-entry mode; "FALSE" does
		// too, while "no" does not.
		if (first_enter.equalsIgnoreCase("false")) {
			isFirstEnter = false;
		} else {
			isFirstEnter = true;
		}
		delayedJumpToMain(500);
	}

	public void setBarStyle() {
		// The translucent status flag is applied only from KitKat on, so older versions keep the
		// default bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}

	@Override
	protected void onDestroy() {
		// Leaving the splash before the delay ends opens no next screen.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private void delayedJumpToMain(int delayMills) {
		// Only one message is queued per launch, and its code decides which branch of
		// handleMessage runs.
		if (isFirstEnter) {
			mHandler.sendEmptyMessageDelayed(SWITCH_GUIDEACTIVITY, delayMills);
		} else {
			mHandler.sendEmptyMessageDelayed(SWITCH_MAINACTIVITY, delayMills);
		}
	}

}
