// Stand-in for Tencent TIM TUIKit (not served by any registry here): com.tencent.qcloud.tim.uikit.utils.ToastUtil.
package com.tencent.qcloud.tim.uikit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToastUtil {

    /**
     * 短时间提示，可在任意线程调用，总在主线程弹出。
     */
    public static void toastShortMessage(final String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
