/*
 * Builds the home screen from a banner carousel, a row of tab images, a four-item recommended job
 * list and a paged bottom job list driven by a load-more footer. onCreateView inflates the root
 * view once and keeps it, so the view tree, adapters and loaded lists survive when the view is
 * recreated; initView runs only on the first creation. initView creates the lists and adapters and
 * then fires three independent POST requests, whose callbacks fill the shared lists and push them
 * into the adapters. The bottom-list callback writes page and pagecount, and the next load-more
 * reads them to pick the next page or stop. Banner autoplay follows onStart and onStop, and
 * onDestroy destroys the banner.
 */
package com.quavalio.whptjob.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.quavalio.whptjob.R;
import com.quavalio.whptjob.activity.JobDetailActivity;
import com.quavalio.whptjob.activity.JobListActivity;
import com.quavalio.whptjob.adapter.CommonBannerAdapter;
import com.quavalio.whptjob.adapter.MainJobAdapter;
import com.quavalio.whptjob.base.BaseFragment;
import com.quavalio.whptjob.bean.BannerEntity;
import com.quavalio.whptjob.bean.IntentOptions;
import com.quavalio.whptjob.bean.JobEntity;
import com.quavalio.whptjob.bean.RequestParams;
import com.quavalio.whptjob.bean.ResponseParams;
import com.quavalio.whptjob.okhttp.HttpAction;
import com.quavalio.whptjob.okhttp.OkCommonCallBack;
import com.quavalio.whptjob.setting.JobSetting;
import com.quavalio.whptjob.utils.IntentHelper;
import com.quavalio.whptjob.utils.UiUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseFragment {

    /**
     * Stays true until initView has run once, so reusing the cached root view does not rebuild
     * adapters or repeat the requests.
     */
    private boolean              firstLoad = true;
    private Unbinder             unbinder;
    /**
     * Kept across onCreateView calls and returned each time, so the same view instance is shown
     * again after onDestroyView.
     */
    private View                 rootView;
    @BindView(R.id.main_banner) Banner                 topBanner;
    @BindView(R.id.main_tab_4) ImageView             imgTab;
    @BindView(R.id.main_recommends) RecyclerView recyclerRecommend;
    @BindView(R.id.main_bottoms) RecyclerView recyclerBottoms;

    /**
     * Last page number and total page count for the bottom list, as reported by the server. Both
     * start at 0, so a load-more before the first response stops at once because 0 >= 0.
     */
    private int page;
    private int pagecount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_main, container, false);
        }
        // Binding runs on every view creation, because onDestroyView unbinds and that nulls the
        // bound view fields; binding again points them back at the cached root.
        unbinder = ButterKnife.bind(this, rootView);
        // The cached root can still be attached to the previous container, and a view can have
        // only one parent, so it is detached before being returned.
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

    /**
     * Each handled id opens JobListActivity with its own "type" value; any other id does nothing
     * beyond the base class call.
     */
    @OnClick({R.id.main_tab_4, R.id.main_recommend_more, R.id.main_tab_1, R.id.main_tab_2, R.id.main_tab_3})
    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.main_tab_1:
                IntentHelper.startActivity(JobListActivity.class,new IntentOptions.Builder().putOption("type", 1).build());
                break;
            case R.id.main_tab_2:
                IntentHelper.startActivity(JobListActivity.class,new IntentOptions.Builder().putOption("type", 2).build());
                break;
            case R.id.main_tab_3:
                IntentHelper.startActivity(JobListActivity.class,new IntentOptions.Builder().putOption("type", 6).build());
                break;
            case R.id.main_tab_4:
                IntentHelper.startActivity(JobListActivity.class,new IntentOptions.Builder().putOption("type", 8).build());
                break;
            case R.id.main_recommend_more:
                IntentHelper.startActivity(JobListActivity.class,new IntentOptions.Builder().putOption("type", 7).build());
                break;
        }
    }

    /**
     * Order matters here: the lists are created first because the adapters and click listeners
     * capture them, and the adapters exist before the loads start so that the callbacks have
     * something to refresh.
     */
    public void initView() {
        listTopBanner = new ArrayList<>();
        listRecommends = new ArrayList<>();
        listBottoms = new ArrayList<>();

        SetToolBar(rootView, false, "首页");

        DisplayMetrics dm = UiUtils.getDisplayMetrics(getContext());
        int screenWidth = dm.widthPixels;  // 屏幕宽度（像素）

        // The cast assumes imgTab sits inside a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgTab.getLayoutParams();
        // Width is the screen width minus 20dp, and the height keeps a 229:1005 ratio with integer
        // division. For example, a 1080 px screen at density 3 gives width 1020 and height
        // 1020*229/1005 = 232.
        params.width = screenWidth - UiUtils.dp2px(getContext(),20);
        params.height = (screenWidth - UiUtils.dp2px(getContext(),20))*229/1005;
        imgTab.setLayoutParams(params);

        bannerAdapter = new CommonBannerAdapter(getContext(), listTopBanner);
        // The banner starts on the still-empty list; LoadBanner supplies the items later.
        topBanner.setAdapter(bannerAdapter).setIndicator(new CircleIndicator(getContext())).start();
        bannerAdapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // A click opens the web page only when the item's link is non-empty. It indexes
                // listTopBanner, which LoadBanner replaces, so the position refers to the list
                // currently shown.
                if (listTopBanner.get(position).getLink().length() > 0) {
                    IntentHelper.startWebActivity("", listTopBanner.get(position).getLink());
                }
            }
        });

        // Pull-to-refresh is off and only the footer pages, so the refresh-finish calls in
        // LoadBottomList apply only to the initial load (isLoadMore 0).
        refreshLayout.setEnableRefresh(false);
        ClassicsFooter classicsFooter = new ClassicsFooter(getContext());
        refreshLayout.setRefreshFooter(classicsFooter);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A non-zero argument makes LoadBottomList request the page after the last one
                // received, or stop.
                LoadBottomList(1);
            }
        });

        setMainJobAdapter();
        setBottomJobAdapter();

        LoadJobList();
        LoadBottomList(0);
        LoadBanner();
    }

    /**
     * Bound by ButterKnife like the fields above. The lists and adapters below are assigned in
     * initView and in the network callbacks.
     */
    @BindView(R.id.refreshLayout) RefreshLayout     refreshLayout    = null;
    List<BannerEntity>                      listTopBanner    = null;
    CommonBannerAdapter                     bannerAdapter    = null;
    List<JobEntity>                         listRecommends   = null;
    MainJobAdapter                          recommendAdapter = null;
    List<JobEntity>                         listBottoms      = null;
    MainJobAdapter                          bottomAdapter    = null;

    /**
     * The first call creates the adapter and sets up the RecyclerView. Later calls hand
     * listRecommends back through setNewData so appended items appear. Nested scrolling is off so
     * the list scrolls with the outer page.
     */
    private void setMainJobAdapter() {
        if(recommendAdapter == null){
            recommendAdapter = new MainJobAdapter(R.layout.item_mainjob, listRecommends);
            recyclerRecommend.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerRecommend.setNestedScrollingEnabled(false);
            recyclerRecommend.setHasFixedSize(true);
            recyclerRecommend.setFocusable(false);
            recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped item's id goes to JobDetailActivity under "id".
                    IntentHelper.startActivity(JobDetailActivity.class,new IntentOptions.Builder().putOption("id", listRecommends.get(position).getId()).build());
                }
            });
            recyclerRecommend.setAdapter(recommendAdapter);
            recommendAdapter.setNewData(listRecommends);
        }else{
            recommendAdapter.setNewData(listRecommends);
        }
    }

    /**
     * Replaces listTopBanner with the parsed "list" array and gives it to the adapter. If the
     * response does not pass checkSuccess, the banner keeps its previous items.
     */
    private void LoadBanner() {
        RequestParams param = new RequestParams.Builder(HttpAction.CODE_BANNER).build();
        doPost(param, new OkCommonCallBack() {
            @Override
            public void beforeRequest() {
            }

            @Override
            public void onSuccess(ResponseParams res) {
                super.onSuccess(res);
                if (res.checkSuccess()) {
                    listTopBanner = res.getArray("list",new TypeToken<List<BannerEntity>>(){}.getType());
                    bannerAdapter.setDatas(listTopBanner);
                    bannerAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Requests page 1 with page size 4 for the JOB_4 sid, then appends the parsed items to
     * listRecommends and refreshes the adapter.
     */
    private void LoadJobList() {
        RequestParams param = new RequestParams.Builder(HttpAction.CODE_JOB).AddRequestData("sid", JobSetting.JOB_4+"")
                .AddRequestData("page", "1").AddRequestData("pagesize", "4")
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
                    listRecommends.addAll(list);
                    setMainJobAdapter();
                }
            }
        });
    }

    /**
     * Follows the same pattern as setMainJobAdapter. Both branches call setNewData(listBottoms),
     * which makes listBottoms the data shown.
     */
    private void setBottomJobAdapter() {
        if(bottomAdapter == null){
            bottomAdapter = new MainJobAdapter(R.layout.item_mainjob, listRecommends);
            recyclerBottoms.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerBottoms.setNestedScrollingEnabled(false);
            recyclerBottoms.setHasFixedSize(true);
            recyclerBottoms.setFocusable(false);
            bottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    IntentHelper.startActivity(JobDetailActivity.class,new IntentOptions.Builder().putOption("id", listBottoms.get(position).getId()).build());
                }
            });
            recyclerBottoms.setAdapter(bottomAdapter);
            bottomAdapter.setNewData(listBottoms);
        }else{
            bottomAdapter.setNewData(listBottoms);
        }
    }

    /**
     * isLoadMore 0 loads page 1; any other value loads the page after this.page. Example: page 2
     * of pagecount 5 requests page 3, while page 5 of 5 finishes the footer and returns without a
     * request.
     */
    private void LoadBottomList(int isLoadMore) {
        // This local shadows the field; the field changes only from a response.
        int page = 1;
        if(isLoadMore != 0){
            if(this.page >= this.pagecount){
                refreshLayout.finishLoadMore();
                return;
            }else{
                page = this.page + 1;
            }
        }
        RequestParams param = new RequestParams.Builder(HttpAction.CODE_JOB).AddRequestData("sid", JobSetting.JOB_5+"")
                .AddRequestData("page", page+"").AddRequestData("pagesize", "10")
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
                    listBottoms.addAll(list);
                    setBottomJobAdapter();
                    // Page values arrive as strings that may be in decimal form, so they go
                    // through Double and are truncated, for example "3.0" becomes 3. A non-numeric
                    // value throws NumberFormatException.
                    MainFragment.this.page = (int)Double.parseDouble(res.GetString("page"));
                    MainFragment.this.pagecount = (int)Double.parseDouble(res.GetString("pagecount"));
                    // Reaching the last page marks no more data, so the footer stops asking. Once
                    // the view is unbound there is no footer to finish.
                    if(refreshLayout == null)
                        return;
                    // The first load finishes the refresh state and a load-more finishes the
                    // footer. In both cases, reaching pagecount also marks that there is no more
                    // data.
                    if(isLoadMore == 0)
                    {
                        if(MainFragment.this.page >= MainFragment.this.pagecount) {
                            refreshLayout.finishRefreshWithNoMoreData(); //完成刷新并标记没有更多数据
                        }else{
                            refreshLayout.finishRefresh(); //完成刷新
                        }
                    }else{
                        if(MainFragment.this.page >= MainFragment.this.pagecount) {
                            refreshLayout.finishLoadMoreWithNoMoreData(); //完成刷新并标记没有更多数据
                        }else{
                            refreshLayout.finishLoadMore(); //完成刷新
                        }
                    }
                } else{
                    // On failure page and pagecount stay unchanged, so the next load-more asks for
                    // the same page again.
                    if(refreshLayout != null) {
                        if(isLoadMore == 0) {
                            refreshLayout.finishRefresh(false);//传入false表示刷新失败
                            refreshLayout.resetNoMoreData();//恢复上拉状态
                        }else{
                            refreshLayout.finishLoadMore(false); // 完成加载, 参数false代表加载失败
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        topBanner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        topBanner.stop();
    }

    @Override
    public void onDestroy() {
        // onDestroyView's unbind sets topBanner to null, so the check avoids calling destroy on a
        // null reference.
        if (topBanner != null){
            topBanner.destroy();
        }
        super.onDestroy();
    }

}
