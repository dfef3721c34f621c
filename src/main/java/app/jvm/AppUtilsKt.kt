package app.jvm

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.Syntax

object AppUtilsKt {
    /** Orbit ContainerHost.intent. */
    @JvmStatic
    fun <S : Any, SE : Any> launchIn(host: ContainerHost<S, SE>, transformer: suspend Syntax<S, SE>.() -> Unit): Job =
        host.intent(transformer = transformer)

    /** Opens [url] in the browser. */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Opens the mail app on a new feedback message. */
    @JvmStatic
    fun sendFeedbackEmail(context: Context) {
        val label = context.applicationInfo.loadLabel(context.packageManager)
        start(
            context,
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_SUBJECT, "$label feedback"),
        )
    }

    private fun start(context: Context, intent: Intent) {
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Log.w("AppUtilsKt", "no app for $intent", e)
        }
    }
}
