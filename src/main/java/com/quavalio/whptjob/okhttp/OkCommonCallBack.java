/*
 * Moves request callbacks onto the main thread and gives them default dialog handling. It is a
 * Handler on the main looper: a Message with what 0, 1 or 2 runs beforeRequest, onFail or
 * onSuccess there, with obj cast to ResponseParams. The defaults show a progress dialog before the
 * request, dismiss it on any result, and show the server's message unless the state is
 * RESULT_SUCCESS.
 */
package com.quavalio.whptjob.okhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.quavalio.whptjob.MyApplication;
import com.quavalio.whptjob.activity.LoginActivity;
import com.quavalio.whptjob.bean.ResponseParams;
import com.quavalio.whptjob.utils.DialogHelper;
import com.quavalio.whptjob.utils.IntentHelper;

/**
 * http回调通用处理类
 */
public abstract class OkCommonCallBack extends Handler implements OkHttpCallBack {

    public static final int RESULT_SUCCESS = 1;

    /**
     * When unset, beforeRequest falls back to the top activity; call setContext before the request
     * so that dialogs attach to the intended screen.
     */
    private Context curContext = null;

    public OkCommonCallBack() {
        super(Looper.getMainLooper());
    }

    public void setContext(Context context) {
        curContext = context;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 0:
                beforeRequest();
                break;
            case 1:
                onFail((ResponseParams) msg.obj);
                break;
            case 2:
                onSuccess((ResponseParams) msg.obj);
                break;
            default:
                break;
        }
    }

    //region 接口要求实现方法

    @Override
    public void beforeRequest() {
        Context ctx = curContext;
        if (ctx == null) {//activity为null，则取当前顶栈的activity
            ctx = MyApplication.getInstance().currentActivity();
        }
        DialogHelper.ShowRequestDialog(ctx, "正在获取数据");
    }

    @Override
    public void onFail(ResponseParams exception) {
        DialogHelper.DismissRequestDialog();

        if (exception.getState() != RESULT_SUCCESS)
            DialogHelper.ShowAlert(curContext, "", exception.getMsg(), null);
    }

    @Override
    public void onSuccess(ResponseParams entity) {
        DialogHelper.DismissRequestDialog();
        if (entity != null) {
            switch (entity.getState()) {
                // State 100 opens LoginActivity over the top activity with request code 100 and
                // shows no alert.
                case 100:
                    IntentHelper.startActivityForResult(MyApplication.getInstance().currentActivity(), LoginActivity.class, 100);
                    break;
                case RESULT_SUCCESS:
                    break;

                default:
                    DialogHelper.ShowAlert(curContext, "", entity.getMsg(), null);
            }
        }
    }

    //endregion
}
