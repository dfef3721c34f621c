/*
 * Both methods pass the caller's context and the same LEGAL_URL to AppUtilsKt.openUrl.
 */
package app.links

import android.content.Context
import app.jvm.AppUtilsKt

/** Opens the app's legal pages in the browser. */
class LinkLauncher {
    fun openTermsOfService(context: Context) = AppUtilsKt.openUrl(context, LEGAL_URL)

    fun openPrivacyPolicy(context: Context) = AppUtilsKt.openUrl(context, LEGAL_URL)

    companion object {
        /** The legal page (terms and privacy policy); the only address the app's code names. */
        const val LEGAL_URL = "https://site.example/legal/"
    }
}
