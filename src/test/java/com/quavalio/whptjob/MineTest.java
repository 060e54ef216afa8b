/*
 * Drives the profile tab of MainActivity, whose views carry mine_ ids, against the JobServer,
 * covering which entries need a login, the four sign-up history lists, collected jobs and
 * feedback. Each test gets MainActivity from mineTab and reads what a screen started with
 * Host.opened or shadowOf(...).getNextStartedActivity. Tests that need a user call Host.login
 * before building any screen, and Host.waitFor covers replies that come back later.
 */
package com.quavalio.whptjob;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quavalio.whptjob.activity.AboutActivity;
import com.quavalio.whptjob.activity.CollectActivity;
import com.quavalio.whptjob.activity.FeedBackActivity;
import com.quavalio.whptjob.activity.JobDetailActivity;
import com.quavalio.whptjob.activity.LoginActivity;
import com.quavalio.whptjob.activity.SignHistoryActivity;
import com.quavalio.whptjob.activity.WebActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import stub.JobServer;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Set in start from Host.stub(), so a test can read what the JobServer recorded, such as the
     * feedback list checked at the end.
     */
    JobServer stub;

    @Before
    public void start() throws Exception {
        stub = Host.stub();
    }

    /**
     * Index 3 is the last of the four pages StartTest counts on the main pager; Host.tab is also
     * given R.id.mine_phone.
     */
    private static MainActivity mineTab() throws Exception {
        return Host.tab(3, R.id.mine_phone);
    }

    @Test
    public void loggedOutEveryUserEntryOpensLoginAndTheFreeOnesOpen() throws Exception {
        MainActivity main = mineTab();
        // With nobody logged in, each of these ten entries must lead to LoginActivity instead of
        // its own screen, mine_logout included.
        for (int id : new int[]{R.id.mine_info, R.id.mine_wanshan, R.id.mine_ybm, R.id.mine_ylq, R.id.mine_ydg,
                R.id.mine_ywc, R.id.mine_collect, R.id.mine_pwd, R.id.mine_feedback, R.id.mine_logout}) {
            assertEquals(LoginActivity.class.getName(), Host.opened(main, id).getComponent().getClassName());
        }
        // About and the mine_hezuo entry are the ones that open without a login.
        assertEquals(AboutActivity.class.getName(), Host.opened(main, R.id.mine_about).getComponent().getClassName());
        Intent web = Host.opened(main, R.id.mine_hezuo);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The web entry must pass this exact page as the url extra, so a changed article id fails
        // here.
        assertEquals("http://jobsite.example/mobile/article.aspx?id=100032", web.getStringExtra("url"));
        // Host.opened yields only an Intent, so AboutActivity is built on its own to check that it
        // sets its title.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于我们", ((CommonTitleBar) about.findViewById(R.id.top_toolbar)).getCenterTextView().getText());
    }

    @Test
    public void signUpHistoryListsEachStateAndOpensTheDetail() throws Exception {
        Host.login();
        MainActivity main = mineTab();
        // entries, titles and rows line up by index; entries[i] must carry type i + 1, so the
        // states run 1 to 4 in this order, and rows holds the expected list size for each state.
        int[] entries = {R.id.mine_ybm, R.id.mine_ylq, R.id.mine_ydg, R.id.mine_ywc};
        String[] titles = {"已报名", "已录取", "已到岗", "已完成"};
        int[] rows = {2, 1, 1, 1};
        for (int i = 0; i < 4; i++) {
            Intent intent = Host.opened(main, entries[i]);
            assertEquals(i + 1, intent.getIntExtra("type", 0));
            // Building the screen from the Intent the entry started shows that its extras alone
            // set the title and the list.
            SignHistoryActivity history = Robolectric.buildActivity(SignHistoryActivity.class, intent).setup().get();
            assertEquals(titles[i], ((CommonTitleBar) history.findViewById(R.id.top_toolbar)).getCenterTextView().getText());
            RecyclerView list = history.findViewById(R.id.signhistory_list);
            int expected = rows[i];
            // rows[i] is copied into an effectively final local because the lambda cannot capture
            // the changing i.
            Host.waitFor(() -> list.getAdapter().getItemCount() == expected);
        }

        // A fresh state-1 screen, with its two rows, is used for paging and for the row click.
        SignHistoryActivity signed = Robolectric.buildActivity(SignHistoryActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        RecyclerView list = signed.findViewById(R.id.signhistory_list);
        Host.waitFor(() -> list.getAdapter().getItemCount() == 2);
        SmartRefreshLayout refresh = signed.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        // After load more the count should stay at 2, as it started, so waiting would end at once;
        // instead the paused main looper's clock moves on two seconds so any delayed work runs
        // before the count is read.
        shadowOf(signed.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, list.getAdapter().getItemCount());
        refresh.autoRefresh();
        // Refresh must finish and leave two rows, not four, so a reload replaces the list instead
        // of adding to it.
        Host.waitFor(() -> !refresh.isRefreshing() && list.getAdapter().getItemCount() == 2);
        // Row 1 may not be laid out yet after the refresh, and the click needs its view holder.
        Host.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        Host.click(list.findViewHolderForAdapterPosition(1).itemView);
        Intent detail = shadowOf(signed).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(104, detail.getIntExtra("id", 0));
    }

    @Test
    public void collectedJobsOpenTheirDetailAndCancelRemovesTheRow() throws Exception {
        Host.login();
        // The collect button is clicked on the activity MyApplication reports as current; the
        // toast is the message JobServer.collect gives on success.
        JobsTest.detail(105);
        Host.click(MyApplication.getInstance().currentActivity().findViewById(R.id.job_detail_collect));
        Host.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        RecyclerView list = collect.findViewById(R.id.collect_list);
        // JobServer appends each collect to the user's list and collectHistory keeps that order,
        // so 105 is row 1, behind the job that was already collected.
        Host.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        Host.click(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(105, shadowOf(collect).getNextStartedActivity().getIntExtra("id", 0));

        // Cancelling row 0 leaves 105; the toast checked below is JobServer.cancelCollect's reply.
        Host.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_jingxuan_cancel));
        Host.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        // A new CollectActivity loads the list again, so a single row shows the cancel was stored
        // on the server, not only dropped from the adapter.
        CollectActivity again = Robolectric.buildActivity(CollectActivity.class).setup().get();
        RecyclerView rows = again.findViewById(R.id.collect_list);
        Host.waitFor(() -> rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void feedbackReachesTheServerAndEmptyTextSendsNothing() throws Exception {
        Host.login();
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        Host.click(feedback.findViewById(R.id.feedback_confirm));
        // With the box empty, the screen must answer with this toast; the single entry checked at
        // the end shows that no empty feedback was stored.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.feedback_content)).setText("希望多些周末的兼职");
        Host.click(feedback.findViewById(R.id.feedback_confirm));
        // The screen finishes after a successful send, so waiting for that covers the round trip
        // before the toast is read.
        Host.waitFor(feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // JobServer stores each feedback as the phone, a colon and a space, then the content, so
        // the entry also gives the number Host.login signed in with.
        assertEquals(Collections.singletonList("13800000000: 希望多些周末的兼职"), stub.feedback());
    }
}
