/*
 * Bundles the rewarded handler and its loader with three listener objects, each given this object
 * and its own number; the full-screen loader passes loadCallback to RewardedAd.load and
 * showCallback to RewardedAd.show.
 */
package ads.scar;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import callbacks.CallbackBase;
import callbacks.ScratchNode;
import callbacks.ScratchRange;
import listeners.ShowCallbackNode;

public final class RewardedAdCallbacks extends CallbackBase {

	public final ScarRewardedAdHandler handler;

	public final ScarFullScreenAdLoader loader;

	/** 广告加载成功/失败回调 */
	public final ScratchRange loadCallback = new ScratchRange(this, 1);
	/** 用户获得奖励回调 */
	public final ShowCallbackNode showCallback = new ShowCallbackNode(this, 5);
	public final ScratchNode fullScreenCallback = new ScratchNode(this, 3);

	public RewardedAdCallbacks(ScarRewardedAdHandler handler, ScarFullScreenAdLoader loader) {
		super(1);
		this.handler = handler;
		this.loader = loader;
	}
}
