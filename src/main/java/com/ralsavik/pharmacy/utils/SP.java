/*
 * Keeps the login token and the user info as JSON in the "UserInfo" SPUtils store. The save
 * methods write it, the getters and isCompany read it, and clearUserSharedPreferences empties it.
 */
package com.ralsavik.pharmacy.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ralsavik.pharmacy.bean.LoginBean;

public class SP {

    private static final String TOKEN = "token";
    private static final String USER = "user_info";

    public static String getToken() {
        // Falls back to a fixed default string when no token has been saved.
        return SPUtils.getInstance("UserInfo").getString(TOKEN, "YOUR_DEFAULT_TOKEN");
    }

    public static void clearUserSharedPreferences() {
        // Removes both the token and the user info, since they share this store.
        SPUtils.getInstance("UserInfo").clear();
    }

    /**
     * 存储登录返回的用户信息
     */
    public static void saveUserInfo(LoginBean serverBean) {
        SPUtils spUtils = SPUtils.getInstance("UserInfo");
        String token = serverBean.getToken();
        // An empty or null token leaves any earlier token in place, while the user info below is
        // always overwritten.
        if (!TextUtils.isEmpty(token)) {
            spUtils.put(TOKEN, token);
        }
        spUtils.put(USER, GsonUtils.toJson(serverBean.getSysUserVo()));
    }

    public static void saveToken(String token) {
        SPUtils spUtils = SPUtils.getInstance("UserInfo");
        spUtils.put(TOKEN, token);
    }


    public static LoginBean.SysUserVoBean getUserInfo() {
        String json = SPUtils.getInstance("UserInfo").getString(USER, "");
        // When parsing yields null, a new bean with an empty sysUserId is returned instead, so
        // callers never get null.
        LoginBean.SysUserVoBean userBean = GsonUtils.fromJson(json, LoginBean.SysUserVoBean.class);
        if (userBean == null) {
            userBean = new LoginBean.SysUserVoBean();
            userBean.setSysUserId("");
        }
        return userBean;
    }

    /**
     * 当userType的值为1时，判断当前用户为门店
     */
    public static boolean isCompany() {
        // With the constant on the left, a null user type gives false instead of throwing.
        return "1".equals(getUserInfo().getUserType());
    }
}
