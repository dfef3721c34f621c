/*
 * Sets up the application: it enables multidex loading once the base context is attached. On
 * creation it logs, calls the DexBridge hook before the framework's own onCreate, and then
 * registers one shared tracker for every activity's lifecycle.
 */
package com.lorbetix.step;

import android.app.Application;
import android.content.Context;
import androidx.multidex.MultiDex;

import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import lifecycle.ActivityLifecycleTracker;

public final class App extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext, so the base context already exists when extra dex
        // files are loaded.
        MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/lorbetix/step/App;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker.INSTANCE);
    }
}
