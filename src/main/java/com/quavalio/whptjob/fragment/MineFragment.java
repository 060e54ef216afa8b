/*
 * Shows the signed-in user's phone number and a menu of account actions, sending each tapped row
 * to its screen. onCreateView inflates the layout once and keeps it in rootView, so later calls
 * reuse the same view tree, rebind it and detach it from any old parent before returning it.
 * onViewClicked lets the about and partner rows through without a login, and sends every other row
 * to LoginActivity with request code 1 when AppSetting holds no user. onActivityResult and the
 * logout confirmation both end in RefreshUserInfo, which redraws the phone label from the stored
 * user.
 */
package com.quavalio.whptjob.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quavalio.whptjob.R;
import com.quavalio.whptjob.activity.AboutActivity;
import com.quavalio.whptjob.activity.CollectActivity;
import com.quavalio.whptjob.activity.FeedBackActivity;
import com.quavalio.whptjob.activity.LoginActivity;
import com.quavalio.whptjob.activity.ModifyPwdActivity;
import com.quavalio.whptjob.activity.PerfectInfoActivity;
import com.quavalio.whptjob.activity.SignHistoryActivity;
import com.quavalio.whptjob.base.AppSetting;
import com.quavalio.whptjob.base.BaseFragment;
import com.quavalio.whptjob.bean.IntentOptions;
import com.quavalio.whptjob.bean.UserInfo;
import com.quavalio.whptjob.callback.DialogCallBack;
import com.quavalio.whptjob.okhttp.HttpAction;
import com.quavalio.whptjob.utils.DialogHelper;
import com.quavalio.whptjob.utils.IntentHelper;

/**
 * 我的
 */
public class MineFragment extends BaseFragment {

    private Unbinder unbinder;
    /**
     * Guards initView so the toolbar and phone label are set up only for the first inflation; a
     * reused rootView keeps what was already drawn on it.
     */
    private boolean firstLoad = true;
    private View rootView;

    @BindView(R.id.mine_phone)
    TextView txtPhone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        }
        // Binding runs on every call, not just the first, because onDestroyView unbinds and clears
        // txtPhone each time the view is torn down.
        unbinder = ButterKnife.bind(this, rootView);
        // A cached rootView may still be attached to the container of an earlier view, and adding
        // a view that already has a parent throws IllegalStateException, so it is detached first.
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

    private void initView() {
        SetToolBar(rootView, false, "我的");
        UserInfo userInfo = AppSetting.getUserInfo();
        // With no stored user the label keeps whatever the layout gives it; only RefreshUserInfo
        // writes the login prompt.
        if (userInfo != null) txtPhone.setText(userInfo.getPhone());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    @OnClick({R.id.mine_info,
            R.id.mine_wanshan,
            R.id.mine_ybm,
            R.id.mine_ylq,
            R.id.mine_ydg,
            R.id.mine_ywc,
            R.id.mine_collect,
            R.id.mine_pwd,
            R.id.mine_feedback,
            R.id.mine_hezuo,
            R.id.mine_about,
            R.id.mine_logout})

    public void onViewClicked(View view) {
        super.onViewClicked(view);
        // Read once per click, so a login or logout that happened elsewhere is seen on the next
        // tap.
        UserInfo userInfo = AppSetting.getUserInfo();
        IntentOptions.Builder builder = new IntentOptions.Builder();
        // This first switch handles rows that work without a login and returns for them; mine_info
        // opens the login screen only when nobody is signed in and otherwise does nothing.
        switch (view.getId()) {
            case R.id.mine_about:
                IntentHelper.startActivity(AboutActivity.class);
                return;
            case R.id.mine_hezuo:
                // The id is appended straight onto ARTICLE_URL, which ends in "id=", giving
                // SOURCE_HOST + "/mobile/article.aspx?id=100032".
                IntentHelper.startWebActivity("", HttpAction.SOURCE_HOST + HttpAction.ARTICLE_URL + "100032");
                return;
            case R.id.mine_info:
                if (userInfo == null)
                    startActivityForResult(new Intent(getContext(), LoginActivity.class), 1);
                return;
            default:
                break;
        }

        //需要登录的操作
        if (userInfo == null) {
            // Request code 1 must match the check in onActivityResult, or the label is not
            // refreshed after a successful login.
            startActivityForResult(new Intent(getContext(), LoginActivity.class), 1);
            return;
        }
        switch (view.getId()) {

            case R.id.mine_wanshan:
                IntentHelper.startActivity(PerfectInfoActivity.class);
                break;
            case R.id.mine_ybm:
                // Each of the four history rows opens SignHistoryActivity with a different "type"
                // option from 1 to 4; the builder is new on each click, so only one type is ever
                // set.
                builder.putOption("type", 1);
                IntentHelper.startActivity(SignHistoryActivity.class, builder.build());
                break;
            case R.id.mine_ylq:
                builder.putOption("type", 2);
                IntentHelper.startActivity(SignHistoryActivity.class, builder.build());
                break;
            case R.id.mine_ydg:
                builder.putOption("type", 3);
                IntentHelper.startActivity(SignHistoryActivity.class, builder.build());
                break;
            case R.id.mine_ywc:
                builder.putOption("type", 4);
                IntentHelper.startActivity(SignHistoryActivity.class, builder.build());
                break;
            case R.id.mine_collect:
                IntentHelper.startActivity(CollectActivity.class);
                break;
            case R.id.mine_pwd:
                IntentHelper.startActivity(ModifyPwdActivity.class);
                break;
            case R.id.mine_feedback:
                IntentHelper.startActivity(FeedBackActivity.class);
                break;
            case R.id.mine_logout:
                DialogHelper.ShowConfirm("", "是否确定退出登录?", new DialogCallBack() {

                    @Override
                    public void ConfirmCallback() {
                        // Clearing the stored user logs out; RefreshUserInfo then finds no user
                        // and shows the "please log in first" prompt.
                        AppSetting.SaveUserInfo(null);
                        RefreshUserInfo();
                    }

                    @Override
                    public void CancelCallBack() {
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from request 1 refreshes the label; a cancelled login leaves it
        // as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                RefreshUserInfo();
            }
        }
    }

    /**
     * Reads AppSetting again rather than keeping the user, so it shows whatever login state was
     * saved last.
     */
    private void RefreshUserInfo() {
        UserInfo userInfo = AppSetting.getUserInfo();
        if (userInfo != null)
            txtPhone.setText(userInfo.getPhone());
        else
            txtPhone.setText("请先登录!");
    }
}
