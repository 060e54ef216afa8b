/*
 * Shows the message screen: four tappable entries and a list of up to ten items loaded as
 * JobEntity. It uses the same cached root view and first-load pattern as the home screen, with
 * initView running only once. initView sets up the adapter and then sends two independent POST
 * requests. One fills listJobs; the other stores the contact value kfQQ, which the kefu entry
 * needs. The yaoyue and tongzhi entries send the user to LoginActivity while
 * AppSetting.getUserInfo() returns null.
 */
package com.quavalio.whptjob.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.quavalio.whptjob.R;
import com.quavalio.whptjob.activity.EmtpyActivity;
import com.quavalio.whptjob.activity.LoginActivity;
import com.quavalio.whptjob.activity.MessageDetailActivity;
import com.quavalio.whptjob.adapter.MessageAdapter;
import com.quavalio.whptjob.base.AppSetting;
import com.quavalio.whptjob.base.BaseFragment;
import com.quavalio.whptjob.bean.IntentOptions;
import com.quavalio.whptjob.bean.JobEntity;
import com.quavalio.whptjob.bean.RequestParams;
import com.quavalio.whptjob.bean.ResponseParams;
import com.quavalio.whptjob.okhttp.HttpAction;
import com.quavalio.whptjob.okhttp.OkCommonCallBack;
import com.quavalio.whptjob.setting.JobSetting;
import com.quavalio.whptjob.utils.CommonUtils;
import com.quavalio.whptjob.utils.IntentHelper;
import com.quavalio.whptjob.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment {

    @BindView(R.id.message_list) RecyclerView    recyclerMessage;

    /**
     * Stays true until initView has run, so a reused root view does not repeat the setup and
     * requests.
     */
    private boolean  firstLoad = true;
    private Unbinder unbinder;
    private View     rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_message, container, false);
        }
        // Binding is redone on every creation because onDestroyView unbinds and nulls
        // recyclerMessage.
        unbinder = ButterKnife.bind(this, rootView);
        // The cached root may still belong to the previous container; it is detached because a
        // view can have only one parent.
        ViewGroup p = (ViewGroup) rootView.getParent();
        if (p != null) {
            p.removeView(rootView);
        }
        if (firstLoad) {
            initView();
            firstLoad = false;
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initView() {
        SetToolBar(rootView,false,"消息");
        // This replaces the list created by the field initializer, before the adapter captures it,
        // so the adapter, the click listener and LoadMessage all share this instance.
        listJobs = new ArrayList<>();

        setMessageAdapter();
        LoadMessage();
        getContactInfo();
    }

    /**
     * The yaoyue and tongzhi entries each open EmtpyActivity with their own "type" value once a
     * user is logged in. The kefu entry needs kfQQ, and the tieshi entry opens a fixed web page.
     */
    @OnClick({R.id.message_yaoyue, R.id.message_tongzhi, R.id.message_kefu, R.id.message_tieshi})
    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.message_yaoyue:
                if(AppSetting.getUserInfo() == null){
                    IntentHelper.startActivity(LoginActivity.class);
                }else{
                    IntentHelper.startActivity(EmtpyActivity.class,new IntentOptions.Builder().putOption("type", 1).build());
                }
                break;
            case R.id.message_tongzhi:
                if(AppSetting.getUserInfo() == null){
                    IntentHelper.startActivity(LoginActivity.class);
                }else {
                    IntentHelper.startActivity(EmtpyActivity.class, new IntentOptions.Builder().putOption("type", 2).build());
                }
                break;
            case R.id.message_kefu:
                // kfQQ stays empty until getContactInfo succeeds, so a tap before then shows a
                // toast and goes no further.
                if (kfQQ.length() == 0) {
                    ToastUtils.MakeText("未设置联系方式");
                    return;
                }
                CommonUtils.redirectQQAddFriend(getActivity(), kfQQ);
                break;
            case R.id.message_tieshi:
                IntentHelper.startWebActivity("", "http://jobsite.example/mobile/article.aspx?id=100024");
                break;
        }
    }

    MessageAdapter                          messageAdapter    = null;
    List<JobEntity>                         listJobs          = new ArrayList<>();
    /**
     * The first call builds the adapter directly over listJobs, so no setNewData is needed then.
     * Later calls resubmit the list after LoadMessage has appended to it.
     */
    private void setMessageAdapter() {
        if(messageAdapter == null){
            messageAdapter = new MessageAdapter(R.layout.item_message, listJobs);
            recyclerMessage.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerMessage.setNestedScrollingEnabled(false);
            recyclerMessage.setHasFixedSize(true);
            recyclerMessage.setFocusable(false);
            recyclerMessage.addItemDecoration(CommonUtils.getNoLastCommonDividerItemDecoration(getContext()));
            messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The whole tapped JobEntity is passed under "item", not just an id.
                    IntentHelper.startActivity(MessageDetailActivity.class,new IntentOptions.Builder().putOption("item", listJobs.get(position)).build());
                }
            });
            recyclerMessage.setAdapter(messageAdapter);
        }else{
            messageAdapter.setNewData(listJobs);
        }
    }

    /**
     * Requests page 1 with page size 10 for the JOB_10 sid. The parsed items are appended to
     * listJobs and shown; no further pages are requested.
     */
    public void LoadMessage() {
        RequestParams param = new RequestParams.Builder(HttpAction.CODE_JOB).AddRequestData("sid", JobSetting.JOB_10+"")
                .AddRequestData("page", "1").AddRequestData("pagesize", "10")
                .build();
        doPost(param, new OkCommonCallBack() {
            @Override
            public void beforeRequest() {
            }

            @Override
            public void onSuccess(ResponseParams res) {
                super.onSuccess(res);
                if (res.checkSuccess()) {
                    List<JobEntity> list = res.getArray("list",new TypeToken<List<JobEntity>>(){}.getType());
                    listJobs.addAll(list);
                    setMessageAdapter();
                }
            }
        });
    }

    /**
     * Starts as an empty string so that length() in onViewClicked works before the contact
     * response arrives.
     */
    private String kfQQ = "";
    private void getContactInfo() {
        doPost(new RequestParams.Builder(HttpAction.CODE_CONTACT).build(), new OkCommonCallBack() {
            @Override
            public void beforeRequest() {
            }

            @Override
            public void onSuccess(ResponseParams res) {
                super.onSuccess(res);
                if (res.checkSuccess()) {
                    // Stored only when checkSuccess passes; otherwise kfQQ stays empty.
                    kfQQ = res.GetString("qq");
                }
            }
        });
    }

}
