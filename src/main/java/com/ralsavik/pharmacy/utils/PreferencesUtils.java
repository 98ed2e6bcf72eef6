/*
 * Stores and reads one first-launch flag in the private "first_pref_private" file through the
 * application instance, so callers need no Context.
 */
package com.ralsavik.pharmacy.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralsavik.pharmacy.base.App;

/**
 * shared 获取工具类
 */
public class PreferencesUtils {
    //判断单前是否是第一次进入  第一次进入true
    public static Boolean isFirstPrivate(){
        // Defaults to true, so a fresh install counts as a first entry until false is stored.
        return App.instance.getSharedPreferences("first_pref_private", Context.MODE_PRIVATE).getBoolean("isFirst",true);
    }
    //是第一次进入调用 则不需要第一次进入为false
    public static void  putFirstPrivate(boolean isFirst){
        SharedPreferences preferences = App.instance.getSharedPreferences(
                "first_pref_private", Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = preferences.edit();
        localEditor.putBoolean("isFirst", isFirst);
        // commit writes synchronously; its result is ignored.
        localEditor.commit();
    }


}
