/*
 * Gathers static entry points, each marked @JvmStatic so callers reach them as plain static
 * methods. They cover kotlinx-datetime conversions, unwrapping of boxed kotlin.Result values, the
 * report charts' step conversions, a process-wide application context and error logging. They also
 * cover Flow and dispatcher wrappers, view-tree owner lookups, and Composable entry points to app
 * dialogs and screens. Almost every member forwards unchanged to one library or app function and
 * keeps no state, and several names forward to the same call. The one shared state is the stored
 * application context, which must be set before any of its getters runs.
 */
package app.proxy

import com.lorbetix.step.R
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Column
import android.app.Application
import android.content.Context
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.lorbetix.step.androidplatform.caloriesFromSteps
import com.lorbetix.step.androidplatform.distanceFromSteps
import com.lorbetix.step.androidplatform.strideLength
import com.lorbetix.step.data.adt.MeasurementUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.take
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import java.util.concurrent.Executor
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Being an object, it keeps the stored context below for the life of the process.
 */
object CoroutineHelper {
    // ---- time ----

    @JvmStatic
    fun toLocalDateTime(instant: Instant, timeZone: TimeZone): LocalDateTime = instant.toLocalDateTime(timeZone)

    /**
     * This reverses toLocalDateTime for the same zone: the same wall-clock time gives different
     * instants in different zones, so 08:00 in UTC+2 is 06:00 UTC.
     */
    @JvmStatic
    fun toInstant(dateTime: LocalDateTime, timeZone: TimeZone): Instant = dateTime.toInstant(timeZone)

    /** The start of [instant]'s day in [timeZone]. */
    @JvmStatic
    fun toStartOfDay(instant: Instant, timeZone: TimeZone): Instant =
        instant.toLocalDateTime(timeZone).date.atStartOfDayIn(timeZone)

    /** kotlin.time toDuration(Int, DurationUnit). */
    @JvmStatic
    fun toDuration(value: Int, unit: DurationUnit): Duration = value.toDuration(unit)

    // ---- kotlin.Result ----

    /** A failed kotlin.Result, boxed, for app.result.Results.exceptionOrNull. */
    @JvmStatic
    fun createFailure(exception: Throwable): Any = Result.failure<Unit>(exception)

    /** kotlin.ResultKt.throwOnFailure: rethrows when a coroutine was resumed with a failure. */
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        // A Result passed as Any? arrives boxed, so this check matches it.
        if (result is Result<*>) {
            // getOrThrow rethrows a failure's exception; for a success it returns the value, which
            // is discarded.
            result.getOrThrow()
            return
        }
        // Otherwise the value may be Result's internal failure holder, matched by class name. Any
        // other value, null included, returns without effect.
        if (result != null && result.javaClass.name == "kotlin.Result\$Failure") {
            // Its exception field is read by reflection and thrown. A missing field or a
            // non-Throwable value throws NoSuchFieldException or ClassCastException instead.
            throw result.javaClass.getField("exception").get(result) as Throwable
        }
    }

    // ---- report charts: what a day's steps come to ----

    /** Calories burnt by [steps] at body weight [weight] (ExerciseMath.caloriesFromSteps). */
    @JvmStatic
    fun scaleSteps(weight: Float, steps: Int): Float = caloriesFromSteps(weight, steps)

    /** Distance walked in [steps] of [strideLength] cm, in km or miles (ExerciseMath.distanceFromSteps). */
    @JvmStatic
    fun scaleSteps(steps: Int, strideLength: Float, unit: MeasurementUnit): Float =
        distanceFromSteps(steps, strideLength, unit)

    /** Walking time in seconds of [steps] (ExerciseMath.strideLength). */
    @JvmStatic
    fun scaleSteps(steps: Int): Float = strideLength(steps)

    // ---- application context ----

    private var context: Context? = null

    /** The application context, set once by AppInitializer. */
    @JvmStatic
    var appContext: Context
        /**
         * The JvmNames keep these accessors from clashing on the JVM with the getAppContext()
         * function below. A read before the setter has run throws IllegalStateException with this
         * message, and so do getAppContext, appContext() and application().
         */
        @JvmName("appContextValue") get() = checkNotNull(context) { "app context not set" }
        @JvmName("appContextSet") set(value) {
            // Storing the application context keeps no Activity alive in this process-wide field;
            // the given context is kept only when it has none. application() casts this value, so
            // the value must be an Application.
            context = value.applicationContext ?: value
        }

    /** The application context. */
    @JvmStatic
    fun getAppContext(): Context = appContext

    /** The application context. */
    @JvmStatic
    fun appContext(): Context = appContext

    /** The Application. */
    @JvmStatic
    fun application(): Application = appContext as Application

    // ---- errors ----

    /** Logs a caught failure. */
    @JvmStatic
    fun logError(t: Throwable) {
        // Writes an error-level log entry with the stack trace under the tag CoroutineHelper;
        // nothing is rethrown.
        Log.e("CoroutineHelper", "caught", t)
    }

    /** Reports a failure that was caught and not rethrown. */
    @JvmStatic
    fun reportError(t: Throwable) {
        // Uses the same log call as logError, differing only in the message; the failure goes no
        // further than the log.
        Log.e("CoroutineHelper", "reported", t)
    }

    // ---- collections ----

    /** ArraysKt.asList / listOf(*elements). */
    @JvmStatic
    fun <T> toList(elements: Array<T>): List<T> = elements.asList()

    /** listOf(*elements). */
    @JvmStatic
    fun <T> listOf(elements: Array<T>): List<T> = elements.asList()

    /** listOf(*elements). */
    @JvmStatic
    fun <T> toPatterns(elements: Array<T>): List<T> = elements.asList()

    /** IntSize/IntOffset(first, second) packed into its Long value. */
    @JvmStatic
    fun pack(first: Int, second: Int): Long = (first.toLong() shl 32) or (second.toLong() and 0xFFFFFFFFL)

    // ---- flows and dispatchers ----

    /** Flow.take(count). */
    @JvmStatic
    fun <T> collectFlow(flow: Flow<T>, count: Int): Flow<T> = flow.take(count)

    /** Flow.take(count). */
    @JvmStatic
    fun <T> pendingFlow(flow: Flow<T>, count: Int): Flow<T> = flow.take(count)

    /** Flow.take(count). */
    @JvmStatic
    fun <T> replayFlow(flow: Flow<T>, count: Int): Flow<T> = flow.take(count)

    /** Flow.collect(collector). */
    @JvmStatic
    suspend fun <T> collectFlow(flow: Flow<T>, collector: FlowCollector<T>) = flow.collect(collector)

    /** Flow.first(). */
    @JvmStatic
    suspend fun <T> first(flow: Flow<T>): T = flow.first()

    /** Flow.first(). */
    @JvmStatic
    suspend fun <T> awaitFirst(flow: Flow<T>): T = flow.first()

    /** Flow.first(): the current window-focus value. */
    @JvmStatic
    suspend fun <T> waitForFocus(flow: Flow<T>): T = flow.first()

    /** ReceiveChannel.receiveAsFlow(). */
    @JvmStatic
    fun <T> toFlow(channel: ReceiveChannel<T>): Flow<T> = channel.receiveAsFlow()

    /** Flow.onEach(action), the action first. */
    @JvmStatic
    fun <T> onEach(action: suspend (T) -> Unit, flow: Flow<T>): Flow<T> = flow.onEach(action)

    /** Flow.launchIn(scope). */
    @JvmStatic
    fun <T> launchIn(flow: Flow<T>, scope: CoroutineScope): Job = flow.launchIn(scope)

    /** Executor.asCoroutineDispatcher(). */
    @JvmStatic
    fun asDispatcher(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()

    /** Executor.asCoroutineDispatcher(). */
    @JvmStatic
    fun asCoroutineDispatcher(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()

    /** CoroutineDispatcher.limitedParallelism(parallelism). */
    @JvmStatic
    fun limitedParallelism(dispatcher: CoroutineDispatcher, parallelism: Int): CoroutineDispatcher =
        dispatcher.limitedParallelism(parallelism)

    /** kotlinx withContext. */
    @JvmStatic
    suspend fun <T> withContext(dispatcher: CoroutineDispatcher, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(dispatcher, block)

    // ---- view-tree owners ----

    /** ViewTreeViewModelStoreOwner.get. */
    @JvmStatic
    fun findViewModelStoreOwner(view: View): ViewModelStoreOwner? = view.findViewTreeViewModelStoreOwner()

    /** ViewTreeViewModelStoreOwner.set. */
    @JvmStatic
    fun setViewModelStoreOwner(view: View, owner: ViewModelStoreOwner) = view.setViewTreeViewModelStoreOwner(owner)

    /** ViewTreeSavedStateRegistryOwner.get. */
    @JvmStatic
    fun findSavedStateOwner(view: View): SavedStateRegistryOwner? = view.findViewTreeSavedStateRegistryOwner()

    /** ViewTreeSavedStateRegistryOwner.set. */
    @JvmStatic
    fun setSavedStateOwner(view: View, owner: SavedStateRegistryOwner) = view.setViewTreeSavedStateRegistryOwner(owner)

    /** A SharedFlow read as a Flow (the Flow counterpart of [toFlow] for channels). */
    @JvmStatic
    fun <T> toFlow(flow: Flow<T>): Flow<T> = flow

    /** The inter-ad loading dialog's body: a progress circle above "Loading ad…". */
    @Composable
    fun Init() {
        // Centres the spinner and the caption horizontally inside 12 dp of padding.
        Column(Modifier.padding(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // No progress value is passed, so the spinner is indeterminate.
            CircularProgressIndicator()
            Spacer(Modifier.height(8.dp))
            // The caption is 11 sp and drawn at 70% opacity, dimmer than the spinner.
            Text(stringResource(R.string.text_loading_ad), fontSize = 11.sp, modifier = Modifier.alpha(0.7f))
        }
    }

    /** The motion-sensor sensitivity dialog (app.settings.MotionSensorSensitivityDialog). */
    @Composable
    fun MotionSensorSensitivityChangeDialog(dismiss: () -> Unit) = app.settings.MotionSensorSensitivityDialog(dismiss)
    /** The cash redeem screen (com.lorbetix.step.ui.screen.withdraw.RedeemedCashScreen). */
    @Composable
    fun RedeemedCashScreen(coinPrice: Int, amount: Int, dialog: (String, String) -> Unit, onNavigateToWithdrawal: () -> Unit) =
        com.lorbetix.step.ui.screen.withdraw.RedeemedCashScreen(coinPrice, amount, dialog, onNavigateToWithdrawal)
    /** The app's own rating dialog (app.rating.RatingDialog). */
    @Composable
    fun RatingDialog(dialog: () -> Unit, onForceAppRate: () -> Unit) = app.rating.RatingDialog(dialog, onForceAppRate)

    /** A tappable caption row (ToggleRowLambda): app.coins.ui.ToggleRow. */
    @JvmStatic
    fun ToggleRow(onClick: () -> Any?, caption: String, modifier: Modifier, weight: Float,
                  composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        runtime.composeIn(composer) { app.coins.ui.ToggleRow(onClick, caption, modifier, weight) }
    /**
     * The lucky wheel (common.Game1Wheel) inside [modifier]: [items] around the wheel, [index] plays
     * left, resting on [pageSize], spinning to [count]; [level] is the caller's change mask (unused).
     */
    @Composable
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun renderContent(
        items: List<*>, index: Int, pageSize: Int, count: Int, onClick: () -> Unit, onDismiss: (Int) -> Unit,
        isEnabled: Boolean, state: androidx.compose.runtime.MutableState<Boolean>, level: Int, modifier: Modifier,
    ) = androidx.compose.foundation.layout.Box(modifier) {
        // items is cast to List<LuckyWheelData> without a check. Element types are erased, so a
        // wrong element type fails only where the wheel reads it. state is passed before
        // isEnabled, in the wheel's order rather than this function's, and level goes nowhere.
        common.Game1Wheel(items as List<app.luckywheel.LuckyWheelData>, index, pageSize, count, onClick, onDismiss, state, isEnabled)
    }

    /**
     * The suspend call app.work.SuspendRunner resumes (its only trace): runs [block] with [owner], [key],
     * [name] and [receiver], answering [fallback] when there is no block.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(owner: Any?, key: String?, name: String?, receiver: Any?, fallback: Any?, block: Any?): Any? =
        (block as? suspend (Any?, String?, String?, Any?) -> Any?)?.invoke(owner, key, name, receiver) ?: fallback
}
