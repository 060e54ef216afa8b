/*
 * Base fragment with a shared Gson, a toolbar setup applied to a given root view, and a doPost
 * that relays OkHttpUtils results to an OkCommonCallBack as messages 0, 1 and 2. Unlike the
 * activity version, the toolbar gets no click listener here. The click and ChangeDataByParent
 * hooks are empty, for subclasses to override.
 */
package com.quavalio.whptjob.base;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.quavalio.whptjob.R;
import com.quavalio.whptjob.bean.NotifyData;
import com.quavalio.whptjob.bean.RequestParams;
import com.quavalio.whptjob.bean.ResponseParams;
import com.quavalio.whptjob.okhttp.OkCommonCallBack;
import com.quavalio.whptjob.okhttp.OkHttpCallBack;
import com.quavalio.whptjob.okhttp.OkHttpUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class BaseFragment extends Fragment {
    /**
     * Created at field initialization, so it is usable from construction on, unlike
     * BaseActivity's, which waits for onCreate.
     */
    public Gson gsonHelper = new Gson();

    /**
     * Takes the root view because the lookup is done on that view. The view must contain
     * R.id.top_toolbar, or the next call throws.
     */
    public void SetToolBar(View mainView, boolean isBack, String title) {
        CommonTitleBar toolBar = mainView.findViewById(R.id.top_toolbar);
        TextView txtLeft = toolBar.getLeftTextView();
        if (isBack) {
            txtLeft.setCompoundDrawablePadding(5);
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
        // No listener is set, so the back text shown by isBack does nothing unless the caller adds
        // one.
        toolBar.setBackgroundResource(R.drawable.shape_gradient);
    }

    public void onViewClicked(View view) {
    }

    // Message codes: 0 = request started, 1 = failed, 2 = succeeded
    public void doPost(RequestParams requestParams, final OkCommonCallBack commonCallBack) {
        if (commonCallBack != null) {
            // getContext returns null while the fragment is not attached. Calling doPost before
            // attach or after detach hands the callback a null context.
            commonCallBack.setContext(this.getContext());
        }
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
     * Empty by default; subclasses override it to react to NotifyData passed in from outside.
     */
    public void ChangeDataByParent(NotifyData notifyData) {
    }
}
