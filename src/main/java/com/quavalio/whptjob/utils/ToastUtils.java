/*
 * Shows a short toast built on MyApplication's current activity as its context.
 */
package com.quavalio.whptjob.utils;

import android.widget.Toast;

import com.quavalio.whptjob.MyApplication;

public class ToastUtils {

    public static void MakeText(String content){
        Toast.makeText(MyApplication.getInstance().currentActivity(), content, Toast.LENGTH_SHORT).show();
    }
}
