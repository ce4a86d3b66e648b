/*
 * Each public method turns one cloud call into a request on a single Retrofit CloudApi proxy,
 * built on first use. It passes the resulting Observable to toSubscribe, which runs it on the io
 * scheduler and delivers the Gson-decoded bean to the caller's Subscriber on the main thread.
 * Nothing is returned, so results and errors reach the caller only through that Subscriber.
 */
package com.tallavel.worktime.api;

import com.tallavel.worktime.R;
import com.tallavel.worktime.app.AppLication;
import com.tallavel.worktime.bean.AllTablesDataBean;
import com.tallavel.worktime.bean.BaseBean;
import com.tallavel.worktime.bean.LookUpTablesDataBean;
import com.tallavel.worktime.bean.TablesBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 云端键值存储的网络请求
 * key 为应用key, table 为表名, k 为Base64后的键, v 为Base64后的值
 */
public class NetWorkRequest {

    /**
     * Relative paths resolve against the base URL. get, tables and page send their arguments in
     * the query string, while put and del send them as form fields.
     */
    interface CloudApi {
        @GET("get")
        Observable<LookUpTablesDataBean> get(@Query("key") String key, @Query("table") String table, @Query("k") String k);

        @FormUrlEncoded
        @POST("put")
        Observable<BaseBean> put(@Field("key") String key, @Field("table") String table, @Field("k") String k, @Field("v") String v);

        @FormUrlEncoded
        @POST("del")
        Observable<BaseBean> del(@Field("key") String key, @Field("table") String table, @Field("k") String k);

        @GET("tables")
        Observable<AllTablesDataBean> tables(@Query("key") String key);

        @GET("page")
        Observable<TablesBean> page(@Query("key") String key, @Query("table") String table, @Query("page") String page, @Query("size") String size);
    }

    private static CloudApi cloudApi;

    //第一次请求时创建, 地址取自 config.xml 的 base_url
    private static synchronized CloudApi getCloudApi() {
        // synchronized keeps two first callers from building two proxies; every later call reuses
        // the cached one.
        if (cloudApi == null) {
            // Retrofit rejects a base URL whose path does not end in a slash, so base_url must
            // keep its trailing slash.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(AppLication.getInstance().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            cloudApi = retrofit.create(CloudApi.class);
        }
        return cloudApi;
    }

    //在io线程请求, 在主线程回调
    private static <T> void toSubscribe(Observable<T> observable, Subscriber<T> subscriber) {
        // subscribeOn moves the request off the calling thread, and observeOn brings onNext,
        // onError and onCompleted back to the main thread so subscribers can touch views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 按k查询一条数据
     */
    public static void getDataFromKeyToTable(String key, String table, String k, Subscriber<LookUpTablesDataBean> subscriber) {
        toSubscribe(getCloudApi().get(key, table, k), subscriber);
    }

    /**
     * 添加或更新一条数据
     */
    public static void AddDataToTable(String key, String table, String k, String v, Subscriber<BaseBean> subscriber) {
        toSubscribe(getCloudApi().put(key, table, k, v), subscriber);
    }

    /**
     * 删除一条数据
     */
    public static void Detel(String key, String table, String k, Subscriber<BaseBean> subscriber) {
        toSubscribe(getCloudApi().del(key, table, k), subscriber);
    }

    /**
     * 查询所有表
     */
    public static void getAllTables(String key, Subscriber<AllTablesDataBean> subscriber) {
        toSubscribe(getCloudApi().tables(key), subscriber);
    }

    /**
     * 分页查询一张表, page 从1开始
     */
    public static void getTables(String key, String table, String page, String size, Subscriber<TablesBean> subscriber) {
        toSubscribe(getCloudApi().page(key, table, page, size), subscriber);
    }
}
