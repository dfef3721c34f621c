/*
 * Decodes a drawable resource into a bitmap and hands it with a file name to u3a8.㸧. When that
 * returns a URI, a media-scanner broadcast is sent for it.
 */
package com.lorbetix.step.androidplatform

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import java.io.FileNotFoundException
import java.io.IOException
import app.codec.u3a8

class ImageSaver(val context: Context, val resourceId: Int, val fileName: String) {
    /**
     * Returns null only when no URI comes back. It returns Unit after a broadcast and also after a
     * caught FileNotFoundException or IOException. A null bitmap makes image!! throw a
     * NullPointerException, which neither catch handles.
     */
    fun save(): Unit? {
        val image = BitmapFactory.decodeResource(context.resources, resourceId)
        return try {
            val uri = u3a8.㸧(fileName, image!!)
            if (uri != null) {
                context.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        uri
                    )
                )
            } else {
                null
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
