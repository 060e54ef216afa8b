/*
 * Holds app-wide constants and keeps the logged-in UserInfo as JSON under LOGIN_INFO in shared
 * preferences. SaveUserInfo writes that entry, or removes it when given null. getUserInfo parses
 * it back, and getLoginToken reads the token from the parsed object.
 */
package com.quavalio.whptjob.base;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavalio.whptjob.bean.UserInfo;
import com.quavalio.whptjob.utils.SharePreferenceHelper;

public class AppSetting {
    public static final boolean DEBUG = true;

    public static final String FILE_DIR = "whptjob";
    public static final String DOWNLOAD_FILE = "files";

    /**
     * Returns an empty string both when no user is stored and when the stored token is empty.
     */
    public static String getLoginToken() {
        UserInfo info = getUserInfo();
        if (info != null && info.getToken().length() != 0) {
            return info.getToken();
        }
        return "";
    }

    public static UserInfo getUserInfo() {
        // Any exception while reading or parsing is swallowed, so a corrupt entry looks the same
        // as no login: null.
        try {
            String loginInfo = SharePreferenceHelper.getString(SharePreferenceHelper.LOGIN_INFO);
            if (loginInfo != null && loginInfo.length() != 0) {
                return new Gson().fromJson(loginInfo, new TypeToken<UserInfo>() {
                }.getType());
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static void SaveUserInfo(UserInfo info) {
        // Passing null deletes the stored entry, so later getUserInfo calls return null.
        if (info == null) {
            SharePreferenceHelper.remove(SharePreferenceHelper.LOGIN_INFO);
        } else {
            Gson gson = new Gson();
            SharePreferenceHelper.putString(SharePreferenceHelper.LOGIN_INFO, gson.toJson(info));
        }
    }

}
