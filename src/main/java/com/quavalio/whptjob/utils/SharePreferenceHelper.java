/*
 * Reads and writes app settings in the private SharedPreferences file whose name is fixed in
 * GetInstance, looked up through MyApplication's current activity on each call. Writes use commit,
 * which blocks until the value is on disk. Missing keys read back as 0, an empty string or false.
 */
package com.quavalio.whptjob.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.quavalio.whptjob.MyApplication;

public class SharePreferenceHelper {

    /** 用户登录状态 */
    public static final String LOGIN_INFO = "LOGIN_INFO";
    public static final String USER_XIEYI = "USER_XIEYI";

    /**
     * Context.getSharedPreferences returns the same per-name file from any activity, so values
     * persist across screens.
     */
    private static SharedPreferences GetInstance() {
        Activity app = MyApplication.getInstance().currentActivity();
        return app.getSharedPreferences("whptjob", Context.MODE_PRIVATE);
    }

    public static void putInt(String key, int s) {
        GetInstance().edit().putInt(key, s).commit();
    }

    public static int getInt(String key) {
        return GetInstance().getInt(key, 0);
    }

    public static void putString(String key, String s) {
        GetInstance().edit().putString(key, s).commit();
    }

    public static String getString(String key) {
        return GetInstance().getString(key, "");
    }

    public static void putBoolean(String key, boolean s) {
        GetInstance().edit().putBoolean(key, s).commit();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key,false);
    }

    public static boolean getBoolean(String key,boolean defaultValue) {
        return GetInstance().getBoolean(key, defaultValue);
    }

    public static void remove(String key){
        GetInstance().edit().remove(key).commit();
    }

}
