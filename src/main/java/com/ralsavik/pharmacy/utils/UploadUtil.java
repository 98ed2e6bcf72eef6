/*
 * Sends text fields and files as one multipart form POST through the shared OkHttp client and
 * returns the reply body as text, blocking the calling thread until it is done.
 */
package com.ralsavik.pharmacy.utils;

import com.ralsavik.pharmacy.http.OkHttpClientUtil;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 描述：multipart/form-data 表单上传（阻塞，需在子线程调用）
 */
public class UploadUtil {

    /**
     * 先写普通字段，再写文件（OSS PostObject 要求文件在表单最后）。
     * 返回服务器的响应内容；请求失败或返回码不是 2xx 时抛 IOException。
     */
    public static String post(String url, Map<String, String> params, Map<String, File> files) throws IOException {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        if (files != null) {
            for (Map.Entry<String, File> entry : files.entrySet()) {
                File file = entry.getValue();
                // The content type is guessed from the file name, so "a.jpg" gives image/jpeg;
                // names it cannot map fall back to application/octet-stream.
                String type = URLConnection.guessContentTypeFromName(file.getName());
                if (type == null) {
                    type = "application/octet-stream";
                }
                builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(MediaType.parse(type), file));
            }
        }
        Request request = new Request.Builder()
                .url(url)
                .post(builder.build())
                .build();
        // execute() blocks until the response arrives, or throws IOException on a network failure.
        Response response = OkHttpClientUtil.getInstance().getClient().newCall(request).execute();
        try {
            if (!response.isSuccessful()) {
                throw new IOException("upload failed: " + response.code());
            }
            return response.body().string();
        } finally {
            // Closed on every path, including when a non-2xx status throws, so the response's
            // resources are released.
            response.close();
        }
    }
}
