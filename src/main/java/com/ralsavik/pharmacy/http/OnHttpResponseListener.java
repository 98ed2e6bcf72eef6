package com.ralsavik.pharmacy.http;

/**
 * 描述：自定义Observer
 */
public interface OnHttpResponseListener {
    /**
     * 返回请求的数据
     * @param responseData
     */
    void success(String responseData);
    /**
     * 接口开始访问
     */
    void loadStart();


    /**
     * 请求出错 根据后台返回code进行具体分类
     */
     void onError(String errorCode,String msg);
    /**
     * 进行异常捕获
     */
     void onFailure(String msg);

    /**
     * 接口结束访问
     */
    void responseEnd();

    /**
     * 强制回答是使用
     * @param des
     */
    void forceAnswer(String des);

    /**
     * Gets HttpResponse's parsed dataClass instance, or the raw response String when no class is
     * given.
     */
    void onResult(Object result);
}
