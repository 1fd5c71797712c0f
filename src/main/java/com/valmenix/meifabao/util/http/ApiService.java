/*
 * Declares the Retrofit endpoints of the backend, all on the same relative path "gateway.action",
 * each returning an RxJava Observable that wraps its payload in HttpResult. Every call carries
 * method, timestamp and sign values supplied by the caller, so the operation is picked by the
 * method number rather than by the path. POST calls send form-encoded fields, and GET calls put
 * every argument in the query string.
 */
package com.valmenix.meifabao.util.http;

import com.valmenix.meifabao.mvp.model.Account;
import com.valmenix.meifabao.mvp.model.Fashionista;
import com.valmenix.meifabao.mvp.model.Hairstyle;
import com.valmenix.meifabao.mvp.model.HairstyleComment;
import com.valmenix.meifabao.mvp.model.HairstyleDetail;
import com.valmenix.meifabao.mvp.model.HairstyleFilter;
import com.valmenix.meifabao.mvp.model.HomeAd;
import com.valmenix.meifabao.mvp.model.StoreMap;
import com.valmenix.meifabao.mvp.model.Works;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {
    @FormUrlEncoded
    @POST("gateway.action")
    Observable<HttpResult<String>> submitHairstyleComment(@Field("photoId") int photoId, @Field("userId") int userId,
                                                          @Field("roleId") int roleId, @Field("content") String content,
                                                          @Field("method") int method, @Field("timestamp") String timestamp,
                                                          @Field("sign") String sign);

    /**
     * A GET with every argument in the query string; the payload is a plain String.
     */
    @GET("gateway.action")
    Observable<HttpResult<String>> followOrLikeStylist(@Query("fkId") int fkId, @Query("roleId") int roleId,
                                                       @Query("sortId") int sortId, @Query("userId") int userId,
                                                       @Query("method") int method, @Query("timestamp") String timestamp,
                                                       @Query("sign") String sign);

    /**
     * Posts account and code as form fields and yields an HttpResult holding an Account.
     */
    @FormUrlEncoded
    @POST("gateway.action")
    Observable<HttpResult<Account>> doLogin(@Field("account") String account, @Field("code") String code,
                                            @Field("method") int method, @Field("timestamp") String timestamp,
                                            @Field("sign") String sign);

    /**
     * cityCode is passed as a String here, as in the other city-filtered calls.
     */
    @GET("gateway.action")
    Observable<HttpResult<List<Fashionista>>> getFashionistas(@Query("cityCode") String cityCode,
                                                              @Query("method") int method, @Query("timestamp") String timestamp,
                                                              @Query("sign") String sign);

    /**
     * page and rows go to the server unchanged, so the paging arithmetic is the caller's job.
     */
    @GET("gateway.action")
    Observable<HttpResult<List<HairstyleComment>>> getHairstyleComments(@Query("photoId") int photoId,
                                                                        @Query("page") int page, @Query("rows") int rows,
                                                                        @Query("method") int method, @Query("timestamp") String timestamp,
                                                                        @Query("sign") String sign);

    @GET("gateway.action")
    Observable<HttpResult<HairstyleDetail>> getHairstyleDetail(@Query("id") int id, @Query("customerId") int customerId,
                                                               @Query("method") int method, @Query("timestamp") String timestamp,
                                                               @Query("sign") String sign);

    @GET("gateway.action")
    Observable<HttpResult<List<HairstyleFilter>>> getHairstyleFilters(@Query("method") int method,
                                                                      @Query("timestamp") String timestamp,
                                                                      @Query("sign") String sign);

    /**
     * tagCode and sort are sent as given, like page and rows.
     */
    @GET("gateway.action")
    Observable<HttpResult<List<Hairstyle>>> getHairstyles(@Query("cityCode") String cityCode, @Query("page") int page,
                                                          @Query("rows") int rows, @Query("tagCode") String tagCode,
                                                          @Query("sort") int sort, @Query("method") int method,
                                                          @Query("timestamp") String timestamp, @Query("sign") String sign);

    @GET("gateway.action")
    Observable<HttpResult<List<HomeAd>>> getHomeAd(@Query("Page") int page, @Query("rows") int rows, @Query("sortId") int sortId,
                                                   @Query("method") int method, @Query("timestamp") String timestamp,
                                                   @Query("sign") String sign);

    /**
     * Only the account is sent, besides method, timestamp and sign.
     */
    @GET("gateway.action")
    Observable<HttpResult<String>> getSecurityCode(@Query("account") String account, @Query("method") int method,
                                                   @Query("timestamp") String timestamp, @Query("sign") String sign);

    /**
     * longitude and latitude are sent as Strings, so formatting them is up to the caller.
     */
    @GET("gateway.action")
    Observable<HttpResult<List<StoreMap>>> getStoreMapList(@Query("cityCode") String cityCode,
                                                          @Query("longitude") String longitude, @Query("latitude") String latitude,
                                                          @Query("page") int page, @Query("rows") int rows, @Query("method") int method,
                                                          @Query("timestamp") String timestamp, @Query("sign") String sign);

    /**
     * Filters by both cityCode and customerId, with paging through page and rows.
     */
    @GET("gateway.action")
    Observable<HttpResult<List<Works>>> getWorks(@Query("cityCode") String cityCode, @Query("customerId") int customerId,
                                                 @Query("page") int page, @Query("rows") int rows, @Query("method") int method,
                                                 @Query("timestamp") String timestamp, @Query("sign") String sign);
}
