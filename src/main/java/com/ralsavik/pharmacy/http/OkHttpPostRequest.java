/*
 * Performs one synchronous JSON POST each time it is subscribed. The params object is serialized
 * by Jackson, the saved token is sent inside a JSON user-header, and the body of a 200 response is
 * emitted as a single string. Any other status is emitted as an error, and an IOException from
 * serialization or from the call is thrown out of subscribe.
 */
package com.ralsavik.pharmacy.http;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralsavik.pharmacy.utils.SP;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpPostRequest implements ObservableOnSubscribe<String> {

    private String url;
    private Object params;

    public OkHttpPostRequest(String url, Object params) {
        this.url = url;
        this.params = params;
    }

    private String createBody(Object params) throws IOException {
        ObjectMapper mapper = new ObjectMapper();
        return mapper.writeValueAsString(params);
    }

    private String getToken() {
        String token = SP.getToken();
        // A null or empty stored token is replaced by a fixed default string, so the header always
        // carries some token value.
        return TextUtils.isEmpty(token) ? "YOUR_DEFAULT_TOKEN" : token;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        // The token is concatenated straight into JSON text; for example, token abc gives
        // {"token":"abc"}.
        String userHeader = "{\"token\":\"" + getToken() + "\"}";
        LogUtils.e(url);
        Request request = new Request.Builder()
                .url(url)
                .header("user-header", userHeader)
                .post(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), createBody(params)))
                .build();
        Call call = OkHttpClientUtil.getInstance().getClient().newCall(request);
        // execute blocks the calling thread, which is why HttpUtil subscribes on the io scheduler.
        Response response = call.execute();
        // Only status 200 counts as success; every other code, other 2xx codes included, is
        // reported as NET_ERROR.
        if (response.code() == 200) {
            emitter.onNext(response.body().string());
        } else {
            emitter.onError(new Throwable("NET_ERROR"));
        }
        emitter.onComplete();
    }

}
