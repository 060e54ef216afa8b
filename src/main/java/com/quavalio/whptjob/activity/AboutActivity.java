/*
 * Shows the static activity_about layout under a toolbar titled 关于我们. onCreate hands the layout to
 * initView, which lets BaseActivity inflate it before the toolbar is set.
 */
package com.quavalio.whptjob.activity;

import android.os.Bundle;

import com.quavalio.whptjob.R;
import com.quavalio.whptjob.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_about);
    }

    @Override
    public void initView(int layoutResID) {
        super.initView(layoutResID);
        SetToolBar(true, "关于我们");
    }
}
