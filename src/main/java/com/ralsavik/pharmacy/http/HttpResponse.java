/*
 * Turns the raw listener callbacks into a single onResult hook. On success the response JSON is
 * either parsed with Gson into the given class or passed through as the raw string. Server error
 * codes, network failures and forced answers become Toasts, except that a login-expired code
 * clears the saved user data, closes all activities and opens the login screen. Subclasses
 * implement only onResult and may override loadStart or responseEnd, which do nothing here.
 */
package com.ralsavik.pharmacy.http;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.utils.IntentManager;
import com.ralsavik.pharmacy.utils.SP;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：处理服务器响应数据的封装类
 */
public abstract class HttpResponse implements OnHttpResponseListener {
    private Context context;//上下文 使用Toast
    /**
     * When null, success hands the unparsed response string to onResult.
     */
    private Class dataClass;//解析的目标类

    public HttpResponse(Context context){
        this.context = context;
    }

    public HttpResponse(Context context, Class dataClass){
        this.context = context;
        this.dataClass = dataClass;
    }

    @Override
    public void success(String result) {
        Gson gson = new Gson();
        LogUtils.e(result);
        if(dataClass != null){
            try{
                // The whole response body, retcode included, is mapped onto dataClass. A mapping
                // failure, or an exception thrown by onResult itself, is routed to onFailure.
                onResult(gson.fromJson(result,dataClass));
            }catch (Exception e){
                e.printStackTrace();
                onFailure(e.toString());
            }
        }else{
            onResult(result);
        }

    }

    @Override
    public void onError(String code, String msg) {
        LogUtils.e(msg);
        // Without a context nothing can be shown or opened, so the error is only logged.
        if(context == null) {
            return;
        }
        //登录失效，清除用户信息并重新登录
        if(TextUtils.equals(code,Constants.Code.LOGIN_AGAIN)){
                SP.clearUserSharedPreferences();
                ActivityUtils.finishAllActivities();
                IntentManager.goLogin(context);
                return;
        }
        if(!TextUtils.isEmpty(msg)){
            LogUtils.e(msg);
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String msg) {
        LogUtils.e(msg);
        Toast.makeText(context, R.string.new_work_error, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void loadStart() {
        //网络加载开始
    }

    @Override
    public void responseEnd() {
        //网络结束
    }

    @Override
    public void forceAnswer(String msg) {
        String des = null;
        try {
            // Reads the des field. If the message is not JSON or has no des, des stays null and
            // the generic network error text is shown instead.
            JSONObject object = new JSONObject(msg);
            des = object.getString("des");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (context != null)
            Toast.makeText(context, des == null ? context.getResources().getString(R.string.new_work_error) : des, Toast.LENGTH_SHORT).show();
    }
}
