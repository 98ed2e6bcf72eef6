/*
 * Static entry points that wrap a POST or GET request in an RxJava Observable. The blocking OkHttp
 * call runs on the io scheduler and the result is delivered on the Android main thread through an
 * OkHttpResponse. As a result every listener callback, including the Toasts in HttpResponse, runs
 * on the UI thread.
 */
package com.ralsavik.pharmacy.http;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 描述：网络请求封装
 */
public class HttpUtil {

    public static void doPost(String url, Object params, OnHttpResponseListener responseListener) {
        Gson gson = new Gson();
        // The parameters are logged as Gson JSON, while the request body itself is written by
        // Jackson in OkHttpPostRequest.
        LogUtils.e(gson.toJson(params));
        Observable<String> observable = Observable.create(new OkHttpPostRequest(url, params));
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OkHttpResponse(responseListener));
    }

    /**
     * http请求添加到OkHttp数据流中
     */
    public static void doGet(String url, OnHttpResponseListener responseListener) {
        Observable<String> observable = Observable.create(new OkHttpGetRequest(url));
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OkHttpResponse(responseListener));
    }
}
