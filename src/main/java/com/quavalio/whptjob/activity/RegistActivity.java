/*
 * Runs the sign-up screen: it requests an SMS code for the entered phone, blocks the code button
 * during a countdown, and submits phone, password and code to register. CommonTimer is given
 * uiHandler, and the handler updates btnSms on the main thread from totalSecond. On a successful
 * registration, the phone and password go back to the calling activity as the result and the
 * screen closes.
 */
package com.quavalio.whptjob.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavalio.whptjob.R;
import com.quavalio.whptjob.base.BaseActivity;
import com.quavalio.whptjob.bean.RequestParams;
import com.quavalio.whptjob.bean.ResponseParams;
import com.quavalio.whptjob.okhttp.HttpAction;
import com.quavalio.whptjob.okhttp.OkCommonCallBack;
import com.quavalio.whptjob.utils.CommonTimer;
import com.quavalio.whptjob.utils.ToastUtils;

public class RegistActivity extends BaseActivity {

    @BindView(R.id.regist_phone)
    EditText editPhone;
    @BindView(R.id.regist_pwd)
    EditText editPwd;
    @BindView(R.id.regist_btnsms)
    Button btnSms;
    @BindView(R.id.regist_smscode)
    EditText editSmsCode;
    /**
     * Created anew on each beginSmsTimer call. It is cancelled by the handler when the count
     * reaches zero, or in onDestroy.
     */
    CommonTimer commonTimer = null;
    /**
     * Seconds left before the code button is enabled again; set to 60 when a code request
     * succeeds.
     */
    private int totalSecond = 0;
    Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Each message with what 1 shows the current count and then decrements it, so
                    // starting from 60 the button reads 60s, 59s, and so on. The message that
                    // finds 0 cancels the timer and enables the button again.
                    if (totalSecond > 0) {
                        btnSms.setText(totalSecond + "s后重试");
                        btnSms.setEnabled(false);
                        totalSecond--;
                    } else {
                        commonTimer.cancel();
                        btnSms.setEnabled(true);
                        btnSms.setText("重发验证码");
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_regist);
    }

    @Override
    protected void onDestroy() {
        // A countdown still running stops with the screen.
        if (commonTimer != null)
            commonTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void initView(int layoutId) {
        super.initView(layoutId);
        SetToolBar(true, "注册");
    }

    /**
     * Called from doGetSms after a successful code request. Resetting totalSecond to 60 restarts
     * the count from the top.
     */
    public void beginSmsTimer() {
        totalSecond = 60;
        commonTimer = new CommonTimer(uiHandler, 0, 1000, 1);
        commonTimer.begin();
    }

    @OnClick({R.id.regist_btnsms, R.id.regist_confirm})
    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.regist_confirm:
                doRegist();
                break;
            case R.id.regist_btnsms:
                doGetSms();
                break;
        }
    }

    private void doGetSms() {
        String phone = editPhone.getText().toString().trim();
        // An empty phone stops here with a prompt, so no request is sent and the countdown does
        // not start.
        if (phone.length() == 0) {
            ToastUtils.MakeText("请输入手机号");
            return;
        }
        doPost(new RequestParams.Builder(HttpAction.CODE_SMSCODE)
                .AddRequestData("phone", phone)
                .build(), new OkCommonCallBack() {
            @Override
            public void onSuccess(ResponseParams responseParams) {
                super.onSuccess(responseParams);
                // The countdown starts only when the server reports success, so a failed request
                // leaves the button usable.
                if (responseParams.checkSuccess()) {
                    ToastUtils.MakeText(responseParams.getMsg());
                    beginSmsTimer();
                }
            }
        });
    }

    private void doRegist() {
        String phone = editPhone.getText().toString().trim();
        if (phone.length() == 0) {
            ToastUtils.MakeText("请输入手机号");
            return;
        }
        String pwd = editPwd.getText().toString().trim();
        if (pwd.length() == 0) {
            ToastUtils.MakeText("请输入密码");
            return;
        }
        String smscode = editSmsCode.getText().toString().trim();
        if (smscode.length() == 0) {
            ToastUtils.MakeText("请输入短信验证码");
            return;
        }
        doPost(new RequestParams.Builder(HttpAction.CODE_REGIST)
                .AddRequestData("phone", phone)
                .AddRequestData("pwd", pwd)
                .AddRequestData("smscode", smscode)
                .build(), new OkCommonCallBack() {
            @Override
            public void onSuccess(ResponseParams responseParams) {
                super.onSuccess(responseParams);
                if (responseParams.checkSuccess()) {
                    ToastUtils.MakeText(responseParams.getMsg());
                    // The caller receives the entered phone and pwd under these keys, along with
                    // RESULT_OK.
                    Intent intent = new Intent();
                    intent.putExtra("phone", phone);
                    intent.putExtra("pwd", pwd);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }
}
