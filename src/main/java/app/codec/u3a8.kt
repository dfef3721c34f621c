/*
 * Writes a bitmap into the shared Downloads collection through MediaStore and returns the new
 * entry's Uri.
 */
package app.codec

import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import app.proxy.CoroutineHelper

/** R8 static holder (unicode member names); each member names what it is. */
object u3a8 {
    /**
     * Saves [bitmap] as a PNG named [fileName] in the shared Downloads collection (MediaStore);
     * the new entry's Uri, or null when none could be created.
     */
    @JvmStatic
    fun 㸧(fileName: String, bitmap: Bitmap): Uri? {
        // Uses the application context held by CoroutineHelper, so no Activity is needed.
        val resolver = CoroutineHelper.appContext.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Downloads.DISPLAY_NAME, fileName)
            put(MediaStore.Downloads.MIME_TYPE, "image/png")
            // MediaStore.Downloads and RELATIVE_PATH exist from API 29.
            put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        }
        // A failed insert returns null, and nothing is written.
        val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values) ?: return null
        // If no stream opens, the entry's Uri is still returned. PNG is lossless, so the quality
        // 100 has no effect.
        resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return uri
    }
}
