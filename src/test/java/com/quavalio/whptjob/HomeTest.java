/*
 * Drives MainActivity under Robolectric against the stub job server. Before each test, start()
 * resets the stub and sets up a fresh MainActivity. Each test then runs the main looper through
 * Host.waitFor until an asynchronous load shows up, and asserts on banners, lists, taps and the
 * intents that were started. Entries that open JobListActivity are told apart only by their int
 * "type" extra. The agreement popup is looked up across all windows with Host.shown. The back-key
 * test depends on real elapsed time, not on looper time.
 */
package com.quavalio.whptjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quavalio.whptjob.activity.JobListActivity;
import com.quavalio.whptjob.activity.WebActivity;
import com.quavalio.whptjob.utils.SharePreferenceHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stub.JobServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Replaced before every test by start(), so no test sees another test's activity.
     */
    MainActivity main;
    /**
     * Kept so a test can hold its monitor while it builds a screen.
     */
    JobServer stub;

    @Before
    public void start() throws Exception {
        stub = Host.stub();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns the list only once its first rows have arrived, so callers can assert counts without
     * racing the load; Host.waitFor fails after 10 s otherwise.
     */
    private RecyclerView list(int id) throws Exception {
        RecyclerView list = main.findViewById(id);
        Host.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /**
     * Taps the view, requires the started activity to be JobListActivity, and returns its "type"
     * extra; a missing extra gives -1, which no caller expects.
     */
    private int typeOpenedBy(int viewId) {
        Intent intent = Host.opened(main, viewId);
        assertEquals(JobListActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getIntExtra("type", -1);
    }

    @Test
    public void homeTabShowsBannerRecommendsAndPagedBottomList() throws Exception {
        Banner banner = main.findViewById(R.id.main_banner);
        Host.waitFor(() -> banner.getRealCount() == 3);
        assertEquals(4, list(R.id.main_recommends).getAdapter().getItemCount());
        RecyclerView bottoms = list(R.id.main_bottoms);
        // A first page of 10 rows.
        assertEquals(10, bottoms.getAdapter().getItemCount());

        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        // The first load-more brings the list to 13, which is 3 rows more.
        refresh.autoLoadMore();
        Host.waitFor(() -> bottoms.getAdapter().getItemCount() == 13);
        // A second load-more must change nothing. Host.waitFor on equality would pass at once, so
        // the test lets 2 s of looper time go by and then checks that the count is still 13.
        refresh.autoLoadMore();
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(13, bottoms.getAdapter().getItemCount());

        // The four home tabs open types 1, 2, 6 and 8; the recommend "more" link opens type 7.
        assertEquals(1, typeOpenedBy(R.id.main_tab_1));
        assertEquals(2, typeOpenedBy(R.id.main_tab_2));
        assertEquals(6, typeOpenedBy(R.id.main_tab_3));
        assertEquals(8, typeOpenedBy(R.id.main_tab_4));
        assertEquals(7, typeOpenedBy(R.id.main_recommend_more));
    }

    @Test
    public void leavingHomeBeforeItsListArrivesStillFillsIt() throws Exception {
        // Declared outside the synchronized block so the assertions after it can use them.
        MainActivity other;
        RecyclerView bottoms;
        // The stub answers only once the home tab's view is gone.
        synchronized (stub) {
            other = Robolectric.buildActivity(MainActivity.class).setup().get();
            bottoms = other.findViewById(R.id.main_bottoms);
            ((ViewPager) other.findViewById(R.id.vp_home)).setCurrentItem(3, false);
            // Flushes the switch to page 3 while the lock is still held, so the home tab's view is
            // detached before any answer can arrive.
            shadowOf(other.getMainLooper()).idle();
        }
        // The home list is no longer in the activity; the held reference below must still fill to
        // 10 rows.
        assertNull(other.findViewById(R.id.main_bottoms));
        Host.waitFor(() -> bottoms.getAdapter().getItemCount() == 10);
    }

    @Test
    public void bannerTapOpensItsLinkAndAnEmptyLinkNothing() throws Exception {
        Banner banner = main.findViewById(R.id.main_banner);
        Host.waitFor(() -> banner.getRealCount() == 3);
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child, which gives
        // access to the page views.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // The pager starts on its copy of the last banner.
        Host.click(pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView);
        // The first tap starts WebActivity with the banner's link in the "url" extra.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://jobsite.example/mobile/article.aspx?id=100041", web.getStringExtra("url"));
        // Jumps to adapter position 2 without animation; the wait below lets that page be laid out
        // before it is tapped, and the tap must start nothing.
        banner.setCurrentItem(2, false);
        Host.waitFor(() -> pages.findViewHolderForAdapterPosition(2) != null);
        Host.click(pages.findViewHolderForAdapterPosition(2).itemView);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void agreementShowsUntilAcceptedAndItsLinksOpenPages() throws Exception {
        // The agreement is a popup window, not part of the activity, so it is found through
        // Host.shown.
        Host.waitFor(() -> Host.shown(R.id.xieyi_agree) != null);
        Host.click(Host.shown(R.id.xieyi_user));
        assertEquals(WebActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Host.click(Host.shown(R.id.xieyi_policy));
        assertEquals(WebActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Host.click(Host.shown(R.id.xieyi_agree));
        Host.waitFor(() -> Host.shown(R.id.xieyi_agree) == null);
        // Accepting stores USER_XIEYI as true. Because of that stored flag, a second MainActivity
        // given 1 s of looper time shows no popup.
        assertTrue(SharePreferenceHelper.getBoolean(SharePreferenceHelper.USER_XIEYI));

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(again.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(Host.shown(R.id.xieyi_agree));
    }

    @Test
    public void refusingTheAgreementLeavesTheApp() throws Exception {
        Host.waitFor(() -> Host.shown(R.id.xieyi_refuse) != null);
        Host.click(Host.shown(R.id.xieyi_refuse));
        // Refusing finishes MainActivity and leaves the flag unset.
        assertTrue(main.isFinishing());
        assertFalse(SharePreferenceHelper.getBoolean(SharePreferenceHelper.USER_XIEYI));
    }

    @Test
    public void secondBackWithinTwoSecondsExits() throws Exception {
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        // Real time, not looper time, goes past the two-second window. The second press therefore
        // counts as a first press again: it toasts and does not finish. The third press follows at
        // once and finishes.
        Thread.sleep(2100);
        // Clears the earlier toast, so the next assertion can only pass on a new one.
        ShadowToast.reset();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void featuredTabShowsTwoRankedListsAndItsLinks() throws Exception {
        RecyclerView ranked = list(R.id.jingxuan_recommend_list);
        assertEquals(3, ranked.getAdapter().getItemCount());
        assertEquals(3, list(R.id.jingxuan_jingxuan_list).getAdapter().getItemCount());
        // Waits until all 3 rows are laid out, so findViewHolderForAdapterPosition returns
        // non-null holders for positions 0 to 2.
        Host.waitFor(() -> ranked.getChildCount() == 3);
        // Ranked rows 0, 1 and 2 must use the message_9, message_10 and message_11 backgrounds, in
        // that order.
        int[] ranks = {R.mipmap.message_9, R.mipmap.message_10, R.mipmap.message_11};
        for (int i = 0; i < 3; i++) {
            View row = ranked.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(ranks[i], shadowOf(row.findViewById(R.id.item_jingxuan_bg).getBackground()).getCreatedFromResId());
        }
        // The recommend "more" link and tab_2 both open type 3; the featured "more" link opens 4,
        // tab_1 opens 5 and the top image opens 9.
        assertEquals(3, typeOpenedBy(R.id.jingxuan_recommend_more));
        assertEquals(3, typeOpenedBy(R.id.jingxuan_tab_2));
        assertEquals(4, typeOpenedBy(R.id.jingxuan_jingxuan_more));
        assertEquals(5, typeOpenedBy(R.id.jingxuan_tab_1));
        assertEquals(9, typeOpenedBy(R.id.jingxuan_topimg));
    }
}
