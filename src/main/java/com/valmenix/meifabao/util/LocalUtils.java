/*
 * Stores the chosen city and the logged-in user's details in SharedPreferences, and turns byte
 * arrays into hexadecimal text. The city shares "app_pref" with GeneralUtil. Login details go as
 * Gson JSON into a separate "USERINFO" file, which GeneralUtil.clearLoginInfo does not touch.
 */
package com.valmenix.meifabao.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.valmenix.meifabao.base.App;
import com.valmenix.meifabao.mvp.entity.HairStyleLoginDataEntity;

public class LocalUtils {

    private static final String USERINFO = "USERINFO";
    private static final String CITY = "CITY";

    /**
     * Captured once when the class loads, so App.getInstance() must already return the application
     * before any method here runs.
     */
    private static Context context = App.getInstance();
    protected static final char[] hexArray = "0123456789ABCDEF".toCharArray();
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            // Masking with 0xFF drops sign extension: byte -1 gives v = 255, which yields "FF",
            // and 0x1A yields "1A".
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static void saveCity(String city){
        SharedPreferences sp = context.getSharedPreferences("app_pref",Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();

        // null is stored as an empty string, which getCity then maps to its default.
        if(city==null){
            edit.putString(CITY,"");
        }else{
            edit.putString(CITY,city);
        }
        edit.commit();
    }

    public static String getCity(){
        SharedPreferences sp = context.getSharedPreferences("app_pref",Context.MODE_PRIVATE);
        String ret=sp.getString(CITY,null);
        // A missing key (null) and an empty value both fall back to the fixed default city name.
        if(StringUtil.isEmpty(ret)){
            ret="全国";
        }
        return ret;
    }

    /**
     * loginInfo must not be null. An isLogin of 0 clears the stored JSON instead of saving it.
     */
    public static void saveLoginInfo(HairStyleLoginDataEntity loginInfo){
        SharedPreferences sp = context.getSharedPreferences(USERINFO,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();

        if(loginInfo.getIsLogin()==0){ //注销掉了
            edit.putString(USERINFO,"");
        }else{
            edit.putString(USERINFO,GsonUtils.objToJson(loginInfo));
        }
        edit.commit();
    }

    public static HairStyleLoginDataEntity getLoginInfo(){
        SharedPreferences sp = context.getSharedPreferences(USERINFO,Context.MODE_PRIVATE);
        // This is null before any save and empty after a logout; what the method returns in those
        // cases is up to GsonUtils.jsonToObj.
        String json=sp.getString(USERINFO,null);
        return GsonUtils.jsonToObj(json,HairStyleLoginDataEntity.class);
    }
}
