package com.quavalio.whptjob;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.quavalio.whptjob.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.JobServer;

/**
 * Test helpers doing the host's and the user's part: the job server's stand-in (started once, reset
 * per test), the main looper run until a condition holds, taps, the activities started, created.
 */
public final class Host {
    private Host() {
    }

    public static JobServer stub() throws Exception {
        // ButterKnife lets the next click through once a runnable it posted has run; a test's looper
        // dies with the test, so a new test opens it again.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        JobServer server = JobServer.startOnce(Integer.getInteger("stub.port"), System.getProperty("stub.seed"));
        server.reset();
        return server;
    }

    /** Runs the main looper, its clock going with real time, until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            Thread.sleep(20);
        }
    }

    /** Logs the seeded user in through LoginActivity, as a user does. */
    public static void login() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.login_pwd)).setText("123456");
        click(login.findViewById(R.id.login_confirm));
        waitFor(login::isFinishing);
    }

    /** Waits for an alert with this message. */
    public static void alerted(String message) throws InterruptedException {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
    }

    /** MainActivity on one of its tabs, once that tab's view with this id is there. */
    public static MainActivity tab(int page, int viewId) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vp_home)).setCurrentItem(page);
        waitFor(() -> main.findViewById(viewId) != null);
        return main;
    }

    /** Taps the view and gives what the activity started, or null. */
    public static Intent opened(Activity activity, int viewId) {
        click(activity.findViewById(viewId));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A user's tap: what the last one posted has run (ButterKnife lets one click through per frame). */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** The shown view with this id in any window (an activity's or a popup's), or null. */
    public static View shown(int id) {
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            View found = find(root, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View find(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Creates and shows the activity that `from` started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
