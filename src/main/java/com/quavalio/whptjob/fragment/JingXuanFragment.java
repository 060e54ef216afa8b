/*
 * Shows a screen with a top banner and two short job lists. Each list is filled by its own server
 * request, and tapping a row opens that job's detail page. The root view is inflated once and
 * reused when the view is recreated, and firstLoad makes initView, the adapter setup and both
 * requests run only the first time. Each request refills its list and calls the matching
 * set…Adapter method, which creates the adapter on its first call and afterwards hands the list to
 * it again. The banner, the two more links and the two tabs each open the job list screen with a
 * different type value.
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
import com.quavalio.whptjob.adapter.JingXuanAdapter;
import com.quavalio.whptjob.base.BaseFragment;
import com.quavalio.whptjob.bean.IntentOptions;
import com.quavalio.whptjob.bean.JobEntity;
import com.quavalio.whptjob.bean.RequestParams;
import com.quavalio.whptjob.bean.ResponseParams;
import com.quavalio.whptjob.okhttp.HttpAction;
import com.quavalio.whptjob.okhttp.OkCommonCallBack;
import com.quavalio.whptjob.setting.JobSetting;
import com.quavalio.whptjob.utils.IntentHelper;
import com.quavalio.whptjob.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class JingXuanFragment extends BaseFragment {

    /**
     * Kept across onCreateView calls, so the inflated layout and the rows already loaded survive
     * when the fragment's view is destroyed and recreated.
     */
    private View rootView;
    /**
     * Cleared after the first initView, so a reused view is not set up again and the two requests
     * are not sent again.
     */
    private boolean firstLoad = true;

    @BindView(R.id.jingxuan_recommend_list)
    RecyclerView recyclerRecommend = null;

    @BindView(R.id.jingxuan_jingxuan_list)
    RecyclerView recyclerJingXuan = null;

    @BindView(R.id.jingxuan_topimg)
    ImageView imgTopBanner;

    List<JobEntity> listRecommends = null;
    JingXuanAdapter recommendAdapter = null;
    List<JobEntity> listJingXuans = null;
    JingXuanAdapter jingXuanAdapter = null;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_jing_xuan, container, false);
        }
        // Binding runs on every call because onDestroyView's unbind nulls the bound fields, even
        // though rootView itself is reused.
        unbinder = ButterKnife.bind(this, rootView);
        // A reused rootView may still be attached to its old container. Removing it first avoids
        // the exception thrown when a view that already has a parent is added again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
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
        SetToolBar(rootView, false, "精选");

        listRecommends = new ArrayList<>();
        listJingXuans = new ArrayList<>();

        // Sizes the banner to the full screen width with a 748:292 shape. For a 1080 px wide
        // screen, 1080*292/748 = 421 px high, since integer division rounds down.
        DisplayMetrics displayMetrics = UiUtils.getDisplayMetrics(getContext());
        int finalWidth = displayMetrics.widthPixels;

        LinearLayout.LayoutParams imgBannerParams = (LinearLayout.LayoutParams) imgTopBanner.getLayoutParams();
        imgBannerParams.width = finalWidth;
        imgBannerParams.height = finalWidth * 292 / 748;
        imgTopBanner.setLayoutParams(imgBannerParams);

        // Both adapters are attached to the empty lists before the loads start; the load callbacks
        // later fill those same list objects.
        setRecommendAdapter();

        setJingXuanAdapter();

        LoadRecommend();
        LoadJingXuan();
    }

    @OnClick({R.id.jingxuan_recommend_more, R.id.jingxuan_topimg, R.id.jingxuan_jingxuan_more, R.id.jingxuan_tab_1, R.id.jingxuan_tab_2})
    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.jingxuan_recommend_more:
            // The recommend more link and the second tab fall through to the same case, and both
            // open the list with type 3.
            case R.id.jingxuan_tab_2:
                IntentHelper.startActivity(JobListActivity.class, new IntentOptions.Builder()
                        .putOption("type", 3).build());
                break;
            case R.id.jingxuan_jingxuan_more:
                IntentHelper.startActivity(JobListActivity.class, new IntentOptions.Builder()
                        .putOption("type", 4).build());
                break;
            case R.id.jingxuan_tab_1:
                IntentHelper.startActivity(JobListActivity.class, new IntentOptions.Builder()
                        .putOption("type", 5).build());
                break;
            case R.id.jingxuan_topimg:
                IntentHelper.startActivity(JobListActivity.class, new IntentOptions.Builder()
                        .putOption("type", 9).build());
                break;
        }
    }

    /**
     * On the first call this creates the adapter over listRecommends and wires row taps. Later
     * calls pass the same list back through setNewData, so the rows redraw from its current
     * contents.
     */
    private void setRecommendAdapter() {
        if (recommendAdapter == null) {
            recommendAdapter = new JingXuanAdapter(R.layout.item_jingxuan_recommend, listRecommends, 1);
            recyclerRecommend.setLayoutManager(new LinearLayoutManager(getContext()));
            // Nested scrolling is off so this list moves with its scrolling parent rather than
            // scrolling on its own, and setFocusable(false) stops it from taking focus.
            recyclerRecommend.setNestedScrollingEnabled(false);
            recyclerRecommend.setHasFixedSize(true);
            recyclerRecommend.setFocusable(false);
            recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    IntentHelper.startActivity(JobDetailActivity.class, new IntentOptions.Builder()
                            .putOption("id", listRecommends.get(position).getId()).build());
                }
            });
            recyclerRecommend.setAdapter(recommendAdapter);
        } else {
            recommendAdapter.setNewData(listRecommends);
        }

    }


    private void setJingXuanAdapter() {
        if (jingXuanAdapter == null) {
            jingXuanAdapter = new JingXuanAdapter(R.layout.item_jingxuan_jingxuan, listJingXuans);
            recyclerJingXuan.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerJingXuan.setNestedScrollingEnabled(false);
            recyclerJingXuan.setHasFixedSize(true);
            recyclerJingXuan.setFocusable(false);
            jingXuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    IntentHelper.startActivity(JobDetailActivity.class, new IntentOptions.Builder()
                            .putOption("id", listJingXuans.get(position).getId()).build());
                }
            });
            recyclerJingXuan.setAdapter(jingXuanAdapter);
        } else {
            jingXuanAdapter.setNewData(listJingXuans);
        }

    }


    /**
     * 读取热门推荐数据
     */
    private void LoadRecommend() {
        // Asks for the first page of three items for JobSetting.JOB_8; every value is sent as a
        // string.
        RequestParams params = new RequestParams.Builder(HttpAction.CODE_JOB)
                .AddRequestData("sid", JobSetting.JOB_8 + "")
                .AddRequestData("page", "1")
                .AddRequestData("pagesize", "3")
                .build();
        doPost(params, new OkCommonCallBack() {

            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(ResponseParams responseParams) {
                super.onSuccess(responseParams);
                // Only a state of 1 counts as success; any other reply leaves the current rows
                // unchanged.
                if (responseParams.checkSuccess()) {
                    // A reply with no "list" gives an empty list.
                    List<JobEntity> list = responseParams.getArray("list", new TypeToken<List<JobEntity>>() {
                    }.getType());
                    // The same list object is cleared and refilled instead of replaced, because
                    // the adapter and the row click handler both hold this reference.
                    listRecommends.clear();
                    listRecommends.addAll(list);
                    setRecommendAdapter();
                }
            }
        });
    }

    /**
     * 读取精选推荐数据
     */
    private void LoadJingXuan() {
        // Same flow as LoadRecommend, but for JobSetting.JOB_9, filling listJingXuans and the
        // lower adapter.
        RequestParams params = new RequestParams.Builder(HttpAction.CODE_JOB)
                .AddRequestData("sid", JobSetting.JOB_9 + "")
                .AddRequestData("page", "1")
                .AddRequestData("pagesize", "3")
                .build();
        doPost(params, new OkCommonCallBack() {

            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(ResponseParams responseParams) {
                super.onSuccess(responseParams);
                if (responseParams.checkSuccess()) {
                    List<JobEntity> list = responseParams.getArray("list", new TypeToken<List<JobEntity>>() {
                    }.getType());
                    // Refilled in place for the same reason as listRecommends, since
                    // jingXuanAdapter and its click handler hold this list.
                    listJingXuans.clear();
                    listJingXuans.addAll(list);
                    setJingXuanAdapter();
                }
            }
        });
    }
}
