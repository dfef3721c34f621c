/*
 * Saves a drawable resource as a PNG in the shared Downloads collection. It inserts a MediaStore
 * entry named fileName with the given MIME type, decodes the resource, compresses it into the
 * entry's output stream and then resumes the suspended caller.
 */
package com.lorbetix.step.androidplatform

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.provider.MediaStore
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun saveBitmapToDownloads(
    context: Context,
    bitmapResId: Int,
    fileName: String,
    mimeType: String
) = suspendCancellableCoroutine<Unit> { continuation ->
    val contentValues = ContentValues().apply {
        put(MediaStore.Downloads.DISPLAY_NAME, fileName)
        put(MediaStore.Downloads.MIME_TYPE, mimeType)
        // RELATIVE_PATH places the entry under the Downloads directory; MediaStore.Downloads needs
        // API 29 or later.
        put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
    }

    val contentResolver = context.contentResolver
    val uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
    // Without an entry the caller is resumed at once, as when no output stream could be opened
    if (uri == null) {
        continuation.resume(Unit)
    }
    // The continuation is resumed only once the entry has been created
    uri?.let {
        val bitmap = BitmapFactory.decodeResource(context.resources, bitmapResId)
        contentResolver.openOutputStream(it).use { outputStream ->
            if (outputStream != null) {
                // PNG is lossless, so the quality argument of 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.flush()
                outputStream.close()
            }
            // Resuming is skipped if the caller was cancelled in the meantime.
            if (continuation.isActive) {
                continuation.resume(Unit)
            }
        }
    }
}
