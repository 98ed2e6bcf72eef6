/*
 * Runs a blocking GET as the body of an RxJava Observable. The stored token is sent inside a JSON
 * "user-header" header. An HTTP 200 emits the whole response body as one string; any other status
 * ends the stream with a NET_ERROR error.
 */
package com.ralsavik.pharmacy.http;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.ralsavik.pharmacy.utils.SP;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * GET 请求，与 OkHttpPostRequest 相同的 token 请求头和结果处理。
 */
public class OkHttpGetRequest implements ObservableOnSubscribe<String> {

    private String url;

    public OkHttpGetRequest(String url) {
        this.url = url;
    }

    /**
     * Uses a fixed default string when SP holds no token, so the header always carries a token
     * value.
     */
    private String getToken() {
        String token = SP.getToken();
        return TextUtils.isEmpty(token) ? "YOUR_DEFAULT_TOKEN" : token;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        String userHeader = "{\"token\":\"" + getToken() + "\"}";
        LogUtils.e(url);
        Request request = new Request.Builder()
                .url(url)
                .header("user-header", userHeader)
                .get()
                .build();
        Call call = OkHttpClientUtil.getInstance().getClient().newCall(request);
        // execute() blocks the calling thread, so subscribe this Observable on a background
        // scheduler. An IOException thrown here leaves subscribe through its throws clause, and
        // Observable.create delivers it to the subscriber as onError.
        Response response = call.execute();
        // Only exactly 200 counts as success; other 2xx codes such as 201 or 204 also become
        // NET_ERROR.
        if (response.code() == 200) {
            emitter.onNext(response.body().string());
        } else {
            emitter.onError(new Throwable("NET_ERROR"));
        }
        emitter.onComplete();
    }
}
