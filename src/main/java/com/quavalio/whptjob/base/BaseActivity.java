/*
 * Base activity for the app. onCreate builds a Gson and adds the activity to MyApplication, and
 * onDestroy hands it to MyApplication.finishActivity. initView sets the layout and then runs
 * ButterKnife, so subclasses call it after super.onCreate. SetToolBar styles the layout's
 * top_toolbar, and doPost and doUploadFile relay OkHttpUtils callbacks to an OkCommonCallBack as
 * messages 0, 1 and 2. Every touch-down first goes through CommonUtils.hideKeyboard.
 */
package com.quavalio.whptjob.base;

import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.quavalio.whptjob.MyApplication;
import com.quavalio.whptjob.R;
import com.quavalio.whptjob.bean.RequestParams;
import com.quavalio.whptjob.bean.ResponseParams;
import com.quavalio.whptjob.callback.ToolBarListenerCallBack;
import com.quavalio.whptjob.okhttp.OkCommonCallBack;
import com.quavalio.whptjob.okhttp.OkHttpCallBack;
import com.quavalio.whptjob.okhttp.OkHttpUtils;
import com.quavalio.whptjob.utils.CommonUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.File;
import java.util.Map;

public class BaseActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate, so it is null before super.onCreate has run.
     */
    public Gson gsonHelper = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gsonHelper = new Gson();
        MyApplication.getInstance().addActivity(this);
    }

    /**
     * The layout must be set before ButterKnife.bind, because binding looks up views in the
     * content; required bindings would throw if the order were reversed.
     */
    public void initView(int resLayout) {
        setContentView(resLayout);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().finishActivity(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T GetViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * With this overload, tapping the left item finishes the activity.
     */
    public void SetToolBar(boolean isBack, String title) {
        SetToolBar(isBack, title, new ToolBarListenerCallBack() {
            @Override
            public void onLeftClick() {
                super.onLeftClick();
                finish();
            }
        });
    }

    /**
     * The layout must contain R.id.top_toolbar; otherwise toolBar is null and the next call
     * throws.
     */
    public void SetToolBar(boolean isBack, String title, final ToolBarListenerCallBack toolbarCallback) {
        CommonTitleBar toolBar = GetViewById(R.id.top_toolbar);
        TextView txtLeft = toolBar.getLeftTextView();
        if (isBack) {
            txtLeft.setCompoundDrawablePadding(5);
            // Relative drawables follow right-to-left layouts but only exist from API 17, so older
            // devices fall back to the absolute left slot.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                txtLeft.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.back, 0, 0, 0);
            } else {
                txtLeft.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.back, 0, 0, 0);
            }
            txtLeft.setText("返回");
            txtLeft.setVisibility(View.VISIBLE);
        } else {
            txtLeft.setVisibility(View.GONE);
        }
        TextView txtTitle = toolBar.getCenterTextView();
        txtTitle.setText(title);
        toolBar.setBackgroundResource(R.drawable.shape_gradient);
        // Only title-bar action 1 is forwarded, to onLeftClick. Every other action is ignored.
        toolBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                    case 1:
                        toolbarCallback.onLeftClick();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Changes only the center text, leaving the back button, background and listener as SetToolBar
     * left them.
     */
    public void UpdateToolBarTitle(String newTitle) {
        CommonTitleBar toolBar = GetViewById(R.id.top_toolbar);
        TextView txtTitle = toolBar.getCenterTextView();
        txtTitle.setText(newTitle);
    }

    // Message codes: 0 = request started, 1 = failed, 2 = succeeded
    public void doPost(RequestParams requestParams, final OkCommonCallBack commonCallBack) {
        // The callback gets this activity as its context before the request is issued.
        if (commonCallBack != null) {
            commonCallBack.setContext(this);
        }
        // Results go through obtainMessage and sendToTarget, so the callback handles them when its
        // message queue runs them, not on the thread that reported them.
        OkHttpUtils.getInstance().Post(requestParams, new OkHttpCallBack() {
            @Override
            public void onFail(ResponseParams responseParams) {
                if (commonCallBack != null)
                    commonCallBack.obtainMessage(1, responseParams).sendToTarget();
            }

            @Override
            public void onSuccess(ResponseParams responseParams) {
                if (commonCallBack != null)
                    commonCallBack.obtainMessage(2, responseParams).sendToTarget();
            }

            @Override
            public void beforeRequest() {
                if (commonCallBack != null)
                    commonCallBack.obtainMessage(0).sendToTarget();
            }
        });
    }

    /**
     * Uses the same message codes as doPost, but sends the form fields in dataList, the files in
     * fileList and the action name to a fixed server address instead of building the request from
     * RequestParams.
     */
    public void doUploadFile(Map<String, String> dataList, Map<String, File> fileList, String action, final OkCommonCallBack commonCallBack) {
        if (commonCallBack != null) {
            commonCallBack.setContext(this);
        }
        String serverUrl = "http://jobserver.example/AppAction.ashx";
        OkHttpUtils.getInstance().PostFiles(serverUrl, dataList, fileList, action, new OkHttpCallBack() {
            @Override
            public void onFail(ResponseParams responseParams) {
                if (commonCallBack != null)
                    commonCallBack.obtainMessage(1, responseParams).sendToTarget();
            }

            @Override
            public void onSuccess(ResponseParams responseParams) {
                if (commonCallBack != null)
                    commonCallBack.obtainMessage(2, responseParams).sendToTarget();
            }

            @Override
            public void beforeRequest() {
                if (commonCallBack != null)
                    commonCallBack.obtainMessage(0).sendToTarget();
            }
        });
    }

    /**
     * No-op hook that subclasses override to handle clicks.
     */
    public void onViewClick(View v) {
    }

    /**
     * Returning false reports the long click as not handled.
     */
    public boolean onViewLongClick(View v) {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs only on ACTION_DOWN, so the keyboard check happens once per gesture, before any
        // view sees the event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            CommonUtils.hideKeyboard(ev, v, this);
        }
        // The event is still dispatched normally whether or not the keyboard was hidden.
        return super.dispatchTouchEvent(ev);
    }
}
