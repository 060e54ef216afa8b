/*
 * Lists the user's job sign-ups, filtered by the state passed in the intent's type extra, with
 * pull-to-refresh and paged load-more. initView builds the adapter, wires both gestures to
 * LoadJobList and triggers the first refresh. LoadJobList requests a page, replaces or appends the
 * adapter's data, and records the server's page and pagecount; the next load-more reads these to
 * decide whether another page exists. Tapping an item opens JobDetailActivity for that job's id.
 */
package com.quavalio.whptjob.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.quavalio.whptjob.R;
import com.quavalio.whptjob.adapter.SignHistoryAdapter;
import com.quavalio.whptjob.base.BaseActivity;
import com.quavalio.whptjob.bean.IntentOptions;
import com.quavalio.whptjob.bean.JobEntity;
import com.quavalio.whptjob.bean.RequestParams;
import com.quavalio.whptjob.bean.ResponseParams;
import com.quavalio.whptjob.okhttp.HttpAction;
import com.quavalio.whptjob.okhttp.OkCommonCallBack;
import com.quavalio.whptjob.utils.IntentHelper;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class SignHistoryActivity extends BaseActivity {

    /**
     * Read from the intent's type extra and defaults to 0. It chooses the title and is sent as the
     * state filter.
     */
    private int pagetype = 0;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout = null;
    @BindView(R.id.signhistory_list)
    RecyclerView recyclerList;
    /**
     * Last page number returned by the server and its total page count. Both stay 0 until the
     * first successful response.
     */
    private int page;
    private int pagecount;
    SignHistoryAdapter signHistoryAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagetype = getIntent().getIntExtra("type", 0);
        initView(R.layout.activity_sign_history);
    }

    @Override
    public void initView(int layoutId) {
        super.initView(layoutId);
        String title = "";
        // Only types 1 to 4 have titles; any other type, including the default 0, leaves the title
        // empty.
        switch (pagetype) {
            case 1:
                title = "已报名";
                break;
            case 2:
                title = "已录取";
                break;
            case 3:
                title = "已到岗";
                break;
            case 4:
                title = "已完成";
                break;
        }
        SetToolBar(true, title);
        setMainJobAdapter();
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {                           //开启下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                LoadJobList(0);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                LoadJobList(1);
            }
        });
        // autoRefresh fires the refresh listener, so the first page is loaded through
        // LoadJobList(0).
        refreshLayout.autoRefresh();
    }

    private void setMainJobAdapter() {
        // The null check keeps a repeated call from creating a second adapter and listener.
        if (signHistoryAdapter == null) {
            signHistoryAdapter = new SignHistoryAdapter(R.layout.item_sign_history);
            signHistoryAdapter.openLoadAnimation();
            signHistoryAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
            recyclerList.setLayoutManager(new LinearLayoutManager(this));
            recyclerList.setHasFixedSize(true);
            signHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes the adapter's own data, which holds the JobEntity items set
                    // by LoadJobList.
                    JobEntity jobEntity = (JobEntity) adapter.getData().get(position);
                    IntentHelper.startActivity(JobDetailActivity.class, new IntentOptions.Builder()
                            .putOption("id", jobEntity.getId())
                            .build());
                }
            });
            recyclerList.setAdapter(signHistoryAdapter);
        }
    }

    private void LoadJobList(int type) {
        // type 0 is a refresh and always asks for page 1; any other type asks for the page after
        // the last one loaded. For example, with page 2 and pagecount 3 it requests page 3, while
        // with page 3 and pagecount 3 it ends the load-more without sending a request.
        int page = 1;
        if (type != 0) {
            if (this.page >= this.pagecount) {
                refreshLayout.finishLoadMore();
                return;
            }
            page = this.page + 1;
        }
        doPost(new RequestParams.Builder(HttpAction.CODE_SIGN_HISTORY)
                .AddRequestData("page", page + "")
                .AddRequestData("state", pagetype + "")
                .AddRequestData("pagesize", "10")
                .build(), new OkCommonCallBack() {
            @Override
            public void onSuccess(ResponseParams responseParams) {
                super.onSuccess(responseParams);
                if (responseParams.checkSuccess()) {
                    // A refresh replaces the list, while a load-more appends to it.
                    List<JobEntity> arrData = responseParams.getArray("list", new TypeToken<List<JobEntity>>() {
                    }.getType());
                    if (type == 0) {
                        signHistoryAdapter.setNewData(arrData);
                    } else {
                        signHistoryAdapter.addData(arrData);
                    }
                    // The values are parsed as doubles and truncated, so both "3" and "3.0" give
                    // 3. When page reaches pagecount, the list has no more pages.
                    SignHistoryActivity.this.page = (int) Double.parseDouble(responseParams.GetString("page"));
                    SignHistoryActivity.this.pagecount = (int) Double.parseDouble(responseParams.GetString("pagecount"));
                    if (type == 0) {        //刷新
                        if (SignHistoryActivity.this.page >= SignHistoryActivity.this.pagecount) {
                            refreshLayout.finishRefreshWithNoMoreData();
                        } else {
                            refreshLayout.finishRefresh();
                        }
                    } else {
                        if (SignHistoryActivity.this.page >= SignHistoryActivity.this.pagecount) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                } else {
                    // On failure the gesture is closed as failed. A failed refresh also clears any
                    // earlier no-more-data state, so load-more can be tried again.
                    if (refreshLayout != null) {
                        if (type == 0) {        //刷新
                            refreshLayout.finishRefresh(false);
                            refreshLayout.resetNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                }
            }

            // Left empty, so this callback does nothing before the request is sent.
            @Override
            public void beforeRequest() {
            }
        });
    }
}
