/*
 * Displays the contact details of a JobEntity passed as the Parcelable extra "item" and lets the
 * user act on them. The first entry of the job's contact list is shown as a QQ number, or as a
 * WeChat id for the WeChat and phone types. The copy button opens a QQ add-friend page, or copies
 * the id and opens WeChat. Without a job in the intent, the text is left as the layout set it and
 * every click is ignored.
 */
package com.quavalio.whptjob.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavalio.whptjob.R;
import com.quavalio.whptjob.base.BaseActivity;
import com.quavalio.whptjob.bean.IntentOptions;
import com.quavalio.whptjob.bean.JobEntity;
import com.quavalio.whptjob.utils.CommonUtils;
import com.quavalio.whptjob.utils.IntentHelper;
import com.quavalio.whptjob.utils.ToastUtils;

public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.message_detail_content)
    TextView txtContent;
    /**
     * Null when the intent lacks "item"; initView and onViewClick both test this before use.
     */
    JobEntity curJob = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        curJob = getIntent().getParcelableExtra("item");
        initView(R.layout.activity_message_detail);
    }

    @Override
    public void initView(int layoutResID) {
        super.initView(layoutResID);
        SetToolBar(true, "聊天室");
        if (curJob == null) return;
        // A null type becomes empty so the equals checks can run. A type outside the three handled
        // ones leaves the text unchanged.
        String type = curJob.getContact_type() == null ? "" : curJob.getContact_type();
        String wxhao = "";
        // Only the first contact entry is used; a null or empty list yields an empty id.
        if (curJob.getContact_way() != null && curJob.getContact_way().size() > 0) {
            wxhao = curJob.getContact_way().get(0);
        }
        if (type.equals("QQ")) {
            txtContent.setText("我的QQ号:" + wxhao + ",请及时添加备注找工作");
        } else if (type.equals("微信") || type.equals("手机号")) {
            txtContent.setText("我的微信号:" + wxhao + ",请及时添加备注找工作");
        }
    }

    @Override
    @OnClick({R.id.message_detail_copy, R.id.message_detail_tel,
            R.id.message_detail_wx, R.id.message_detail_zw})
    public void onViewClick(View view) {
        super.onViewClick(view);
        if (curJob == null) return;
        switch (view.getId()) {
            case R.id.message_detail_copy: {
                // Repeats the derivation from initView so the click acts on the same id that was
                // shown.
                String type = curJob.getContact_type() == null ? "" : curJob.getContact_type();
                String wxhao = "";
                if (curJob.getContact_way() != null && curJob.getContact_way().size() > 0) {
                    wxhao = curJob.getContact_way().get(0);
                }
                if (type.equals("QQ")) {
                    CommonUtils.redirectQQAddFriend(this, wxhao);
                } else if (type.equals("微信") || type.equals("手机号")) {
                    CommonUtils.copy(this, wxhao);
                    ToastUtils.MakeText("复制成功");
                    CommonUtils.redirectWeChat(this);
                } else {
                    ToastUtils.MakeText("网络忙碌中...");
                }
                break;
            }
            // These two buttons only show a toast and make no request.
            case R.id.message_detail_tel: {
                Toast.makeText(this, "交换电话成功!快去联系他吧!", Toast.LENGTH_SHORT).show();
                break;
            }
            case R.id.message_detail_wx: {
                Toast.makeText(this, "交换微信成功!快去联系他吧!", Toast.LENGTH_SHORT).show();
                break;
            }
            case R.id.message_detail_zw: {
                // Opens the job's detail page with its id, the same way the job list does on a row
                // click.
                IntentHelper.startActivity(JobDetailActivity.class, new IntentOptions.Builder().putOption("id", curJob.getId()).build());
                break;
            }
        }
    }
}
