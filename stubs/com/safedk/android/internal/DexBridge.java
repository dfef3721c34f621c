// Stand-in for SafeDK's DexBridge, the AppLovin Quality Service hook that its build plugin injects into the
// Application. There is no ad-quality service here: the hook does nothing.
package com.safedk.android.internal;

import android.app.Application;

public final class DexBridge {
    private DexBridge() {}

    public static void appClassOnCreateBefore(Application application) {}
}
