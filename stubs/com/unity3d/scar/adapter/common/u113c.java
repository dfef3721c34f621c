// Stand-in for the Unity SCAR adapter's GMAAdsError (R8 name); 㬌 is its ad-not-loaded factory.
package com.unity3d.scar.adapter.common;

import admodel.AdInfo;

public final class u113c {
    public final String message;

    public u113c(String message) {
        this.message = message;
    }

    /** The error for showing an ad that has not loaded. */
    public static u113c 㬌(AdInfo adInfo) {
        return new u113c("Ad for " + adInfo.adUnitId + " is not loaded");
    }
}
