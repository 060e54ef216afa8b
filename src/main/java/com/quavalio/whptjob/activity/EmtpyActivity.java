/*
 * A page with no content of its own: initView inflates activity_empty and takes the toolbar title
 * from the intent. A missing "type" extra reads as 0 and so gets 通知.
 */
package com.quavalio.whptjob.activity;

import android.os.Bundle;

import com.quavalio.whptjob.R;
import com.quavalio.whptjob.base.BaseActivity;

/**
 * An empty page titled by its "type" extra: 1 = 邀约, 2 = 通知.
 */
public class EmtpyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_empty);
    }

    @Override
    public void initView(int layoutResID) {
        super.initView(layoutResID);
        SetToolBar(true, getIntent().getIntExtra("type", 0) == 1 ? "邀约" : "通知");
    }
}
