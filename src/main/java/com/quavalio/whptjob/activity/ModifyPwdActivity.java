/*
 * Changes a password. The confirm button triggers doModify, which validates the three trimmed
 * fields locally and then posts the old and new password. On a successful reply the server's
 * message is shown as a toast and the screen closes; otherwise it stays open.
 */
package com.quavalio.whptjob.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavalio.whptjob.R;
import com.quavalio.whptjob.base.BaseActivity;
import com.quavalio.whptjob.bean.RequestParams;
import com.quavalio.whptjob.bean.ResponseParams;
import com.quavalio.whptjob.okhttp.HttpAction;
import com.quavalio.whptjob.okhttp.OkCommonCallBack;
import com.quavalio.whptjob.utils.ToastUtils;

public class ModifyPwdActivity extends BaseActivity {
    @BindView(R.id.modify_pwd_oldpwd)
    EditText editOldPwd = null;
    @BindView(R.id.modify_pwd_newpwd)
    EditText editNewPwd = null;
    @BindView(R.id.modify_pwd_repwd)
    EditText editRePwd = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_modify_pwd);
    }

    @Override
    public void initView(int layoutResID) {
        super.initView(layoutResID);
        SetToolBar(true, "修改密码");
    }

    @Override
    @OnClick({R.id.modify_pwd_confirm})
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.modify_pwd_confirm: {
                doModify();
                break;
            }
        }
    }

    /**
     * Checks run in order: old, new and repeat must each be non-empty, and repeat must equal new.
     * The first failure shows its toast and stops.
     */
    public void doModify() {
        String oldpwd = editOldPwd.getText().toString().trim();
        String newpwd = editNewPwd.getText().toString().trim();
        String repwd = editRePwd.getText().toString().trim();
        if (oldpwd.length() == 0) {
            ToastUtils.MakeText("请输入旧密码");
            return;
        }
        if (newpwd.length() == 0) {
            ToastUtils.MakeText("请输入新密码");
            return;
        }
        if (repwd.length() == 0) {
            ToastUtils.MakeText("请重复输入新密码");
            return;
        }
        // The comparison happens after trimming, so entries differing only in surrounding spaces
        // count as equal. Only oldpwd and newpwd are sent; the repeat is checked here and nowhere
        // else.
        if (!repwd.equals(newpwd)) {
            ToastUtils.MakeText("两次新密码输入不一致");
            return;
        }
        RequestParams params = new RequestParams.Builder(HttpAction.CODE_MODIFY_PWD)
                .AddRequestData("oldpwd", oldpwd)
                .AddRequestData("newpwd", newpwd).build();
        doPost(params, new OkCommonCallBack() {
            @Override
            public void onSuccess(ResponseParams result) {
                super.onSuccess(result);
                // A failed reply falls through without a message here, leaving the fields for
                // another try.
                if (result.checkSuccess()) {
                    ToastUtils.MakeText(result.getMsg());
                    finish();
                }
            }
        });
    }
}
