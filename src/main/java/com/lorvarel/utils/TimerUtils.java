/*
 * Countdown that Agera observers can read: start() resets the value to max minus offset, and a
 * java.util.Timer lowers it by one every offset seconds, dispatching an update on each tick until
 * it reaches zero.
 */
package com.lorvarel.utils;

import android.support.annotation.NonNull;

import com.google.android.agera.BaseObservable;
import com.google.android.agera.Supplier;

import java.util.Timer;
import java.util.TimerTask;

public class TimerUtils extends BaseObservable implements Supplier<Integer> {

    private Timer mTimer;
    private int offset;

    private int max;

    private int result;

    public TimerUtils(int offset, int max) {
        this.offset = offset;
        this.max = max;
        this.mTimer = new Timer();
        result = max - offset;
    }

    public void start() {
        result = max - offset;
        // A cancelled Timer cannot schedule again, so each start() replaces it.
        mTimer.cancel();
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                result--;
                dispatchUpdate();
                if (result <= 0) {
                    TimerUtils.this.cancel();
                }
            }
        }, 0, offset * 1000);
    }

    public void cancel() {
        mTimer.cancel();
    }

    @NonNull
    @Override
    public Integer get() {
        return result;
    }
}
