/*
 * Collects static helpers that launch Orbit intents, open a browser or mail app, and run a reducer
 * from a coroutine body that drives its own continuation. Both activity launches go through one
 * private start, so they share the new-task flag and the handling of a missing app. The two
 * launchIn overloads have different JVM names, so one taking a typed suspend block and one taking
 * a raw two-argument function can coexist.
 */
package app.jvm

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.IntentContext
import org.orbitmvi.orbit.syntax.Syntax
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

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
        // The subject is the app's visible label followed by " feedback". The bare "mailto:" URI
        // leaves the recipient empty.
        val label = context.applicationInfo.loadLabel(context.packageManager)
        start(
            context,
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_SUBJECT, "$label feedback"),
        )
    }

    private fun start(context: Context, intent: Intent) {
        try {
            // NEW_TASK lets this start from a context that is not an Activity. When no app handles
            // the intent, the failure is logged and not thrown.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Log.w("AppUtilsKt", "no app for $intent", e)
        }
    }

    /**
     * Orbit ContainerHost.intent running a coroutine body written out by hand (a Function2 of the
     * Syntax and a Continuation, as the compiler makes a suspend lambda).
     */
    @JvmStatic
    @JvmName("launchBlockIn")
    fun <S : Any, SE : Any> launchIn(host: ContainerHost<S, SE>, block: Function2<Any?, Any?, Any?>): Job =
        host.intent { suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(this, it) } }

    /**
     * Orbit Syntax.reduce called from a hand-written coroutine body: returns COROUTINE_SUSPENDED
     * while it waits, and resumes [continuation] when done.
     */
    @JvmStatic
    fun runInScope(scope: Syntax<*, *>, reducer: Function1<*, *>, continuation: Continuation<*>): Any? {
        @Suppress("UNCHECKED_CAST")
        val block: suspend () -> Unit = {
            (scope as Syntax<Any, Any>).reduce(reducer as IntentContext<Any>.() -> Any)
        }
        // startCoroutineUninterceptedOrReturn runs the reduce on the caller's thread. It returns
        // the result directly, or returns COROUTINE_SUSPENDED and resumes continuation later.
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
