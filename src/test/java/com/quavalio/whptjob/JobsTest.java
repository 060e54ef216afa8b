/*
 * Tests the job list and job detail screens against a reset stub server. detail(id) starts
 * JobDetailActivity with an "id" extra and treats a non-empty title as a sign that the detail has
 * loaded. The tests cover paging and refresh, the rendered fields, the alert for an unknown id,
 * and copying a contact: that opens QQ or copies to the clipboard and opens WeChat, and the stub
 * counts each copy. Collecting and signing up first send the user to LoginActivity. After
 * Host.login() they succeed, and a fresh detail screen reads both states back.
 */
package com.quavalio.whptjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavalio.whptjob.activity.JobDetailActivity;
import com.quavalio.whptjob.activity.JobListActivity;
import com.quavalio.whptjob.activity.LoginActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import stub.JobServer;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * Kept so tests can read the server-side copy count for each job.
     */
    JobServer stub;

    @Before
    public void start() throws Exception {
        stub = Host.stub();
    }

    /**
     * Package-private so other tests can open a loaded detail screen too.
     */
    static JobDetailActivity detail(int id) throws Exception {
        JobDetailActivity detail = Robolectric.buildActivity(JobDetailActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        TextView title = detail.findViewById(R.id.job_detail_title);
        // Only the title is waited on; the other fields are read right after it is filled.
        Host.waitFor(() -> title.length() > 0);
        return detail;
    }

    private static String text(JobDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void jobListRefreshesLoadsMoreUntilTheLastPageAndOpensADetail() throws Exception {
        // Type 7 gives the title 每日推荐.
        JobListActivity jobs = Robolectric.buildActivity(JobListActivity.class,
                new Intent().putExtra("type", 7)).setup().get();
        assertEquals("每日推荐", ((CommonTitleBar) jobs.findViewById(R.id.top_toolbar)).getCenterTextView().getText());
        RecyclerView list = jobs.findViewById(R.id.joblist_list);
        // The adapter can be null until the first response, hence the null check before the
        // first-page count of 10.
        Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = jobs.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        // The second page holds only 2 rows, 12 in all.
        Host.waitFor(() -> list.getAdapter().getItemCount() == 12);
        // A further load-more must leave 12 rows. Success here means no change, so the test checks
        // after 2 s of looper time instead of waiting on a condition.
        refresh.autoLoadMore();
        shadowOf(jobs.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(12, list.getAdapter().getItemCount());
        // Refresh drops the loaded-more rows and goes back to a single page of 10.
        refresh.autoRefresh();
        Host.waitFor(() -> list.getAdapter().getItemCount() == 10);

        Host.click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent intent = shadowOf(jobs).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The first row is job 110.
        assertEquals(110, intent.getIntExtra("id", 0));
    }

    @Test
    public void detailShowsEveryFieldAndFiveRecommendationsThatOpenTheirOwnDetail() throws Exception {
        JobDetailActivity detail = detail(112);
        assertEquals("每日推荐·商场促销", text(detail, R.id.job_detail_title));
        assertEquals("周结", text(detail, R.id.job_detail_paytype));
        assertEquals("￥100", text(detail, R.id.job_detail_price));
        assertEquals("2人", text(detail, R.id.job_detail_recruit_num));
        assertEquals("2026-12-20至2027-01-31", text(detail, R.id.job_detail_recruit_time));
        assertEquals("武侯区人民南路", text(detail, R.id.job_detail_recruit_address));
        assertEquals("众测调研", text(detail, R.id.job_detail_companyname));
        assertEquals("联系微信", text(detail, R.id.job_detail_contacttype));
        // Either of these two contacts is accepted.
        assertTrue(Arrays.asList("wx_job112", "wx_job612").contains(text(detail, R.id.job_detail_contact)));
        assertEquals("商场促销，工作轻松，周结。\n\n要求：认真负责，准时到岗。", text(detail, R.id.job_detail_contents).trim());
        assertEquals("立即报名", text(detail, R.id.job_detial_sign));
        assertEquals("立即收藏", text(detail, R.id.job_detail_collect));
        // A second screen, for job 113, checks that the contact's left compound drawable was built
        // from contact_2.
        TextView phone = detail(113).findViewById(R.id.job_detail_contact);
        assertEquals(R.mipmap.contact_2, shadowOf(phone.getCompoundDrawables()[0]).getCreatedFromResId());

        RecyclerView recommends = detail.findViewById(R.id.job_detail_recommends);
        Host.waitFor(() -> recommends.getAdapter().getItemCount() == 5);
        // A count of 5 does not mean rows are laid out yet, so the test also waits for the holder
        // at position 1 before tapping it; that row opens job 147.
        Host.waitFor(() -> recommends.findViewHolderForAdapterPosition(1) != null);
        Host.click(recommends.findViewHolderForAdapterPosition(1).itemView);
        Intent own = shadowOf(detail).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), own.getComponent().getClassName());
        assertEquals(147, own.getIntExtra("id", 0));
    }

    @Test
    public void unknownJobAlertsAndConfirmingCloses() throws Exception {
        JobDetailActivity detail = Robolectric.buildActivity(JobDetailActivity.class,
                new Intent().putExtra("id", 99999)).setup().get();
        // Id 99999 is not on the stub and gives this alert; its positive button finishes the
        // screen.
        Host.alerted("兼职数据不存在");
        Host.click(ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        Host.waitFor(detail::isFinishing);
    }

    @Test
    public void copyCountsAndOpensQqOrCopiesForWeChatOfficialAccountAndPhone() throws Exception {
        // Job 111's copy button starts a QQ chat URI for uin 1879009, and the stub counts the copy
        // once.
        JobDetailActivity qq = detail(111);
        Host.click(qq.findViewById(R.id.job_detail_copy));
        Intent started = shadowOf(qq).getNextStartedActivity();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=1879009&version=1", started.getDataString());
        Host.waitFor(() -> stub.copyCount(111) == 1);

        // For jobs 113, 112 and 109, copy puts the shown contact text on the clipboard, toasts
        // 复制成功, starts an activity in package com.tencent.mm and counts once on the stub.
        for (int id : new int[]{113, 112, 109}) {
            JobDetailActivity wx = detail(id);
            String contact = text(wx, R.id.job_detail_contact);
            Host.click(wx.findViewById(R.id.job_detail_copy));
            ClipboardManager clipboard = (ClipboardManager) wx.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals(contact, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
            assertEquals("com.tencent.mm", shadowOf(wx).getNextStartedActivity().getComponent().getPackageName());
            Host.waitFor(() -> stub.copyCount(id) == 1);
        }
    }

    @Test
    public void collectAndSignUpNeedLoginAndTheirStatesComeBack() throws Exception {
        JobDetailActivity loggedOut = detail(113);
        Host.click(loggedOut.findViewById(R.id.job_detail_collect));
        // The login screen is started for a result, possibly after a posted step, so the test
        // waits for it to appear.
        Host.waitFor(() -> shadowOf(loggedOut).peekNextStartedActivityForResult() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(loggedOut).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // From here on the seeded user is logged in.
        Host.login();
        JobDetailActivity detail = detail(113);
        Button collect = detail.findViewById(R.id.job_detail_collect);
        Button sign = detail.findViewById(R.id.job_detial_sign);
        Host.click(collect);
        // A successful collect disables the button and relabels it; the same holds for sign-up
        // below.
        Host.waitFor(() -> !collect.isEnabled());
        assertEquals("已收藏", collect.getText().toString());
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        Host.click(sign);
        Host.waitFor(() -> !sign.isEnabled());
        assertEquals("已报名", sign.getText().toString());
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());

        // A new screen for the same job gets both states from the server: collect stays disabled
        // and sign-up keeps its done label.
        JobDetailActivity again = detail(113);
        assertFalse(again.findViewById(R.id.job_detail_collect).isEnabled());
        assertEquals("已报名", text(again, R.id.job_detial_sign));
    }
}
