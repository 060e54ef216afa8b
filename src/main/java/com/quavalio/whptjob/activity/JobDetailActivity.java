/*
 * Shows one part-time job, fetched by the id passed in the launching Intent, with a short list of
 * recommended jobs below it. onCreate reads the id, then initView sizes the banner image, sets up
 * the recommend list and starts two separate POST requests. LoadDetail fills the text views and
 * button states and stores the job in curJob. LoadRecommend appends results to listJobs and
 * refreshes the adapter. The copy, collect and sign buttons all go through onViewClick, and each
 * action does nothing until a successful detail load has set curJob.
 */
package com.quavalio.whptjob.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.quavalio.whptjob.R;
import com.quavalio.whptjob.adapter.JobDetailRecommendAdapter;
import com.quavalio.whptjob.base.BaseActivity;
import com.quavalio.whptjob.bean.IntentOptions;
import com.quavalio.whptjob.bean.JobEntity;
import com.quavalio.whptjob.bean.RequestParams;
import com.quavalio.whptjob.bean.ResponseParams;
import com.quavalio.whptjob.callback.DialogCallBack;
import com.quavalio.whptjob.okhttp.HttpAction;
import com.quavalio.whptjob.okhttp.OkCommonCallBack;
import com.quavalio.whptjob.setting.JobSetting;
import com.quavalio.whptjob.utils.CommonUtils;
import com.quavalio.whptjob.utils.DialogHelper;
import com.quavalio.whptjob.utils.IntentHelper;
import com.quavalio.whptjob.utils.ToastUtils;
import com.quavalio.whptjob.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class JobDetailActivity extends BaseActivity {
    @BindView(R.id.job_detail_title)
    TextView txtTitle;
    @BindView(R.id.job_detail_paytype)
    TextView txtPayType;
    @BindView(R.id.job_detail_price)
    TextView txtPrice;
    @BindView(R.id.job_detail_recruit_num)
    TextView txtRecruitNum;
    @BindView(R.id.job_detail_recruit_time)
    TextView txtRecruitTime;
    @BindView(R.id.job_detail_recruit_address)
    TextView txtRecruitAddress;
    @BindView(R.id.job_detail_companyname)
    TextView txtCompanyName;
    @BindView(R.id.job_detail_contacttype)
    TextView txtContactType;
    @BindView(R.id.job_detail_contact)
    TextView txtContact;
    @BindView(R.id.job_detail_copy)
    Button btnCopy;
    @BindView(R.id.job_detail_contents)
    TextView txtContent;

    @BindView(R.id.job_detail_recommends)
    RecyclerView recyclerRecommends;

    @BindView(R.id.job_detail_collect)
    Button btnCollect;
    @BindView(R.id.job_detial_sign)
    Button btnSign;

    @BindView(R.id.job_detail_yximg)
    ImageView imgYouXuan;

    /**
     * Job id read from the Intent extra "id", or 0 when the extra is absent; it is sent unchanged
     * in the detail request.
     */
    private int id;
    /**
     * The same list instance is handed to the recommend adapter, so LoadRecommend appends into it
     * and then asks the adapter to refresh.
     */
    List<JobEntity> listJobs = null;
    JobDetailRecommendAdapter jobDetailRecommendAdapter = null;

    /**
     * Set only by a successful detail response with a non-empty list; it stays null until then,
     * and the click handlers check for that.
     */
    JobEntity curJob;
    /**
     * Empty until the detail loads; after that it holds one randomly chosen entry from the job's
     * contact list, or "" if that list is empty. The copy button reuses this value.
     */
    private String contact_way = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        // initView must run after id is read, because it starts LoadDetail, which sends id.
        initView(R.layout.activity_job_detail);
    }

    @Override
    public void initView(int viewid) {
        super.initView(viewid);
        SetToolBar(true, "兼职详情");

        // Created before SetRecommendAdapter so that the adapter is built over a non-null list.
        listJobs = new ArrayList<>();

        int width = UiUtils.getDisplayMetrics(this).widthPixels;
        LinearLayout.LayoutParams linearparms = (LinearLayout.LayoutParams) imgYouXuan.getLayoutParams();
        linearparms.width = width;
        // Keeps the banner at a 1005:264 width-to-height ratio scaled to the screen width. A 1080
        // px screen gives 1080*264/1005 = 283 px, since integer division truncates 283.7.
        linearparms.height = width * 264 / 1005;
        imgYouXuan.setLayoutParams(linearparms);

        SetRecommendAdapter();

        // The two loads do not depend on each other, so recommend results may arrive before or
        // after the detail.
        LoadDetail();
        LoadRecommend();

    }

    /**
     * The first call creates the adapter and configures the RecyclerView. Later calls, from
     * LoadRecommend, only pass the list back through setNewData so the rows redraw.
     */
    private void SetRecommendAdapter() {
        if (jobDetailRecommendAdapter == null) {
            jobDetailRecommendAdapter = new JobDetailRecommendAdapter(R.layout.item_jobdetail_recommend, listJobs);
            recyclerRecommends.setLayoutManager(new LinearLayoutManager(this));
            recyclerRecommends.setNestedScrollingEnabled(false);
            // Fixed size tells the RecyclerView that adapter changes do not alter its own
            // dimensions, and nested scrolling and focus are switched off for it.
            recyclerRecommends.setHasFixedSize(true);
            recyclerRecommends.setFocusable(false);
            recyclerRecommends.addItemDecoration(CommonUtils.getNoLastCommonDividerItemDecoration(this));
            jobDetailRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens another instance of this same activity for the tapped recommendation.
                    // position indexes listJobs, which is the list the adapter displays.
                    IntentHelper.startActivity(JobDetailActivity.class,
                            new IntentOptions.Builder().putOption("id", listJobs.get(position).getId()).build());
                }
            });
            recyclerRecommends.setAdapter(jobDetailRecommendAdapter);
        } else {
            jobDetailRecommendAdapter.setNewData(listJobs);
        }
    }

    @Override
    @OnClick({R.id.job_detail_copy, R.id.job_detail_collect, R.id.job_detial_sign})
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.job_detail_copy:
                // Ignored until the detail has loaded, since both the copy report and the contact
                // type come from curJob.
                if (curJob == null)
                    return;
                // Sends the copy report first, but its response is not awaited before the redirect
                // below.
                doCopy();
                // QQ contacts go to the QQ add-friend flow. 微信, 公众号 and 手机号 contacts are copied
                // to the clipboard before WeChat opens. Any other type only shows a toast.
                if (curJob.getContact_type().equals("QQ")) {
                    CommonUtils.redirectQQAddFriend(JobDetailActivity.this, contact_way);
                } else if (curJob.getContact_type().equals("微信") || curJob.getContact_type().equals("公众号") || curJob.getContact_type().equals("手机号")) {
                    CommonUtils.copy(JobDetailActivity.this, contact_way);
                    ToastUtils.MakeText("复制成功");
                    CommonUtils.redirectWeChat(JobDetailActivity.this);
                } else {
                    ToastUtils.MakeText("网络加载中");
                }

                break;
            case R.id.job_detail_collect:
                doCollect();
                break;
            case R.id.job_detial_sign:
                doSign();
                break;
        }
    }

    private void LoadDetail() {
        // Asks CODE_JOB for the single job with this id; the job is taken from the first element
        // of the response's "list" array.
        RequestParams requestParams = new RequestParams.Builder(HttpAction.CODE_JOB)
                .AddRequestData("id", id + "")
                .build();
        doPost(requestParams, new OkCommonCallBack() {
            @Override
            public void onSuccess(ResponseParams responseParams) {
                super.onSuccess(responseParams);
                if (responseParams.checkSuccess()) {
                    List<JobEntity> listjob = responseParams.getArray("list", new TypeToken<List<JobEntity>>() {
                    }.getType());
                    // An empty list means the job does not exist. Confirming the alert closes the
                    // screen, the views stay unfilled and curJob stays null.
                    if (listjob.size() == 0) {
                        DialogHelper.ShowAlert("", "兼职数据不存在", new DialogCallBack() {
                            @Override
                            public void ConfirmCallback() {
                                finish();
                            }

                            @Override
                            public void CancelCallBack() {

                            }
                        });
                        return;
                    }
                    curJob = listjob.get(0);
                    txtTitle.setText(curJob.getTitle());
                    txtPayType.setText(curJob.getPaytype());
                    txtPrice.setText("￥" + curJob.getPrice());
                    txtRecruitNum.setText(curJob.getRecruit_num());
                    txtRecruitTime.setText(curJob.getRecruit_time());
                    txtRecruitAddress.setText(curJob.getRecruit_address());
                    txtCompanyName.setText(curJob.getCompanyname());

                    // Types other than QQ, 微信, 公众号 and 手机号 get no icon.
                    if (curJob.getContact_type().equals("QQ")) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.contact_1);
                        // setCompoundDrawables draws nothing unless the drawable has bounds, so
                        // bounds are set to the icon's own minimum size.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        txtContact.setCompoundDrawables(drawable, null, null, null);
                    } else if (curJob.getContact_type().equals("微信") || curJob.getContact_type().equals("公众号") || curJob.getContact_type().equals("手机号")) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.contact_2);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        txtContact.setCompoundDrawables(drawable, null, null, null);
                    }

                    // pick one of the contact ways at random
                    Random random = new Random();
                    // The index is in [0, size). With three contact ways, nextInt(3) yields 0, 1
                    // or 2, so each load may show a different entry.
                    contact_way = curJob.getContact_way().size() > 0 ?
                            curJob.getContact_way().get(random.nextInt(curJob.getContact_way().size())) : "";

                    txtContact.setText(contact_way);
                    txtContactType.setText("联系" + curJob.getContact_type());
                    // contents is rendered as HTML through Html.fromHtml, not shown as plain text.
                    txtContent.setText(Html.fromHtml(curJob.getContents()));

                    // A signstate of 1 disables the button so doSign cannot be triggered again;
                    // any other value leaves it enabled.
                    if (curJob.getSignstate() == 1) {
                        btnSign.setEnabled(false);
                        btnSign.setText("已报名");
                    } else {
                        btnSign.setEnabled(true);
                        btnSign.setText("立即报名");
                    }

                    // Same rule for collectstate: 1 locks the collect button, anything else
                    // enables it.
                    if (curJob.getCollectstate() == 1) {
                        btnCollect.setEnabled(false);
                        btnCollect.setText("已收藏");
                    } else {
                        btnCollect.setEnabled(true);
                        btnCollect.setText("立即收藏");
                    }
                } else {
                    // A response that fails checkSuccess also closes the screen.
                    finish();
                }
            }
        });
    }

    private void LoadRecommend() {
        // Uses the same CODE_JOB action as the detail, but with sid, page and pagesize instead of
        // id: the first page of five jobs under JobSetting.JOB_11.
        RequestParams requestParams = new RequestParams.Builder(HttpAction.CODE_JOB)
                .AddRequestData("sid", JobSetting.JOB_11 + "")
                .AddRequestData("page", "1")
                .AddRequestData("pagesize", "5")
                .build();
        doPost(requestParams, new OkCommonCallBack() {
            // Overridden empty, so this background load shows no request dialog.
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(ResponseParams responseParams) {
                super.onSuccess(responseParams);
                if (responseParams.checkSuccess()) {
                    List<JobEntity> list = responseParams.getArray("list", new TypeToken<List<JobEntity>>() {
                    }.getType());
                    // Appends rather than replaces, so each call adds to what is already listed;
                    // initView calls it once, so the list holds just this page.
                    listJobs.addAll(list);
                    SetRecommendAdapter();
                }
            }
        });
    }

    /**
     * Reports the copy to the server. Both callbacks are empty, so no dialog is shown and nothing
     * on screen changes whatever the response.
     */
    private void doCopy() {
        if (curJob == null)
            return;

        RequestParams requestParams = new RequestParams.Builder(HttpAction.CODE_COPY)
                .AddRequestData("id", "" + curJob.getId())
                .build();
        doPost(requestParams, new OkCommonCallBack() {
            @Override
            public void onSuccess(ResponseParams responseParams) {

            }

            @Override
            public void beforeRequest() {
            }
        });
    }

    /**
     * On success it shows the server's message and puts the button in the same locked state
     * LoadDetail uses for collectstate 1. On failure the button stays enabled.
     */
    private void doCollect() {
        if (curJob == null)
            return;

        RequestParams requestParams = new RequestParams.Builder(HttpAction.CODE_COLLECT)
                .AddRequestData("id", "" + curJob.getId())
                .build();
        doPost(requestParams, new OkCommonCallBack() {
            @Override
            public void beforeRequest() {
                super.beforeRequest();
            }

            @Override
            public void onSuccess(ResponseParams responseParams) {
                super.onSuccess(responseParams);
                if (responseParams.checkSuccess()) {
                    ToastUtils.MakeText(responseParams.getMsg());
                    btnCollect.setEnabled(false);
                    btnCollect.setText("已收藏");
                }
            }
        });
    }

    /**
     * Mirrors doCollect for signing up: success shows the server message and locks btnSign, and
     * failure leaves it enabled.
     */
    private void doSign() {
        if (curJob == null)
            return;

        RequestParams requestParams = new RequestParams.Builder(HttpAction.CODE_SIGN)
                .AddRequestData("id", "" + curJob.getId())
                .build();
        doPost(requestParams, new OkCommonCallBack() {
            @Override
            public void beforeRequest() {
                super.beforeRequest();
            }

            @Override
            public void onSuccess(ResponseParams responseParams) {
                super.onSuccess(responseParams);
                if (responseParams.checkSuccess()) {
                    ToastUtils.MakeText(responseParams.getMsg());
                    btnSign.setEnabled(false);
                    btnSign.setText("已报名");
                }
            }
        });
    }
}
