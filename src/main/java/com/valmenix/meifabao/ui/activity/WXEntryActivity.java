package com.valmenix.meifabao.ui.activity;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信页面回调类
 */
public class WXEntryActivity extends WXCallbackActivity {
}
