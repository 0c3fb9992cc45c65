package com.evvatia.w.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Waits for a set of asynchronous tasks: each task calls {@link #enter()} before it starts and
 * {@link #leave()} when it ends; the block given to {@link #notify(Runnable)} runs on the main
 * thread once every entered task has left (at once if none is pending).
 */
public class DispatchGroup {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int count = 0;
    private Runnable block;

    public synchronized void enter() {
        count++;
    }

    public synchronized void leave() {
        if (count > 0) count--;
        runIfDone();
    }

    public synchronized void notify(Runnable block) {
        this.block = block;
        runIfDone();
    }

    private void runIfDone() {
        if (count == 0 && block != null) {
            Runnable toRun = block;
            block = null;
            mainHandler.post(toRun);
        }
    }
}
