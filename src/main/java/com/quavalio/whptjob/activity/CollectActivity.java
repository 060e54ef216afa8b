/*
 * Lists the user's collected jobs in a RecyclerView and lets each one be opened or cancelled.
 * initView builds the list and adapter, wires row taps and child-view taps, and then calls
 * LoadCollects. Both network callbacks work on the adapter's own data list. When a cancel
 * succeeds, the job's position is looked up again rather than reused from the tap.
 */
package com.quavalio.whptjob.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.quavalio.whptjob.R;
import com.quavalio.whptjob.adapter.CollectAdapter;
import com.quavalio.whptjob.base.BaseActivity;
import com.quavalio.whptjob.bean.IntentOptions;
import com.quavalio.whptjob.bean.JobEntity;
import com.quavalio.whptjob.bean.RequestParams;
import com.quavalio.whptjob.bean.ResponseParams;
import com.quavalio.whptjob.okhttp.HttpAction;
import com.quavalio.whptjob.okhttp.OkCommonCallBack;
import com.quavalio.whptjob.utils.IntentHelper;
import com.quavalio.whptjob.utils.ToastUtils;

import java.util.List;

/**
 * The user's collected jobs (2005). A row's cancel view cancels it (2006) and removes the row; a
 * tap opens the job's detail.
 */
public class CollectActivity extends BaseActivity {
    CollectAdapter collectAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_collect);
    }

    @Override
    public void initView(int layoutResID) {
        super.initView(layoutResID);
        SetToolBar(true, "我的收藏");
        RecyclerView recyclerList = GetViewById(R.id.collect_list);
        collectAdapter = new CollectAdapter(R.layout.item_collect);
        recyclerList.setLayoutManager(new LinearLayoutManager(this));
        collectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped job's id goes to JobDetailActivity as the "id" extra. The position
                // indexes the adapter data as it is shown at the moment of the tap.
                IntentHelper.startActivity(JobDetailActivity.class, new IntentOptions.Builder()
                        .putOption("id", collectAdapter.getData().get(position).getId()).build());
            }
        });
        collectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the JobEntity itself rather than its position, so the row can be found
                // again by indexOf when the reply arrives, even if the list changed in between.
                doCancel(collectAdapter.getData().get(position));
            }
        });
        recyclerList.setAdapter(collectAdapter);
        LoadCollects();
    }

    private void LoadCollects() {
        doPost(new RequestParams.Builder(HttpAction.CODE_COLLECT_HISTORY).build(), new OkCommonCallBack() {
            @Override
            public void onSuccess(ResponseParams responseParams) {
                super.onSuccess(responseParams);
                // On a reply that fails checkSuccess, the adapter is left untouched and the
                // previous rows stay.
                if (responseParams.checkSuccess()) {
                    List<JobEntity> list = responseParams.getArray("list", new TypeToken<List<JobEntity>>() {
                    }.getType());
                    // setNewData replaces the whole list, so each load shows exactly the rows the
                    // server returned.
                    collectAdapter.setNewData(list);
                }
            }
        });
    }

    private void doCancel(final JobEntity job) {
        doPost(new RequestParams.Builder(HttpAction.CODE_COLLECT_CANCEL)
                .AddRequestData("id", "" + job.getId()).build(), new OkCommonCallBack() {
            @Override
            public void onSuccess(ResponseParams responseParams) {
                super.onSuccess(responseParams);
                if (responseParams.checkSuccess()) {
                    ToastUtils.MakeText(responseParams.getMsg());
                    // The position is looked up afresh here, because rows above this one may have
                    // been removed since it was tapped.
                    int position = collectAdapter.getData().indexOf(job);
                    collectAdapter.getData().remove(position);
                    // Removing the item from the backing list and then calling notifyItemRemoved
                    // updates only that row instead of redrawing the whole list.
                    collectAdapter.notifyItemRemoved(position);
                }
            }
        });
    }
}
