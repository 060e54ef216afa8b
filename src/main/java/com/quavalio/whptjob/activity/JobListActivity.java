/*
 * Shows one paged category of job listings, chosen by the integer "type" intent extra. That value
 * picks a server list id, a row layout and a toolbar title. initView builds the adapter before
 * wiring pull-to-refresh, and autoRefresh then triggers the first load through the refresh
 * listener. LoadJobList(0) fetches page 1 and replaces the rows, while LoadJobList(1) asks for
 * page + 1 and appends. The page and pagecount fields come from each successful reply and decide
 * whether a further load-more request is sent at all.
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
import com.quavalio.whptjob.adapter.JingXuanAdapter;
import com.quavalio.whptjob.base.BaseActivity;
import com.quavalio.whptjob.bean.IntentOptions;
import com.quavalio.whptjob.bean.JobEntity;
import com.quavalio.whptjob.bean.RequestParams;
import com.quavalio.whptjob.bean.ResponseParams;
import com.quavalio.whptjob.okhttp.HttpAction;
import com.quavalio.whptjob.okhttp.OkCommonCallBack;
import com.quavalio.whptjob.setting.JobSetting;
import com.quavalio.whptjob.utils.IntentHelper;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class JobListActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout = null;
    @BindView(R.id.joblist_list)
    RecyclerView recyclerList = null;
    /**
     * Built once in setMainJobAdapter with the row layout chosen for pagetype. The refresh
     * callbacks reuse it, so it must exist before autoRefresh runs.
     */
    JingXuanAdapter jingXuanAdapter = null;
    /**
     * Last page number and total page count reported by the server. Both start at 0, so a
     * load-more before the first successful reply is answered without a request, because 0 >= 0.
     */
    private int page, pagecount;
    /**
     * Category code from the intent; any value outside 1 to 9 is reset to 0 in initView.
     */
    private int pagetype = 0;
    /**
     * List id sent as "sid"; the default branch leaves it at 0.
     */
    private int pageSid = 0;
    private int pageLayoutId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initView because the switch there depends on it.
        pagetype = getIntent().getIntExtra("type", 0);
        initView(R.layout.activity_job_list);
    }

    @Override
    public void initView(int layoutResID) {
        super.initView(layoutResID);
        String title = "兼职列表";
        // Each case maps the type to a JobSetting id and a row layout; for example, type 4
        // requests JOB_9 rows drawn with item_jingxuan_jingxuan. Several types share
        // item_joblist_quavalio and differ only in sid and title.
        switch (pagetype) {
            case 1: {
                pageSid = JobSetting.JOB_1;
                pageLayoutId = R.layout.item_joblist_quavalio;
                title = "高薪兼职";
                break;
            }
            case 2: {
                pageSid = JobSetting.JOB_2;
                pageLayoutId = R.layout.item_joblist_zhuanqian;
                title = "轻松赚钱";
                break;
            }
            case 3: {
                pageSid = JobSetting.JOB_8;
                pageLayoutId = R.layout.item_jingxuan_recommend;
                title = "小编推荐";
                break;
            }
            case 4: {
                pageSid = JobSetting.JOB_9;
                pageLayoutId = R.layout.item_jingxuan_jingxuan;
                title = "推荐精选";
                break;
            }
            case 5: {
                pageSid = JobSetting.JOB_7;
                pageLayoutId = R.layout.item_joblist_quavalio;
                title = "每日任务";
                break;
            }
            case 6: {
                pageSid = JobSetting.JOB_3;
                pageLayoutId = R.layout.item_joblist_quavalio;
                title = "靠谱兼职";
                break;
            }
            case 7: {
                pageSid = JobSetting.JOB_4;
                pageLayoutId = R.layout.item_joblist_quavalio;
                title = "每日推荐";
                break;
            }
            case 8: {
                pageSid = JobSetting.JOB_12;
                pageLayoutId = R.layout.item_joblist_quavalio;
                title = "天天有钱";
                break;
            }
            case 9: {
                pageSid = JobSetting.JOB_6;
                pageLayoutId = R.layout.item_joblist_zhuanqian;
                title = "简单易做";
                break;
            }
            default:
                pagetype = 0;
                pageLayoutId = R.layout.item_joblist_quavalio;
                title = "兼职列表";
        }
        SetToolBar(true, title);
        // Called after the switch because JingXuanAdapter receives pageLayoutId only when it is
        // constructed.
        setMainJobAdapter();
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                LoadJobList(0);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                LoadJobList(1);
            }
        });
        // Fires the refresh listener, so the first page is loaded through LoadJobList(0) rather
        // than by a direct call.
        refreshLayout.autoRefresh();
    }

    private void setMainJobAdapter() {
        // The guard keeps a single adapter and click listener even if initView runs again.
        if (jingXuanAdapter == null) {
            jingXuanAdapter = new JingXuanAdapter(pageLayoutId);
            jingXuanAdapter.openLoadAnimation();
            jingXuanAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
            recyclerList.setLayoutManager(new LinearLayoutManager(this));
            recyclerList.setHasFixedSize(true);
            jingXuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads the clicked row from the adapter's current data, so positions in
                    // appended pages resolve correctly. The job id is passed to JobDetailActivity
                    // as "id".
                    JobEntity job = (JobEntity) adapter.getData().get(position);
                    IntentHelper.startActivity(JobDetailActivity.class, new IntentOptions.Builder().putOption("id", job.getId()).build());
                }
            });
            recyclerList.setAdapter(jingXuanAdapter);
        }
    }

    /**
     * A type of 0 means refresh from page 1, and any other value means load the next page. Each
     * path ends by finishing the matching refresh or load-more indicator.
     */
    private void LoadJobList(final int type) {
        int curPage = 1;
        if (type == 0) {
            curPage = 1;
        } else {
            // Example: after page 3 of 3 has arrived, no request is sent and the footer is simply
            // closed.
            if (page >= pagecount) {
                refreshLayout.finishLoadMore();
                return;
            }
            curPage = page + 1;
        }
        // Each request asks for 10 rows of list pageSid at page curPage.
        RequestParams params = new RequestParams.Builder(HttpAction.CODE_JOB)
                .AddRequestData("sid", "" + pageSid)
                .AddRequestData("page", "" + curPage)
                .AddRequestData("pagesize", "10")
                .build();
        doPost(params, new OkCommonCallBack() {

            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(ResponseParams result) {
                super.onSuccess(result);
                if (result.checkSuccess()) {
                    List<JobEntity> list = result.getArray("list", new TypeToken<List<JobEntity>>() {
                    }.getType());
                    if (type == 0) {
                        // A refresh replaces the rows; a load-more appends them.
                        jingXuanAdapter.setNewData(list);
                    } else {
                        jingXuanAdapter.addData(list);
                    }
                    // The reply carries page numbers as strings, which are parsed as doubles and
                    // then truncated, so "2.0" gives 2.
                    page = (int) Double.parseDouble(result.GetString("page"));
                    pagecount = (int) Double.parseDouble(result.GetString("pagecount"));
                    if (type == 0) {
                        // When the last page has arrived, the indicator is finished in its
                        // no-more-data state instead of the normal one.
                        if (page >= pagecount) {
                            refreshLayout.finishRefreshWithNoMoreData();
                        } else {
                            refreshLayout.finishRefresh();
                        }
                    } else {
                        if (page >= pagecount) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                } else {
                    if (refreshLayout != null) {
                        if (type == 0) {
                            refreshLayout.finishRefresh(false);
                            // A failed refresh clears the no-more-data state, so load-more can be
                            // tried again after a later refresh.
                            refreshLayout.resetNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                }
            }
        });
    }
}
