package com.quavalio.whptjob;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as a user does (README): the job server's stand-in, then the launcher activity
 * named in the manifest; after the splash, which must start one activity only, it prints what the
 * screen shows. Run on its own with
 * -Dtest=AppLauncher; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        Host.stub();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(launcher, launch).setup();
        Host.waitFor(splash.get()::isFinishing);
        Activity screen = Host.next(splash.get());
        if (shadowOf(splash.get()).getNextStartedActivity() != null) {
            throw new AssertionError("the splash started a second activity");
        }
        splash.pause().stop().destroy();
        Thread.sleep(1500);
        Host.waitFor(() -> true);
        System.out.println("==== " + screen.getClass().getSimpleName() + " ====");
        // Its own window, then the popups over it.
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            print(window);
        }
    }

    private static void print(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // ViewPager keeps its neighbouring pages laid out beside the screen: those are not shown.
        if (!view.isShown() || at[0] >= view.getResources().getDisplayMetrics().widthPixels || at[0] + view.getWidth() <= 0) {
            return;
        }
        if (view instanceof Banner) {
            System.out.println("[banner: " + ((Banner) view).getRealCount() + " images]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
