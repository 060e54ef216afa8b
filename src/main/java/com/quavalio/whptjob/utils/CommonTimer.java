/*
 * Wraps a java.util.Timer whose task posts an empty Message with a fixed what code to the Handler.
 * The ticks are therefore handled on the handler's thread, even though the timer fires on its own
 * thread.
 */
package com.quavalio.whptjob.utils;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Sends message `what` to the handler after `delay` ms and then every `period` ms until cancelled.
 */
public class CommonTimer {
    private final Handler handler;
    private final long delay;
    private final long period;
    private final int what;
    private Timer timer;

    public CommonTimer(Handler handler, long delay, long period, int what) {
        this.handler = handler;
        this.delay = delay;
        this.period = period;
        this.what = what;
    }

    public void begin() {
        // Cancelling first means a second call to begin restarts the schedule instead of running
        // two timers at once.
        cancel();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.obtainMessage(what).sendToTarget();
            }
        }, delay, period);
    }

    public void cancel() {
        if (timer != null) {
            // A cancelled Timer cannot be scheduled again, which is why begin always creates a new
            // one.
            timer.cancel();
            timer = null;
        }
    }
}
