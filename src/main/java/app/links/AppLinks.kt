package app.links

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Intents to the app's pages outside the app. */
object AppLinks {
    /** The app's Play Store page (market://details?id=<package>), where the user rates it. */
    @JvmStatic
    fun ratingIntent(context: Context): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
}
