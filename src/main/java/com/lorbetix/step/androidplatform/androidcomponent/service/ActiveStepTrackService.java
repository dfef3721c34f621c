/*
 * Service that starts the shared step tracker on each start command and clears the running flag in
 * TrackServiceState when it is destroyed. It refuses binding by returning null. The restart mode
 * it returns depends on the API level.
 */
package com.lorbetix.step.androidplatform.androidcomponent.service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import status.TrackServiceState;

import tracker.StepTracker;

public final class ActiveStepTrackService extends Service {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final StepTracker stepTracker = StepTracker.INSTANCE;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onDestroy() {
        // Cleared before super.onDestroy; nothing in this service sets the flag back to true.
        TrackServiceState.isRunning = false;
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Called on every start command, including repeated starts and system restarts, so start
        // may run more than once per service.
        this.stepTracker.start(this);
        // START_STICKY below Android 12, START_NOT_STICKY from Android 12 on
        if (Build.VERSION.SDK_INT < 31) {
            return 1;
        }
        return 2;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }
}
