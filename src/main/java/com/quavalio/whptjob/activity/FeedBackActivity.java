/*
 * Collects free-text feedback from one EditText and posts it when the confirm view is tapped.
 * Nothing is sent until the text passes the local emptiness check.
 */
package com.quavalio.whptjob.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.quavalio.whptjob.R;
import com.quavalio.whptjob.base.BaseActivity;
import com.quavalio.whptjob.bean.RequestParams;
import com.quavalio.whptjob.bean.ResponseParams;
import com.quavalio.whptjob.okhttp.HttpAction;
import com.quavalio.whptjob.okhttp.OkCommonCallBack;
import com.quavalio.whptjob.utils.ToastUtils;

/**
 * Sends the typed feedback (request 1004) and closes on success.
 */
public class FeedBackActivity extends BaseActivity {
    EditText editContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_feedback);
    }

    @Override
    public void initView(int layoutResID) {
        super.initView(layoutResID);
        SetToolBar(true, "意见反馈");
        editContent = GetViewById(R.id.feedback_content);
        GetViewById(R.id.feedback_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doFeedBack();
            }
        });
    }

    private void doFeedBack() {
        // The text is trimmed first, so input made only of spaces counts as empty and is refused
        // with a toast before any request is built.
        String content = editContent.getText().toString().trim();
        if (content.length() == 0) {
            ToastUtils.MakeText("请输入反馈内容");
            return;
        }
        doPost(new RequestParams.Builder(HttpAction.CODE_FEEDBACK)
                .AddRequestData("content", content).build(), new OkCommonCallBack() {
            @Override
            public void onSuccess(ResponseParams responseParams) {
                super.onSuccess(responseParams);
                // Only a successful reply shows the server's message and closes the page.
                // Otherwise the text stays in the box, so the user can send it again.
                if (responseParams.checkSuccess()) {
                    ToastUtils.MakeText(responseParams.getMsg());
                    finish();
                }
            }
        });
    }
}
