/*
 * Keeps at most one progress dialog in a static field and builds alert dialogs on demand. Both
 * alert kinds share builder, which adds 确定 wired to ConfirmCallback. ShowConfirm also adds 取消
 * wired to CancelCallBack. With a null callback, either button only closes the dialog.
 */
package com.quavalio.whptjob.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.quavalio.whptjob.MyApplication;
import com.quavalio.whptjob.callback.DialogCallBack;

/**
 * The request progress dialog, alerts (确定) and confirmations (确定 / 取消). The overloads without
 * a context show on the current activity, as does a null context.
 */
public class DialogHelper {
    /**
     * Static, so the reference outlives the activity it was shown on until DismissRequestDialog
     * runs.
     */
    private static ProgressDialog requestDialog;

    public static void ShowRequestDialog(Context context, String msg) {
        // Any previous dialog is dismissed first, so a second request replaces the first dialog
        // instead of stacking another on top.
        DismissRequestDialog();
        requestDialog = ProgressDialog.show(orCurrent(context), "", msg);
    }

    public static void DismissRequestDialog() {
        if (requestDialog != null) {
            if (requestDialog.isShowing()) {
                requestDialog.dismiss();
            }
            // The field is cleared even when the dialog was not showing, so a later dismiss does
            // nothing.
            requestDialog = null;
        }
    }

    public static void ShowAlert(String title, String msg, DialogCallBack callBack) {
        ShowAlert(null, title, msg, callBack);
    }

    public static void ShowAlert(Context context, String title, String msg, DialogCallBack callBack) {
        builder(context, title, msg, callBack).show();
    }

    public static void ShowConfirm(String title, String msg, final DialogCallBack callBack) {
        builder(null, title, msg, callBack).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callBack != null) {
                    callBack.CancelCallBack();
                }
            }
        }).show();
    }

    private static AlertDialog.Builder builder(Context context, String title, String msg, final DialogCallBack callBack) {
        return new AlertDialog.Builder(orCurrent(context)).setTitle(title).setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callBack != null) {
                            callBack.ConfirmCallback();
                        }
                    }
                });
    }

    private static Context orCurrent(Context context) {
        // Falls back to the top of MyApplication's activity stack.
        return context != null ? context : MyApplication.getInstance().currentActivity();
    }
}
