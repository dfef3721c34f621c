// Stand-in for Unity Ads' ScarBannerAdHandler.
package com.unity3d.services.ads.gmascar.handlers;

import com.unity3d.scar.adapter.common.u31af;

public class ScarBannerAdHandler implements u31af {
}
