/*
 * Sets up process-wide libraries at startup and keeps two static maps that screens use to pass
 * data to each other. Share platform keys are registered while the object is constructed, and
 * extra dex files are installed in attachBaseContext. onCreate then starts the share API, map SDK,
 * location service, image loader and analytics, and stores the instance that getInstance returns.
 * Both maps follow one pattern: a capped put, a get that falls back to a default for missing keys,
 * and a remove that ignores unknown keys.
 */
package com.valmenix.meifabao.base;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.antfortune.freeline.FreelineCore;
import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.valmenix.meifabao.util.LocationService;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class App extends Application{
    public LocationService locationService;
    //数据传递，存集合
    private static Map<String,List<String>> listData = new HashMap<String,List<String>>();
    //数据传递，存普通对象
    private static Map<String,Object> globalData = new HashMap<String,Object>();

    {
        // An instance initializer runs while the Application object is being constructed, so these
        // static share settings are in place before attachBaseContext and onCreate.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        //微信 appid appsecret
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET");
//新浪微博 appkey appsecret
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
// QQ和Qzone appid appkey

        Config.REDIRECT_URL= "http://sns.whalecloud.com/sina2/callback";
    }




    /**
     * Null until onCreate assigns it, so getInstance returns null if called earlier, for example
     * from attachBaseContext.
     */
    private static App INSTANCE;
    public static App getInstance(){
        return INSTANCE;
    }


    /**
     * The secondary dex files are installed before onCreate, so the classes it uses can load.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate()   {
        FreelineCore.init(this);
                super.onCreate();
        INSTANCE = this;
        UMShareAPI.get(this);
        SDKInitializer.initialize(this);
        locationService = new LocationService(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        MobclickAgent.setScenarioType(INSTANCE, MobclickAgent.EScenarioType.E_UM_NORMAL);


    }



    /**
     *
     * @param strKey key
     * @param strValue 值
     */
    public static void setListData(String strKey, List<String> strValue) {
        // The check counts existing entries before the put. With ten entries an eleventh key is
        // accepted, and with eleven any further put throws, even one that replaces an existing
        // key.
        if(listData.size() > 10)
            throw new RuntimeException("超过允许最大数");
        listData.put(strKey, strValue);
    }


    public static List<String> getListData(String strKey) {
        // A missing key and a stored null both yield a new empty list, so changes to that returned
        // list are not kept in the map.
        return listData.containsKey(strKey) && listData.get(strKey) != null ? listData.get(strKey) : new ArrayList();
    }

    public static void removeListData(String key) {
        if(listData.containsKey(key)) {
            listData.remove(key);
        }
    }



    /**
     * 保存数据
     * @param strKey key
     * @param strValue 值
     */
    public static void setData(String strKey, Object strValue) {
        if(globalData.size() > 10)
            throw new RuntimeException("超过允许最大数");
        globalData.put(strKey, strValue);
    }

    /**
     * 获取数据
     * @param strKey key
     * @return 值
     */
    public static Object getData(String strKey) {
        return globalData.containsKey(strKey) && globalData.get(strKey) != null ? globalData.get(strKey) : null;
    }

    /**
     * 删除数据
     * @param key key
     */
    public static void removeData(String key) {
        if(globalData.containsKey(key)) {
            globalData.remove(key);
        }
    }
}
