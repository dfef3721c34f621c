/*
 * Bundles the interstitial handler and its loader with two listener objects, each given this
 * object and its own number: loadCallback, which the loader passes to InterstitialAd.load, and
 * showCallback.
 */
package ads.scar;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import callbacks.CallbackBase;
import callbacks.ScratchNode;
import callbacks.ScratchUtils;

public final class InterstitialAdCallbacks extends CallbackBase {

	public final ScarInterstitialAdHandler handler;

	public final ScarFullScreenAdLoader loader;

	/** 广告加载成功/失败回调 */
	public final ScratchUtils loadCallback = new ScratchUtils(this, 1);
	public final ScratchNode showCallback = new ScratchNode(this, 2);

	public InterstitialAdCallbacks(ScarInterstitialAdHandler handler, ScarFullScreenAdLoader loader) {
		super(1);
		this.handler = handler;
		this.loader = loader;
	}
}
