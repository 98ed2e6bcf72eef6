/*
 * Lazily creates the one shared OkHttpClient with double-checked locking. The volatile instance
 * field makes the unlocked null check see either null or a fully built object. Concurrent callers
 * on io threads therefore all get the same client and its connection pool.
 */
package com.ralsavik.pharmacy.http;

import okhttp3.OkHttpClient;

/**
 * 描述：全局共用一个 OkHttpClient（请求在 io 线程发起，所以单例要线程安全）
 */
public class OkHttpClientUtil {

    private static volatile OkHttpClientUtil instance;
    private final OkHttpClient client;

    private OkHttpClientUtil() {
        client = new OkHttpClient();
    }

    public static OkHttpClientUtil getInstance() {
        if (instance == null) {
            synchronized (OkHttpClientUtil.class) {
                if (instance == null) {
                    instance = new OkHttpClientUtil();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }
}
