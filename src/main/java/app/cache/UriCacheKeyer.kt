/*
 * Builds a string cache key from a Uri value. For android.resource URIs, the current night-mode
 * bits are appended, so day and night variants of the same resource get separate entries.
 */
package app.cache

import android.content.res.Configuration
import android.net.Uri
import app.image.Game2PatternResult

class UriCacheKeyer : CacheKeyer {
    override fun buildCacheKey(value: Any, options: Game2PatternResult): String {
        // The unchecked cast throws ClassCastException if value is not a Uri.
        val uri = value as Uri
        
        // 对资源 URI 进行特殊处理，加入主题标识
        return if (uri.scheme == "android.resource") {
            val uriString = uri.toString()
            // Masking uiMode keeps only the night-mode bits, so other UI mode flags don't split
            // the key.
            val nightMode = options.context.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK
            // 将夜间模式标识加入缓存键
            "$uriString-$nightMode"
        } else {
            uri.toString()
        }
    }
}
