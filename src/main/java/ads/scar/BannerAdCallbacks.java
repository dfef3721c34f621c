/*
 * Groups the callbacks for one banner load: it keeps the banner handler and the loader that
 * created it, and exposes adListener, which that loader attaches to its AdView.
 */
package ads.scar;

import com.unity3d.scar.adapter.common.u31af;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

import callbacks.AdListenerNode;
import callbacks.CallbackBase;

/**
 * 横幅广告回调。
 * <p>
 * 持有 Handler 与加载器，并提供 {@link #adListener} 供 AdView 使用。
 * </p>
 */
public final class BannerAdCallbacks extends CallbackBase {

	public final u31af adapterCallback;

	public final BannerAdLoader loader;

	public final AdListenerNode adListener = new AdListenerNode(this, 1);

	public BannerAdCallbacks(ScarBannerAdHandler handler, BannerAdLoader loader) {
		super(1);
		this.adapterCallback = handler;
		this.loader = loader;
	}
}
