/*
 * Wraps the rewards server's form-posted JSON endpoints and its RSS news endpoints behind static
 * methods that each return an RxJava Observable. Each public method fetches a lazily built service
 * through api() or newsApi(), calls the matching interface method and passes the result through
 * schedule. Both services share one base URL, read from TrueColorApplication.BASE_URL on every
 * call and held in static fields, so a changed BASE_URL takes effect on the next request. Nothing
 * is sent until a caller subscribes, and each subscription sends its own request.
 */
package com.belrelia.musicplayer.utils;

import com.belrelia.musicplayer.TrueColorApplication;
import com.belrelia.musicplayer.model.Configuration;
import com.belrelia.musicplayer.model.CouponData;
import com.belrelia.musicplayer.model.LoginResponse;
import com.belrelia.musicplayer.model.NewWithdrawalResponse;
import com.belrelia.musicplayer.model.NewsFeed;
import com.belrelia.musicplayer.model.ReferralsResponse;
import com.belrelia.musicplayer.model.TransactionHistoryResponse;
import com.google.gson.JsonObject;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * All calls to the rewards server. Every request's first value is the token
 * (encryptData(DateTime())); the stored user id comes next, except where noted. A failed HTTP status
 * reaches the observer as retrofit2.HttpException. Requests run on the io scheduler and answer on
 * the main thread.
 */
public class NetworkClient {

    interface Api {
        @FormUrlEncoded
        @POST("api/login")
        Observable<LoginResponse> login(@Field("token") String token, @Field("name") String name,
                                        @Field("email") String email, @Field("provider") String provider,
                                        @Field("accountId") String accountId);

        /**
         * The eleven values are sent in this order and the register wrapper passes its arguments
         * positionally, so any reordering here must be matched there.
         */
        @FormUrlEncoded
        @POST("api/register")
        Observable<LoginResponse> register(@Field("token") String token, @Field("name") String name,
                                           @Field("email") String email, @Field("provider") String provider,
                                           @Field("accountId") String accountId, @Field("mobile") String mobile,
                                           @Field("referralCode") String referralCode, @Field("avatarURL") String avatarURL,
                                           @Field("paypalEmail") String paypalEmail, @Field("deviceId") String deviceId,
                                           @Field("countryCode") String countryCode);

        /**
         * Unlike the other posts this one carries neither the token nor a user id.
         */
        @FormUrlEncoded
        @POST("api/captcha")
        Observable<JsonObject> captcha(@Field("secret") String secret, @Field("response") String response);

        @FormUrlEncoded
        @POST("api/redeem_coupon")
        Observable<CouponData> redeemCoupon(@Field("token") String token, @Field("couponCode") String couponCode,
                                            @Field("userId") String userId);

        @FormUrlEncoded
        @POST("api/update")
        Observable<LoginResponse> update(@Field("token") String token, @Field("userId") String userId);

        @FormUrlEncoded
        @POST("api/checkin")
        Observable<LoginResponse> checkin(@Field("token") String token, @Field("userId") String userId);

        @FormUrlEncoded
        @POST("api/configuration")
        Observable<Configuration> configuration(@Field("token") String token, @Field("userId") String userId);

        /**
         * The answer is a JSON array with one element per day, each holding that day's
         * transactions grouped by source.
         */
        @FormUrlEncoded
        @POST("api/transaction_history")
        Observable<List<TransactionHistoryResponse>> transactionHistory(@Field("token") String token,
                                                                        @Field("userId") String userId);

        @FormUrlEncoded
        @POST("api/logout")
        Observable<JsonObject> logout(@Field("token") String token, @Field("userId") String userId);

        /**
         * phone goes out as a String here but as a Long in withdrawcoins.
         */
        @FormUrlEncoded
        @POST("api/paypal")
        Observable<JsonObject> paypal(@Field("token") String token, @Field("userId") String userId,
                                      @Field("paypalEmail") String paypalEmail, @Field("name") String name,
                                      @Field("phone") String phone);

        @FormUrlEncoded
        @POST("api/withdraw")
        Observable<List<NewWithdrawalResponse>> withdraw(@Field("token") String token, @Field("userId") String userId);

        /**
         * coins, amount and phone are boxed Long values, written into the form as their decimal
         * text.
         */
        @FormUrlEncoded
        @POST("api/withdrawcoins")
        Observable<JsonObject> withdrawcoins(@Field("token") String token, @Field("userId") String userId,
                                             @Field("coins") Long coins, @Field("type") String type,
                                             @Field("amount") Long amount, @Field("name") String name,
                                             @Field("email") String email, @Field("phone") Long phone,
                                             @Field("country") String country);

        /**
         * Answers with a JSON array, one element per referred user.
         */
        @FormUrlEncoded
        @POST("api/referrals")
        Observable<List<ReferralsResponse>> referrals(@Field("token") String token, @Field("userId") String userId);
    }

    /**
     * The news feeds are RSS, read with the Simple XML converter.
     */
    interface NewsApi {
        /**
         * Plain GETs with no token or user id; the paths sit under the same base URL as the
         * rewards calls.
         */
        @GET("news/bollywood")
        Observable<NewsFeed> bollywood();

        @GET("news/india")
        Observable<NewsFeed> india();

        @GET("news/lifestyle")
        Observable<NewsFeed> lifestyle();

        @GET("news/politics")
        Observable<NewsFeed> politics();

        @GET("news/sports")
        Observable<NewsFeed> sports();

        @GET("news/science")
        Observable<NewsFeed> science();

        @GET("news/inspirational")
        Observable<NewsFeed> inspirational();

        @GET("news/world")
        Observable<NewsFeed> world();
    }

    /**
     * Shared by every call; build is the only method that writes these three fields.
     */
    private static String baseUrl;
    private static Api api;
    private static NewsApi newsApi;

    /**
     * Builds the services for TrueColorApplication.BASE_URL, again whenever that value changed.
     */
    private static synchronized void build() {
        // Retrofit rejects a base URL that does not end in "/", and the slash also keeps the last
        // segment: a base ending in /app becomes /app/, so api/login resolves to /app/api/login
        // instead of replacing app.
        String url = TrueColorApplication.BASE_URL.endsWith("/") ? TrueColorApplication.BASE_URL : TrueColorApplication.BASE_URL + "/";
        // Rebuilds both services on first use or when the normalised URL differs from the one they
        // were built for; otherwise the existing ones are reused.
        if (api == null || !url.equals(baseUrl)) {
            api = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Api.class);
            // Kept in a separate Retrofit instance because the Gson converter accepts any type and
            // would otherwise take the NewsFeed responses before the Simple XML converter saw
            // them.
            newsApi = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(SimpleXmlConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(NewsApi.class);
            // Stored only after both services exist, so the next call compares against the URL
            // they were built for.
            baseUrl = url;
        }
    }

    /**
     * Goes through build on every call, so callers get the service that matches BASE_URL as it
     * reads at that moment.
     */
    private static Api api() {
        build();
        return api;
    }

    private static NewsApi newsApi() {
        build();
        return newsApi;
    }

    /**
     * The request runs on the io scheduler so the main thread is never blocked, and results and
     * errors arrive on the main thread so observers can touch views directly.
     */
    private static <T> Observable<T> schedule(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the five fields in the order given; answers with the same LoginResponse type as
     * register, update and checkin.
     */
    public static Observable<LoginResponse> login(String token, String name, String email, String provider, String accountId) {
        return schedule(api().login(token, name, email, provider, accountId));
    }

    /**
     * Arguments are forwarded one to one in the interface's field order.
     */
    public static Observable<LoginResponse> register(String token, String name, String email, String provider, String accountId,
                                                     String mobile, String referralCode, String avatarURL, String paypalEmail,
                                                     String deviceId, String countryCode) {
        return schedule(api().register(token, name, email, provider, accountId, mobile, referralCode, avatarURL, paypalEmail,
                deviceId, countryCode));
    }

    /**
     * The reCAPTCHA check: the secret first, then the token the client got.
     */
    public static Observable<JsonObject> captcha(String secret, String response) {
        return schedule(api().captcha(secret, response));
    }

    /**
     * The coupon code comes before the user id here.
     */
    public static Observable<CouponData> redeem_coupon(String token, String couponCode, String userId) {
        return schedule(api().redeemCoupon(token, couponCode, userId));
    }

    /**
     * update and checkin post the same two fields to different paths and both answer with a
     * LoginResponse.
     */
    public static Observable<LoginResponse> update(String token, String userId) {
        return schedule(api().update(token, userId));
    }

    public static Observable<LoginResponse> checkin(String token, String userId) {
        return schedule(api().checkin(token, userId));
    }

    /**
     * The one call that answers with the Configuration model.
     */
    public static Observable<Configuration> configuration(String token, String userId) {
        return schedule(api().configuration(token, userId));
    }

    public static Observable<List<TransactionHistoryResponse>> transactionHistory(String token, String userId) {
        return schedule(api().transactionHistory(token, userId));
    }

    /**
     * Answers with a raw JsonObject, so the caller reads its members by name.
     */
    public static Observable<JsonObject> logout(String token, String userId) {
        return schedule(api().logout(token, userId));
    }

    public static Observable<JsonObject> paypal(String token, String userId, String paypalEmail, String name, String phone) {
        return schedule(api().paypal(token, userId, paypalEmail, name, phone));
    }

    /**
     * The answer is a list, one NewWithdrawalResponse per element of the JSON array.
     */
    public static Observable<List<NewWithdrawalResponse>> withdraw(String token, String userId) {
        return schedule(api().withdraw(token, userId));
    }

    /**
     * A null value is left out of the request.
     */
    public static Observable<JsonObject> withdrawcoins(String token, String userId, Long coins, String type, Long amount,
                                                       String name, String email, Long phone, String country) {
        return schedule(api().withdrawcoins(token, userId, coins, type, amount, name, email, phone, country));
    }

    public static Observable<List<ReferralsResponse>> referrals(String token, String userId) {
        return schedule(api().referrals(token, userId));
    }

    /**
     * The news wrappers take no arguments and go through newsApi, so they answer with a NewsFeed
     * parsed from RSS rather than JSON.
     */
    public static Observable<NewsFeed> bollywoodNews() {
        return schedule(newsApi().bollywood());
    }

    public static Observable<NewsFeed> indiaNews() {
        return schedule(newsApi().india());
    }

    public static Observable<NewsFeed> lifeStyleNews() {
        return schedule(newsApi().lifestyle());
    }

    public static Observable<NewsFeed> politicsNews() {
        return schedule(newsApi().politics());
    }

    public static Observable<NewsFeed> sportsNews() {
        return schedule(newsApi().sports());
    }

    public static Observable<NewsFeed> scienceNews() {
        return schedule(newsApi().science());
    }

    public static Observable<NewsFeed> inspirationalNews() {
        return schedule(newsApi().inspirational());
    }

    /**
     * Like the seven feed wrappers before it, this one differs only in the path it requests.
     */
    public static Observable<NewsFeed> worldNews() {
        return schedule(newsApi().world());
    }
}
