/*
 * Loads one Google banner. The constructor builds the AdView and its BannerAdCallbacks. startLoad
 * is called by the base load method with a request that is already built; it adds the view to the
 * container, sets its size and unit ID, and then starts the request.
 */
package ads.scar;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.unity3d.scar.adapter.common.u3ab9;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

import admodel.AdInfo;
import adrequest.AdRequestFactory;

/**
 * Google 横幅广告加载执行器。
 * <p>
 * 使用 {@link AdView} 与 {@link AdSize} 组合，按传入的宽高加载横幅广告。
 * </p>
 */
public final class BannerAdLoader extends ScarAdLoader {

	public final RelativeLayout container;
	public final int width;
	public final int height;
	public final AdView adView;

	public BannerAdLoader(Context context, RelativeLayout container, AdRequestFactory adRequestFactory, AdInfo adInfo, int width, int height, u3ab9 adapterCallback, ScarBannerAdHandler handler) {
		super(context, adInfo, adRequestFactory, adapterCallback, 0);
		this.container = container;
		this.width = width;
		this.height = height;
		this.adView = new AdView(context);
		// The callbacks object gets this loader so it can reach it later, and startLoad casts
		// listener to BannerAdCallbacks, so the listener must be set here.
		listener = new BannerAdCallbacks(handler, this);
	}

	// region ── 内部执行 ──

	@Override
	public final void startLoad(AdRequest request) {

		// With no container, nothing is attached or loaded and no error is reported.
		if (container != null && adView != null) {
			container.addView(adView);
			adView.setAdSize(new AdSize(width, height));
			adView.setAdUnitId(adInfo.adUnitId);
			adView.setAdListener(((BannerAdCallbacks)listener).adListener);
			adView.loadAd(request);
		}

	}
}
