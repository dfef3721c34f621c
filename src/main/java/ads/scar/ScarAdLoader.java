package ads.scar;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.scar.adapter.common.u3ab9;

import admodel.AdInfo;
import admodel.AdResult;
import adrequest.AdRequestFactory;
import admodel.ValueHolder;
import callbacks.CallbackBase;

/**
 * 广告加载基类。
 * <p>
 * 通过 {@link AdInfo} 获取广告单元 ID 与广告字符串，
 * 构建 {@link AdRequest} 后交由子类发起加载。
 * </p>
 */
public abstract class ScarAdLoader {

	// region ── 字段 ──

	/** Android 上下文 */
	public final Context context;

	/** 当前加载请求的广告信息（广告单元 ID + 广告字符串） */
	public final AdInfo adInfo;

	/** 用于构建广告请求的对象 */
	public final Object handlerRef;

	/** 错误回调，广告未加载时上报错误 */
	public final u3ab9 adapterCallback;

	/** 请求构建方式：0 使用 AdRequestFactory，其余使用 ValueHolder */
	public final int requestMode;

	/** 广告加载/展示回调 */
	public CallbackBase listener;

	/** 已加载的广告对象 */
	public Object configAd;

	// endregion

	// region ── 构造 ──

	public ScarAdLoader(Context context, AdInfo adInfo, Object handlerRef, u3ab9 adapterCallback, int requestMode) {
		this.requestMode = requestMode;
		this.context = context;
		this.adInfo = adInfo;
		this.handlerRef = handlerRef;
		this.adapterCallback = adapterCallback;
	}

	// endregion

	// region ── 执行入口 ──

	/**
	 * 执行广告加载。
	 * <p>
	 * 构建 {@link AdRequest}，注册结果监听后调用 {@link #startLoad(AdRequest)} 发起加载。
	 * </p>
	 *
	 * @param dispatcher 可选的结果监听，非空时注册到回调
	 */
	public final void load(AdResult dispatcher) {
		AdRequest request;
		// requestMode decides how handlerRef is cast: 0 expects an AdRequestFactory, anything else
		// a ValueHolder. A handler of the other type throws ClassCastException here.
		switch (requestMode) {
			case 0:
				request = ((AdRequestFactory) handlerRef).createRequest(adInfo.adString);
				break;
			default:
				ValueHolder holder = (ValueHolder) handlerRef;
				AdRequest.Builder builder = new AdRequest.Builder()
						.setRequestAgent(holder.agentInfo.requestAgent);
				Bundle extras = new Bundle();
				extras.putString("query_info_type", "requester_type_5");
				request = builder.addNetworkExtrasBundle(AdMobAdapter.class, extras)
						.setAdString(adInfo.adString).build();
				break;
		}

		// listener must already be assigned when dispatcher is non-null. The shown subclasses set
		// it in their constructors.
		if (dispatcher != null) {
			listener.onResult(dispatcher);
		}

		// The result listener is registered before the load starts, so it is in place when load
		// callbacks fire.
		startLoad(request);
	}

	// endregion

	// region ── 抽象方法 ──

	/**
	 * 发起真正的广告加载请求。
	 * <p>
	 * 由子类实现，通过传入的 {@link AdRequest} 调用 SDK 的加载接口。
	 * </p>
	 *
	 * @param request 构建好的 AdMob 请求
	 */
	public abstract void startLoad(AdRequest request);

	/**
	 * 保存已加载的广告对象。
	 *
	 * @param ad 加载成功后的广告对象
	 */
	public final void setAd(Object ad) {
		// show() reads this field. Until it is set, show reports an error instead of displaying
		// anything.
		this.configAd = ad;
	}

	// endregion
}
