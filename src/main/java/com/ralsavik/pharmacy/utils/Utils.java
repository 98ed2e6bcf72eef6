/*
 * Small shared helpers: checking for empty input with a toast, hiding the keyboard, random digits
 * for file names, a click throttle, and downloading a URL into the app's files. Both download
 * entry points go through saveUrl, which writes the body to a timestamped file and asks the media
 * scanner to index it.
 */
package com.ralsavik.pharmacy.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.ralsavik.pharmacy.base.App;
import com.ralsavik.pharmacy.http.OkHttpClientUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 描述：常用工具
 */
public class Utils {

    // 两次点击的最小间隔
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Static and shared by every caller of isFastClick, so all throttled buttons share one
     * one-second window.
     */
    private static long lastClickTime;

    /**
     * 输入框内容（去掉首尾空格）为空时提示 hint 并返回 true
     */
    public static boolean textEmpty(EditText editText, String hint) {
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            ToastUtils.showShort(hint);
            return true;
        }
        return false;
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 6 位随机数字（用于上传文件名）
     */
    public static String getRandom() {
        // nextInt(900000) yields 0 to 899999, so the result runs from 100000 to 999999 and always
        // has six digits.
        return String.valueOf(100000 + new Random().nextInt(900000));
    }

    /**
     * 防止连续点击：距上次有效点击不到 1 秒返回 false，否则返回 true
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // Example: clicks at 0, 600 and 1000 ms after an accepted one give true, false, true; the
        // rejected click at 600 leaves lastClickTime alone, so the window still ends at 1000.
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            flag = true;
            lastClickTime = curClickTime;
        }
        return flag;
    }

    /**
     * 下载图片保存到本地（应用的 Pictures 目录，并通知媒体库）。阻塞，需在子线程调用。
     */
    public static void saveUrlToLocal(Context context, String url) {
        try {
            // Any failure is printed and swallowed, so the caller gets no sign that the save
            // failed.
            saveUrl(context, url, Environment.DIRECTORY_PICTURES);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载文件到本地（应用的 Download 目录）。在子线程下载，完成后提示。
     */
    public static void download(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // App.instance supplies the context, since this method takes none.
                    File file = saveUrl(App.instance, url, Environment.DIRECTORY_DOWNLOADS);
                    ToastUtils.showShort("下载完成：" + file.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("下载失败");
                }
            }
        }).start();
    }

    private static File saveUrl(Context context, String url, String type) throws IOException {
        Request request = new Request.Builder().url(url).build();
        Response response = OkHttpClientUtil.getInstance().getClient().newCall(request).execute();
        try {
            if (!response.isSuccessful()) {
                throw new IOException("download failed: " + response.code());
            }
            // External app storage can be unavailable and return null; the file then goes to a
            // folder of the same name in internal storage.
            File dir = context.getExternalFilesDir(type);
            if (dir == null) {
                dir = new File(context.getFilesDir(), type);
            }
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("can not create " + dir);
            }
            // fileName puts the current time in front, so saving the same URL twice yields two
            // separate files.
            File file = new File(dir, fileName(url));
            InputStream in = response.body().byteStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                // Closing in finally keeps the file handle from leaking when a read or write
                // throws; the response itself is closed by the outer finally.
                out.close();
            }
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
            return file;
        } finally {
            response.close();
        }
    }

    /**
     * 文件名：当前时间 + "_" + 地址的最后一段（没有最后一段时只用当前时间）
     */
    private static String fileName(String url) {
        // Example: a URL ending in /a/b.jpg has the last segment "b.jpg", so the name becomes
        // "<millis>_b.jpg".
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            return String.valueOf(System.currentTimeMillis());
        }
        return System.currentTimeMillis() + "_" + name;
    }
}
