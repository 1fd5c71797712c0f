/*
 * Holds the string keys, names and integer codes that other classes look up by value, so a key
 * written in one place and read in another must come from the same constant. There is no state and
 * no method; the three address fields re-export BuildConfig values, so they follow the build
 * configuration rather than this class.
 */
package com.valmenix.meifabao;

public class Constants {
    public static final String APP_PREF = "app_pref";
    public static final String USER_ID = "user_id";//当前用户id
    public static final String TOKEN = "token";//当前用户登录后的token
    public static final String ROLE_ID = "role_id";//当前用户登录后的role_id
    public static final String IS_LOGIN = "is_login";
    public static final String MOBILE = "mobile";//当前用户登录后的mobile
    public static final String USERNAME = "username";
    public static final String BUNDLE_KEY = "bundle_key";
    public static final String HOME_COMMENT = "home_comment";
    public static final String LAST_TIME_HOME = "last_time_home";
    public static final String LAST_TIME_ME = "last_time_me";
    public static final String LAST_TIME_SUPPLY = "last_time_supply";
    public static final String SEARCH_STYLIST = "search_stylist";
    public static final String SEARCH_STORE = "search_store";//发现店铺
    public static final String PHOTO_INDEX = "photo_index"; //当前相册的项目
    public static final String PHOTO_LABEL = "photo_label"; //当前相册项目的标签
    /**
     * String keys compare by exact text, so this value must be used with this exact casing
     * wherever it is written and read.
     */
    public static final String WORKS_ID = "works_Id";
    public static final String PHOTO_URL = "photo_url";
    public static final String SELECTED_TAGS = "selected_tags";

    /**
     * MainActivity puts the appointment tab's page address under this key in the arguments of that
     * tab's WebViewFragment.
     */
    public static final String CUR_URL = "cur_url"; //当前需要load的页面
    public static final String INVOKER = "invoker";
    public static final String FROM = "from";

    public static final String IS_MODAL = "is_model";

    public static final String DB_NAME = "meifabao_db";
    /**
     * MainActivity stores "appoint" or "me" under this key for its two web tabs, one value per
     * tab.
     */
    public static final String WEB_FRAGMENT_TITLE = "web_fragment_title";
    public static final String URL_TITLE = "url_title";

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static final String POSITION_LEFT = "position_left";
    public static final String POSITION_TOP = "position_top";

    /**
     * Copied from BuildConfig at compile time. MainActivity forms tab addresses by appending an
     * action name such as "shopQuick.action", which works because the BuildConfig value already
     * ends in a slash.
     */
    public static final String WEB_URL = BuildConfig.WEB_URL;
    public static final String BASE_URL = BuildConfig.BASE_URL;
    public static final String DOMAIN = BuildConfig.DOMAIN;

    /**
     * Each code is a distinct int from 0 to 36, but 19, 23 and 34 are not assigned, so the next
     * free code is not simply one past the last. The pairs with an Ex suffix have their own codes
     * even though their comments match.
     */
    public static class JumpType{
        public static final int JumpTypeNormalPage = 0; //正常的页面跳转
        public static final int JumpTypeNormalFinish = 1; //关闭当前页面
        public static final int JumpTypeModelPage = 2; //模态弹出
        public static final int JumpTypeModelFinish = 3; //模态关闭
        public static final int JumpTypeTitle = 4; //更改标题
        public static final int JumpTypeImagePicker = 5; //图片选择
        public static final int JumpTypeLocation = 6; //定位
        public static final int JumpTypePay = 7; //pos支付
        public static final int JumpTypeImageBrowser = 8; //图片浏览
        public static final int JumpTypePublishPhoto = 9; //相册发布
        public static final int JumpTypeShare = 10; //分享
        public static final int JumpTypeLoginInfo = 11; //返回用户信息
        public static final int JumpTypeLoginInfoEx = 12; //返回用户信息
        public static final int JumpTypeCity = 13; //获取城市
        public static final int JumpTypeCityEx = 14; //获取城市
        public static final int JumpTypeClearCache = 15; //清理缓存
        public static final int JumpTypePushToken = 16; //推送的token
        public static final int JumpTypeHideHud = 17; //隐藏加载状态
        public static final int JumpTypeShowHud = 18; //显示加载状态
        public static final int JumpTypeZBar = 20; //zbar
        public static final int JumpTypeFinishAll = 21;
        public static final int JumpTypeVersion = 22; //返回app版本号
        public static final int JumpTypeWxLogin = 24; //微信登录
        public static final int JumpTypeLive = 25; //直播功能
        public static final int JumpTypeChatList = 26; //消息列表
        public static final int JumpTypeHuanxin = 27; //聊天
        public static final int JumpTypeCreateLiveRoom = 28; //开播
        public static final int JumpTypeSync = 29; //同步token
        public static final int JumpTypeMap = 30; //地图

        public static final int JumpTypeOneCard = 31; //appcard
        public static final int JumpTypeWorksDetail = 32; //作品详情
        public static final int JumpTypeMessage = 33; //消息通知内页
        public static final int JumpTypeCheckLogin = 35; //判断登录
        public static final int JumpTypeSetTitle = 36; //设置标题
    }
}
