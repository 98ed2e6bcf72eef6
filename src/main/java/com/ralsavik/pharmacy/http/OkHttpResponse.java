/*
 * Connects the Rx stream to an OnHttpResponseListener. Subscribing fires loadStart, and each
 * emitted body is checked for retcode: a success code goes to success, any other code goes to
 * onError together with the server msg. Both completion and stream errors fire responseEnd, and
 * stream errors and unparseable bodies end in onFailure.
 */
package com.ralsavik.pharmacy.http;

import com.blankj.utilcode.util.LogUtils;
import com.ralsavik.pharmacy.constants.Constants;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class OkHttpResponse implements Observer<String> {

    private OnHttpResponseListener onResponseListener;
    private Disposable disposable;

    public OkHttpResponse(OnHttpResponseListener onResponseListener) {
        this.onResponseListener = onResponseListener;
        if(onResponseListener == null){
            // A null listener fails at construction rather than at the first callback.
            throw new NullPointerException("onResponseListener is not null");
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
        onResponseListener.loadStart();
    }

    @Override
    public void onNext(String response) {
        try {
            LogUtils.e("onreuslt:" + response);
            JSONObject jsonObject = new JSONObject(response);
            // A body without retcode, or a failing body without msg, throws JSONException and is
            // reported through onFailure.
            String retcode = jsonObject.getString("retcode");
            if (Constants.Code.SUCCESS.equals(retcode)) {
                onResponseListener.success(response);
            } else {
                onResponseListener.onError(retcode,jsonObject.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onResponseListener.onFailure(e.toString());
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            onResponseListener.responseEnd();
            // responseEnd runs before onFailure, and any exception the listener throws here is
            // only printed.
            onResponseListener.onFailure(e.toString());
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    @Override
    public void onComplete() {
        try {
            onResponseListener.responseEnd();
            // Disposes the subscription once the stream completes; listener exceptions here are
            // also only printed.
            if(!disposable.isDisposed()) {
                disposable.dispose();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
