/*
 * Logs a user in with a phone number and password, stores the returned token and phone through
 * AppSetting, and closes with RESULT_OK so the caller can react. Registration is opened for a
 * result under request code 1. The phone and password it returns are written back into the two
 * fields, so the user only has to tap confirm.
 */
package com.quavalio.whptjob.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavalio.whptjob.R;
import com.quavalio.whptjob.base.AppSetting;
import com.quavalio.whptjob.base.BaseActivity;
import com.quavalio.whptjob.bean.RequestParams;
import com.quavalio.whptjob.bean.ResponseParams;
import com.quavalio.whptjob.bean.UserInfo;
import com.quavalio.whptjob.okhttp.HttpAction;
import com.quavalio.whptjob.okhttp.OkCommonCallBack;
import com.quavalio.whptjob.utils.IntentHelper;
import com.quavalio.whptjob.utils.ToastUtils;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.login_phone)
    EditText editPhone = null;
    @BindView(R.id.login_pwd)
    EditText editPwd = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_login);
    }

    @Override
    public void initView(int layoutResID) {
        super.initView(layoutResID);
        SetToolBar(true, "登录");
    }

    /**
     * Dispatches the four bound buttons; these ids must match the ones wired in
     * LoginActivity_ViewBinding.
     */
    @Override
    @OnClick({R.id.login_confirm, R.id.login_regist, R.id.login_xieyi,
            R.id.login_zhengce})
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.login_confirm: {
                doLogin();
                break;
            }
            case R.id.login_regist: {
                // Request code 1 is the one onActivityResult checks before refilling the fields.
                IntentHelper.startActivityForResult(this, RegistActivity.class, 1);
                break;
            }
            case R.id.login_xieyi: {
                IntentHelper.startXieYiActivity();
                break;
            }
            case R.id.login_zhengce: {
                IntentHelper.startZhengCeActivity();
                break;
            }
        }
    }

    /**
     * Both inputs are trimmed and must be non-empty before a request is sent; an empty field only
     * shows a toast.
     */
    public void doLogin() {
        String phone = editPhone.getText().toString().trim();
        String pwd = editPwd.getText().toString().trim();
        if (phone.length() == 0) {
            ToastUtils.MakeText("请输入手机号");
            return;
        }
        if (pwd.length() == 0) {
            ToastUtils.MakeText("请输入密码");
            return;
        }
        RequestParams params = new RequestParams.Builder(HttpAction.CODE_LOGIN)
                .AddRequestData("phone", phone)
                .AddRequestData("pwd", pwd).build();
        doPost(params, new OkCommonCallBack() {
            @Override
            public void onSuccess(ResponseParams result) {
                super.onSuccess(result);
                // A failed reply does nothing here, so the screen stays open with its input
                // intact.
                if (result.checkSuccess()) {
                    String token = result.GetString("token");
                    UserInfo info = new UserInfo();
                    info.setToken(token);
                    // The phone is read again from the field when the reply arrives, not taken
                    // from the local phone variable.
                    info.setPhone(editPhone.getText().toString().trim());
                    AppSetting.SaveUserInfo(info);
                    // Reports success to the activity that started the login before closing.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled registration leaves the fields untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            editPhone.setText(data.getStringExtra("phone"));
            editPwd.setText(data.getStringExtra("pwd"));
        }
    }
}
