package com.quavalio.whptjob.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.quavalio.whptjob.MainActivity;
import com.quavalio.whptjob.R;
import com.quavalio.whptjob.base.BaseActivity;
import com.quavalio.whptjob.utils.IntentHelper;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Keeps the splash up for at least one second, counted from onCreate, then opens MainActivity and
 * finishes.
 */
public class SplashActivity extends BaseActivity {
    private Timer currentTimer = null;
    private TimerTask currentTask = null;
    private long beginTime = 0;
    /**
     * The TimerTask runs on the Timer's own thread, so it posts here to run GotoNext on the main
     * thread.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                GotoNext();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken before the layout is inflated, so inflation time counts toward the one-second
        // minimum.
        beginTime = System.currentTimeMillis();
        initView(R.layout.activity_splash);
        delayJump();
    }

    // Shows the splash for at least one second before moving on
    private void delayJump() {
        long endTime = System.currentTimeMillis();
        long interval = endTime - beginTime;
        if (interval > 1000) {
            GotoNext();
        } else {
            currentTimer = new Timer();
            currentTask = new TimerTask() {
                @Override
                public void run() {
                    mHandler.obtainMessage(0).sendToTarget();
                }
            };
            // Waits only the remainder. For example, 300 ms since onCreate schedules the jump
            // after 700 ms.
            currentTimer.schedule(currentTask, 1000 - interval);
        }
    }

    public void GotoNext() {
        IntentHelper.startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void initView(int resLayout) {
        super.initView(resLayout);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (currentTimer != null && currentTask != null) {
            currentTask.cancel();
            currentTimer.cancel();
            currentTimer = null;
            currentTask = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Right after onCreate the timer already exists, or the jump has already happened and the
        // splash is finishing, so this only reschedules after onPause cleared it. Elapsed time is
        // still measured from beginTime, so after a long pause the jump happens at once.
        if (currentTimer == null && currentTask == null && !isFinishing()) {
            delayJump();
        }
    }
}
