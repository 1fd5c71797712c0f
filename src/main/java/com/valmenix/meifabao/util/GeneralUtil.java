/*
 * Keeps the app's login state, a few device checks and the WebView cookies behind static helpers
 * that reach Android through App.getInstance(), except the two that take a Context. Login flags
 * live in the "app_pref" file: isLogin, getUserId and getRoleId read it, and clearLoginInfo resets
 * it. onTimeRefresh and updateLastTimeRefresh use the same file, keyed by the caller's pref name,
 * to throttle refreshes. Every write uses commit, so it is on disk when the method returns.
 */
package com.valmenix.meifabao.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.valmenix.meifabao.Constants;
import com.valmenix.meifabao.base.App;
import com.valmenix.meifabao.ui.activity.LoginActivity;

import java.util.List;

public class GeneralUtil {

    public static boolean isLogin()
    {
        SharedPreferences sharedPreferences= App.getInstance().getSharedPreferences("app_pref",
                Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("is_login", false);
    }

    /**
     * -1 is both the default for a missing key and the value clearLoginInfo writes, so callers
     * cannot tell a cleared login from one that was never set.
     */
    public static int getUserId()
    {
        SharedPreferences sharedPreferences= App.getInstance().getSharedPreferences("app_pref",
                Context.MODE_PRIVATE);
        return sharedPreferences.getInt("user_id", -1);
    }

    public static int getRoleId()
    {
        SharedPreferences sharedPreferences= App.getInstance().getSharedPreferences("app_pref",
                Context.MODE_PRIVATE);
        return sharedPreferences.getInt("role_id", -1);
    }

    public static void clearLoginInfo()
    {
        SharedPreferences sharedPreferences= App.getInstance().getSharedPreferences("app_pref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();//获取编辑器

        // Resets the three keys to the same defaults the getters use, rather than removing them.
        editor.putBoolean("is_login", false);
        editor.putInt("user_id", -1);
        editor.putInt("role_id", -1);
        editor.commit();

        //使得cookie失效
        SharedPreferences sharedPreferences2= App.getInstance().getSharedPreferences("cookie",
                Context.MODE_PRIVATE);
        // The cookie string lives in its own "cookie" preferences file, so it is blanked
        // separately from the login flags.
        SharedPreferences.Editor editor2 = sharedPreferences2.edit();
        editor2.putString("cookie", "");
        editor2.commit();
    }

    public static void showLoginActivity(Context context)
    {
        // No FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity, since Android
        // requires that flag when starting from other contexts.
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    public static boolean isNetWorkAvailable() {


        ConnectivityManager manager = (ConnectivityManager) App.getInstance().
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // The short-circuit means getActiveNetworkInfo() is only dereferenced after the null
        // checks; with no active network the result is false.
        if (manager != null
                && manager.getActiveNetworkInfo() != null
                && manager.getActiveNetworkInfo().isAvailable()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断app是否在后台
     */
    public static boolean isAppOnBackground() {
        String topClassName = "";
        ActivityManager am = (ActivityManager) App.getInstance().getSystemService
                (Context.ACTIVITY_SERVICE);
        // Assumes at least one running task is returned; get(0) throws on an empty list.
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        topClassName = taskInfo.get(0).topActivity.getClassName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        // Only the process whose name equals the app's package decides the result; if none
        // matches, the method returns false.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(App.getInstance().getPackageName())) {
                // Background and the pre-26 perceptible level count as backgrounded; foreground,
                // visible and all other levels return false.
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND
                        || appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_PERCEPTIBLE_PRE_26) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    public static void hideKeyboard(Context context)
    {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // context must be an Activity, since it is cast; with no focused view there is no window
        // token, and nothing is hidden.
        if(((Activity) context).getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static boolean onTimeRefresh(String pref)
    {
        String time_current = StringUtil.getCurrentTime();
        SharedPreferences sharedPreferences= App.getInstance().getSharedPreferences("app_pref",
                Context.MODE_PRIVATE);
        String time_previous = sharedPreferences.getString(pref, "");

        // True only when StringUtil.calDateDifferent reports more than 600 between the stored and
        // current times; nothing is written here, so callers record a refresh with
        // updateLastTimeRefresh.
        long differTime = StringUtil.calDateDifferent(time_previous, time_current);

        if(differTime > 600)
        {
            return true;
        }
        return false;
    }

    public static void updateLastTimeRefresh(String pref, String value)
    {
        SharedPreferences sharedPreferences= App.getInstance().getSharedPreferences("app_pref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();//获取编辑器
        // Overwrites the key that onTimeRefresh reads back, so a later onTimeRefresh(pref)
        // measures from this value.
        editor.putString(pref, value);
        editor.commit();
    }

    public static void syncCookie(String cookie) {
        // createInstance must run before CookieSyncManager.getInstance() below, which throws if no
        // instance exists.
        CookieSyncManager.createInstance(App.getInstance());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Clearing every cookie first means only the pieces from this call remain for the WebView.
        cookieManager.removeSessionCookie();// 移除
        cookieManager.removeAllCookie();
        // Each ';'-separated piece is stored on its own for the app's pages with domain and path
        // appended. For example, "a=1;b=2" gives "a=1;domain=DOMAIN;path=/" and
        // "b=2;domain=DOMAIN;path=/", DOMAIN being Constants.DOMAIN.
        String[] cookies = cookie.split(";");
        for (String newCookie : cookies) {
            cookieManager.setCookie(Constants.WEB_URL, newCookie + ";domain=" + Constants.DOMAIN + ";path=/");
        }
        CookieSyncManager.getInstance().sync();
    }

}
