/*
 * Loads and shows one interstitial or rewarded ad. The constructor that runs fixes adFormat and
 * the type of the callbacks object. startLoad is called by the base load method and hands the
 * matching loadCallback to the SDK load call. show plays the ad stored in configAd, which setAd
 * fills in.
 */
package ads.scar;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.scar.adapter.common.u3ab9;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import admodel.AdInfo;
import admodel.FullScreenAd;
import adrequest.AdRequestFactory;

/**
 * 插屏 / 激励视频广告加载器。
 * <p>
 * 由 {@link #adFormat} 区分广告类型：0 为插屏，1 为激励视频。
 * 加载与展示时据此选择对应的回调与 SDK 入口。
 * </p>
 */
public final class ScarFullScreenAdLoader extends ScarAdLoader implements FullScreenAd{

	/** 广告类型：0 为插屏，1 为激励视频 */
	public final int adFormat;

	/**
	 * Interstitial variant with adFormat 0 and InterstitialAdCallbacks; requestMode 0 makes load
	 * build its request through the AdRequestFactory.
	 */
	public ScarFullScreenAdLoader(Context context, AdRequestFactory adRequestFactory, AdInfo adInfo, u3ab9 adapterCallback, ScarInterstitialAdHandler handler) {
		super(context, adInfo, adRequestFactory, adapterCallback, 0);
		adFormat = 0;
		listener = new InterstitialAdCallbacks(handler, this);
	}

	/**
	 * Rewarded variant with adFormat 1 and RewardedAdCallbacks.
	 */
	public ScarFullScreenAdLoader(Context context, AdRequestFactory adRequestFactory, AdInfo adInfo, u3ab9 adapterCallback, ScarRewardedAdHandler handler) {
		super(context, adInfo, adRequestFactory, adapterCallback, 0);
		adFormat = 1;
		listener = new RewardedAdCallbacks(handler, this);
	}

	/**
	 * 发起全屏广告加载请求。
	 */
	@Override
	public final void startLoad(AdRequest request) {

		if (adFormat == 0) {
			InterstitialAd.load(context, adInfo.adUnitId, request, ((InterstitialAdCallbacks)listener).loadCallback);
		}else {
			RewardedAd.load(context, adInfo.adUnitId, request, ((RewardedAdCallbacks)listener).loadCallback);
		}
		
	}

	@Override
	public final void show(Activity activity) {

		if (configAd != null) {
			if (adFormat == 0) {
				((InterstitialAd)configAd).show(activity);
			}else {
				((RewardedAd)configAd).show(activity, ((RewardedAdCallbacks)listener).showCallback);
			}
		} else {
			// Showing before an ad is stored reports an error through adapterCallback and plays
			// nothing.
			adapterCallback.handleError(com.unity3d.scar.adapter.common.u113c.㬌(adInfo));
		}

	}
}
