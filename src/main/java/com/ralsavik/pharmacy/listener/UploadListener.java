/*
 * Callback for a file upload: success with its result, or failure.
 */
package com.ralsavik.pharmacy.listener;

/**
 * 描述：文件上传回调
 */
public interface UploadListener {
    void success(String result);//成功
    void onError(String error);//失败
}
