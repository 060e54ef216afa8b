/*
 * Writes debug logs under one fixed tag, and a null message logs as "null".
 */
package com.quavalio.whptjob.utils;

import android.util.Log;

public class LogUtils {

    public static final String LogName = "一路好运";

    public static void d(String content){
        Log.d(LogName, content + "");
    }
}
