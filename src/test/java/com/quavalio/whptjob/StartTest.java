/*
 * Launches SplashActivity against the JobServer, waits for it to finish into MainActivity, and
 * checks that the bottom bar and the four-page pager follow each other both ways.
 */
package com.quavalio.whptjob;

import static org.junit.Assert.assertEquals;

import androidx.viewpager.widget.ViewPager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.quavalio.whptjob.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashOpensMainWithFourTabsOverFourPages() throws Exception {
        Host.stub();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.waitFor(splash::isFinishing);
        MainActivity main = Host.next(splash);
        ViewPager pager = main.findViewById(R.id.vp_home);
        assertEquals(4, pager.getAdapter().getCount());
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        // Selecting tab 2 must move the pager, and paging to 3 must move the bar, so the two stay
        // in step whichever one the user touches.
        bar.selectTab(2);
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(3);
        assertEquals(3, bar.getCurrentSelectedPosition());
    }
}
