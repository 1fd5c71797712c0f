/*
 * Turns each app request into a signed call through ApiService. Each public request method makes
 * one timestamp, signs its method number with it, and gets an Observable of the wrapped result
 * from the Retrofit-built ApiService. It then hands that Observable to toSubscribe, which unwraps
 * it through HttpResultFunc and sets the threads. One instance is shared and rebuilt when the base
 * URL changes. baseUrl and sign are public so a request URL can also be built by hand.
 */
package com.valmenix.meifabao.util.http;

import com.valmenix.meifabao.Constants;
import com.valmenix.meifabao.mvp.model.Account;
import com.valmenix.meifabao.mvp.model.Fashionista;
import com.valmenix.meifabao.mvp.model.Hairstyle;
import com.valmenix.meifabao.mvp.model.HairstyleComment;
import com.valmenix.meifabao.mvp.model.HairstyleDetail;
import com.valmenix.meifabao.mvp.model.HairstyleFilter;
import com.valmenix.meifabao.mvp.model.HomeAd;
import com.valmenix.meifabao.mvp.model.StoreMap;
import com.valmenix.meifabao.mvp.model.Works;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Runs the gateway calls of ApiService. Each call carries its method number, a timestamp and a
 * sign, runs on an io thread and reaches the subscriber on the main thread: the body to onNext
 * and then onCompleted, or the server's message to onError when the code is not SUCCESS.
 */
public class HttpMethods {

    /**
     * The result code the server sends for success; any other code becomes an error.
     */
    private static final int SUCCESS = 200;

    /**
     * Gateway method numbers. The same number goes into the request and into its sign, so both
     * must match.
     */
    private static final int METHOD_SECURITY_CODE = 1001;
    private static final int METHOD_LOGIN = 1002;
    private static final int METHOD_HOME_AD = 2001;
    private static final int METHOD_FASHIONISTAS = 2002;
    private static final int METHOD_WORKS = 2003;
    private static final int METHOD_HAIRSTYLES = 3001;
    private static final int METHOD_HAIRSTYLE_DETAIL = 3002;
    private static final int METHOD_HAIRSTYLE_COMMENTS = 3003;
    private static final int METHOD_SUBMIT_COMMENT = 3004;
    private static final int METHOD_HAIRSTYLE_FILTERS = 3005;
    private static final int METHOD_STORE_MAP = 4001;

    /**
     * In seconds, and for connecting only; reads and writes keep OkHttp's defaults.
     */
    private static final int DEFAULT_TIMEOUT = 10;
    /**
     * Page size for the store map, which always asks for page 1.
     */
    private static final int STORE_MAP_ROWS = 20;

    private static HttpMethods instance;

    private final String baseUrl;
    private final ApiService apiService;

    /**
     * Built once per base URL. Gson parses the bodies, and the RxJava adapter makes ApiService
     * methods return Observables.
     */
    private HttpMethods(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        // Retrofit implements the ApiService interface at runtime from its declarations.
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * The base URL is the "meifabao.api" setting, else Constants.BASE_URL; a changed setting gets
     * a new instance.
     */
    public static synchronized HttpMethods getInstance() {
        String baseUrl = baseUrl();
        // Compared as strings, so changing the setting replaces the instance on the next call;
        // calls already made keep the old client.
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new HttpMethods(baseUrl);
        }
        return instance;
    }

    public void getHairstyleDetail(Subscriber<HairstyleDetail> subscriber, int photoId, int customerId) {
        // One timestamp feeds both the request and its sign, so the two agree.
        String timestamp = timestamp();
        toSubscribe(apiService.getHairstyleDetail(photoId, customerId, METHOD_HAIRSTYLE_DETAIL, timestamp,
                sign(METHOD_HAIRSTYLE_DETAIL, timestamp)), subscriber);
    }

    public void getHairstyleComments(Subscriber<List<HairstyleComment>> subscriber, int photoId, int page, int rows) {
        String timestamp = timestamp();
        toSubscribe(apiService.getHairstyleComments(photoId, page, rows, METHOD_HAIRSTYLE_COMMENTS, timestamp,
                sign(METHOD_HAIRSTYLE_COMMENTS, timestamp)), subscriber);
    }

    public void submitHairstyleComment(Subscriber<String> subscriber, int photoId, int userId, int roleId, String content) {
        String timestamp = timestamp();
        toSubscribe(apiService.submitHairstyleComment(photoId, userId, roleId, content, METHOD_SUBMIT_COMMENT, timestamp,
                sign(METHOD_SUBMIT_COMMENT, timestamp)), subscriber);
    }

    /**
     * sortId 3 likes the work fkId, 1 follows the stylist fkId.
     */
    public void followOrLikeStylist(Subscriber<String> subscriber, int method, int fkId, int roleId, int sortId, int userId) {
        // The method number comes from the caller instead of a constant here, and is signed like
        // the others.
        String timestamp = timestamp();
        toSubscribe(apiService.followOrLikeStylist(fkId, roleId, sortId, userId, method, timestamp,
                sign(method, timestamp)), subscriber);
    }

    public void getHairstyles(Subscriber<List<Hairstyle>> subscriber, String cityCode, int page, int rows, String tagCode, int sort) {
        String timestamp = timestamp();
        toSubscribe(apiService.getHairstyles(cityCode, page, rows, tagCode, sort, METHOD_HAIRSTYLES, timestamp,
                sign(METHOD_HAIRSTYLES, timestamp)), subscriber);
    }

    public void getHomeAds(Subscriber<List<HomeAd>> subscriber, int page, int rows, int sortId) {
        String timestamp = timestamp();
        toSubscribe(apiService.getHomeAd(page, rows, sortId, METHOD_HOME_AD, timestamp,
                sign(METHOD_HOME_AD, timestamp)), subscriber);
    }

    public void getFashionistas(Subscriber<List<Fashionista>> subscriber, String cityCode) {
        String timestamp = timestamp();
        toSubscribe(apiService.getFashionistas(cityCode, METHOD_FASHIONISTAS, timestamp,
                sign(METHOD_FASHIONISTAS, timestamp)), subscriber);
    }

    public void getWorks(Subscriber<List<Works>> subscriber, String cityCode, int customerId, int page, int rows) {
        String timestamp = timestamp();
        toSubscribe(apiService.getWorks(cityCode, customerId, page, rows, METHOD_WORKS, timestamp,
                sign(METHOD_WORKS, timestamp)), subscriber);
    }

    public void getSecurityCode(Subscriber<String> subscriber, String mobile) {
        String timestamp = timestamp();
        toSubscribe(apiService.getSecurityCode(mobile, METHOD_SECURITY_CODE, timestamp,
                sign(METHOD_SECURITY_CODE, timestamp)), subscriber);
    }

    public void doLogin(Subscriber<Account> subscriber, String mobile, String code) {
        String timestamp = timestamp();
        toSubscribe(apiService.doLogin(mobile, code, METHOD_LOGIN, timestamp,
                sign(METHOD_LOGIN, timestamp)), subscriber);
    }

    /**
     * The first page of the city's stores, nearest to the point first.
     */
    public void getStoreMapList(Subscriber<List<StoreMap>> subscriber, String cityCode, String longitude, String latitude) {
        String timestamp = timestamp();
        // Asks for page 1 with STORE_MAP_ROWS rows, that is 20.
        toSubscribe(apiService.getStoreMapList(cityCode, longitude, latitude, 1, STORE_MAP_ROWS, METHOD_STORE_MAP, timestamp,
                sign(METHOD_STORE_MAP, timestamp)), subscriber);
    }

    public void getHairstyleFilters(Subscriber<List<HairstyleFilter>> subscriber) {
        String timestamp = timestamp();
        toSubscribe(apiService.getHairstyleFilters(METHOD_HAIRSTYLE_FILTERS, timestamp,
                sign(METHOD_HAIRSTYLE_FILTERS, timestamp)), subscriber);
    }

    /**
     * subscribeOn runs the HTTP call and the map step on an io thread. observeOn moves onNext,
     * onCompleted and onError to the main thread, so subscribers may touch views. The Subscription
     * is not kept here, so a caller cancels through its own Subscriber.
     */
    private <T> void toSubscribe(Observable<HttpResult<T>> observable, Subscriber<T> subscriber) {
        observable.map(new HttpResultFunc<T>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Hands the body on, or throws the server's message so it reaches onError.
     */
    private static class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {
        @Override
        public T call(HttpResult<T> httpResult) {
            // An exception thrown inside map ends the stream with onError carrying this message,
            // so onNext is never called for a failed code.
            if (httpResult.getCode() != SUCCESS) {
                throw new RuntimeException(httpResult.getMsg());
            }
            return httpResult.getBody();
        }
    }

    /**
     * The API's base URL: the "meifabao.api" setting, else Constants.BASE_URL.
     */
    public static String baseUrl() {
        // Read again on every getInstance call, which is how a changed setting is noticed.
        return System.getProperty("meifabao.api", Constants.BASE_URL);
    }

    private static String timestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * MD5 in lower-case hex of the method number followed by the timestamp.
     */
    public static String sign(int method, String timestamp) {
        try {
            // The method number and timestamp are joined as text: method 2001 with timestamp "123"
            // hashes the string "2001123".
            byte[] digest = MessageDigest.getInstance("MD5").digest((method + timestamp).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the byte unsigned and %02x pads it to two digits, so the 16-byte
                // digest always gives 32 hex characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Java platforms must support MD5 and UTF-8, so this is not expected to be reached.
            throw new IllegalStateException(e);
        }
    }
}
