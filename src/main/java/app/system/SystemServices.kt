package app.system

import android.app.NotificationManager
import android.content.Context
import androidx.core.content.ContextCompat

/** System-service lookups. */
object SystemServices {
    /** ContextCompat.getSystemService(context, NotificationManager::class.java). */
    @JvmStatic
    fun getService(context: Context): NotificationManager? = ContextCompat.getSystemService(context, NotificationManager::class.java)
}
