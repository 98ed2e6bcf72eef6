/*
 * Uploads a local image to object storage as a form POST, starting a new thread for each call,
 * then reports the outcome on the main thread through the listener. The caller passes the signed
 * bucket details. The index it gives comes back unchanged in either callback, so several uploads
 * running at once can be told apart.
 */
package com.ralsavik.pharmacy.utils;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.LogUtils;
import com.ralsavik.pharmacy.bean.OssBean;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述：图片上传到 OSS（与注册页相同的 PostObject 表单上传）。
 * 上传在子线程进行，结果回调在主线程。
 */
public class OssManager {

    private static volatile OssManager instance;
    /**
     * Bound to the main looper, so both listener calls run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static OssManager getInstance() {
        if (instance == null) {
            synchronized (OssManager.class) {
                if (instance == null) {
                    instance = new OssManager();
                }
            }
        }
        return instance;
    }

    /**
     * 上传 localPath 的图片。成功回调 onSuccess(index, 线上地址, localPath)：
     * 线上地址 = host + "/" + dir + 文件名 + ".jpg"，是提交给服务器的值；localPath 用来显示。
     */
    public void upload(final OssBean.OssBucketInfoBean bucketInfo, final int index, final String localPath, final OnUploadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Current milliseconds followed by six random digits; with dir "goods/" the key
                // becomes "goods/<millis><six digits>.jpg".
                String uniqueName = System.currentTimeMillis() + Utils.getRandom();
                String key = bucketInfo.getDir() + uniqueName + ".jpg";
                Map<String, String> param = new HashMap<>();
                param.put("key", key);
                param.put("signature", bucketInfo.getSignature());
                param.put("OSSAccessKeyId", bucketInfo.getAccessid());
                param.put("policy", bucketInfo.getPolicy());
                // Asks the storage service to answer a successful upload with status 200.
                param.put("success_action_status", "200");
                try {
                    Map<String, File> files = new HashMap<>();
                    files.put("file", new File(localPath));
                    // Blocks until the upload ends and logs the server's reply; a failed request
                    // or a non-2xx status throws, and the catch below reports onFailure.
                    LogUtils.e(UploadUtil.post(bucketInfo.getHost(), param, files));
                    // The remote address is built from the host and key, not read from the reply.
                    final String remoteUrl = bucketInfo.getHost() + "/" + key;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(index, remoteUrl, localPath);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure(index);
                        }
                    });
                }
            }
        }).start();
    }

    public interface OnUploadListener {
        /**
         * @param index      upload 传入的 index
         * @param remoteUrl  上传后的地址（提交给服务器）
         * @param localUrl   本地图片（用来显示）
         */
        void onSuccess(int index, String remoteUrl, String localUrl);

        void onFailure(int index);
    }
}
