// Stands in for the Unity Ads SDK's ad player (closed SDK): the names its Koin graph builds; no web view is shown.
package com.unity3d.ads.adplayer

import android.content.Context
import com.unity3d.ads.core.domain.GetCachedAsset
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** A function the ad viewer may call by name. */
fun interface ExposedFunction {
    suspend operator fun invoke(parameters: Array<Any?>): Any?
}

interface GetAdAssetLoader
interface GetWebViewCacheAssetLoader

class AdPlayerScope(defaultDispatcher: CoroutineDispatcher) : CoroutineScope by CoroutineScope(defaultDispatcher + SupervisorJob())

class AndroidWebViewClient(
    val getWebViewCacheAssetLoader: GetWebViewCacheAssetLoader,
    val getAdAssetLoader: GetAdAssetLoader,
    val getCachedAsset: GetCachedAsset,
)

fun provideGetAdCacheAssetLoader(context: Context): GetAdAssetLoader = object : GetAdAssetLoader {}
fun provideGetWebViewCacheAssetLoader(context: Context): GetWebViewCacheAssetLoader = object : GetWebViewCacheAssetLoader {}
