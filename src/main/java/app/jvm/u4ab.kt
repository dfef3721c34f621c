/*
 * Gathers static bridges to MMKV, Room, Koin, Orbit and Compose, and to the app's dialogs and
 * composables, each forwarding its arguments to a single call. The Orbit reduce and postSideEffect
 * bridges come in typed forms and in forms taking a Syntax without type arguments; the untyped
 * forms cast through reduceAny and postAny, and the reducer's own type then fixes the state type.
 * Two nullable ImageVector fields serve as caches that callers fill and reuse. The wrappers that
 * take a Composer run their content through runtime.composeIn with that composer. The week wrapper
 * keeps only DayStepsData elements of its list.
 */
package app.jvm

import android.database.Cursor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.Lifecycle
import androidx.room.util.getColumnIndexOrThrow
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Job
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.module.Module
import org.koin.core.module.flatten
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import org.orbitmvi.orbit.syntax.IntentContext
import org.orbitmvi.orbit.syntax.Syntax

/**
 * The IntOffset packer puts x in the high 32 bits and masks y into the low 32, so a negative y
 * cannot fill the high half with ones; for example, (1, -1) packs to 0x00000001FFFFFFFF. The
 * equality helper uses ==, so two nulls compare equal. The column lookup throws when the cursor
 * lacks the column, and the Koin getter throws when Koin has not been started.
 */
object u4ab {
    /**
     * Opens or returns the MMKV instance for this id. MMKV has to be initialized before the first
     * call.
     */
    @JvmStatic
    fun 㱩(mmapId: String): MMKV = MMKV.mmkvWithID(mmapId)

    /** Intrinsics.areEqual. */
    @JvmStatic
    fun ㇻ(first: Any?, second: Any?): Boolean = first == second

    /** IntOffset(x, y) packed into its Long value. */
    @JvmStatic
    fun 䁑(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)

    /** Orbit ContainerHost.intent. */
    @JvmStatic
    fun <S : Any, SE : Any> ޒ(host: ContainerHost<S, SE>, transformer: suspend Syntax<S, SE>.() -> Unit): Job =
        host.intent(transformer = transformer)

    /** Orbit Syntax.reduce. */
    @JvmStatic
    suspend fun <S : Any, SE : Any> 㓧(syntax: Syntax<S, SE>, reducer: IntentContext<S>.() -> S) = syntax.reduce(reducer)

    /** Orbit Syntax.reduce, on a syntax seen without its type arguments (the reducer names the state type). */
    @JvmStatic
    @JvmName("reduceAny")
    suspend fun <S : Any> 㓧(syntax: Syntax<*, *>, reducer: IntentContext<S>.() -> S) = syntax.reduceAny(reducer)

    /** Orbit Syntax.postSideEffect. */
    @JvmStatic
    suspend fun ਝ(syntax: Syntax<*, *>, sideEffect: Any) = syntax.postAny(sideEffect)

    /** Room CursorUtil.getColumnIndexOrThrow. */
    @JvmStatic
    fun ᗷ(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)

    /** Koin's module flatten: the modules with all modules they include, into [out]. */
    @JvmStatic
    fun 㮠(modules: List<Module>, out: MutableSet<Module>) {
        // Modules are added to out without clearing it, so modules already there stay. Because out
        // is a set, a module that several lists include appears only once.
        out.addAll(flatten(modules))
    }

    /** KoinPlatformTools.defaultContext().get(): the started Koin. */
    @JvmStatic
    fun ᑟ(): Koin = GlobalContext.get()

    /** orbit-compose ContainerHost.collectAsState. */
    @Composable
    @JvmStatic
    fun <S : Any, SE : Any> 㧳(host: ContainerHost<S, SE>): State<S> = host.collectAsState()

    /** orbit-compose ContainerHost.collectSideEffect (the lifecycle state is not used). */
    @Composable
    @JvmStatic
    fun <S : Any, SE : Any> ⴞ(host: ContainerHost<S, SE>, lifecycleState: Lifecycle.State?, sideEffect: suspend (SE) -> Unit) =
        host.collectSideEffect(sideEffect)

    /** Cached Icons.Rounded.Add image vector. */
    @JvmStatic
    var 㱫: ImageVector? = null

    /** Cached image vector of the reward screen's second icon. */
    @JvmStatic
    var п: ImageVector? = null

    /** The feedback dialog after a low rating (app.rating.RateOnFeedbackDialog). */
    @Composable
    fun 㸫(onDismiss: () -> Unit) = app.rating.RateOnFeedbackDialog(onDismiss)

    /** The exchange dialog (ExchangeCoinsDialogNode): stage.ExchangeCoinsDialog. */
    @Composable
    fun ᆒ(onDismiss: () -> Unit) = stage.ExchangeCoinsDialog(onDismiss)

    /** The 1,000-step task's dialog (StageOneRewardedDialogNode): stage.StageOneDialog. */
    @Composable
    fun ᠧ(onDismiss: () -> Unit) = stage.StageOneDialog(onDismiss)

    /** The new-user dialog (NewUserRewardedDialogNode): stage.NewUserDialog. */
    @Composable
    fun ᇧ(firstVisit: Boolean, onDismiss: () -> Unit) = stage.NewUserDialog(firstVisit, onDismiss)

    /** A tappable steps summary (ForwardingLambda): app.coins.ui.StepsSummary. */
    @JvmStatic
    fun 㖋(value: Int, goal: Int, size: Int, onClick: Function0<*>, modifier: androidx.compose.ui.Modifier, count: Int, since: Long, duration: Long,
           composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        runtime.composeIn(composer) { app.coins.ui.StepsSummary(value, goal, size, { onClick() }, modifier, count, since, duration) }

    /** A grid of blank cells (GridSpacingLambda): app.coins.ui.SpacingGrid. */
    @JvmStatic
    fun ỏ(start: androidx.compose.ui.unit.Dp, end: androidx.compose.ui.unit.Dp, rows: Int, columns: Int, modifier: androidx.compose.ui.Modifier,
          composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        runtime.composeIn(composer) { app.coins.ui.SpacingGrid(start, end, rows, columns, modifier) }

    /** The week's step counts (MultiTargetLambda): one row per day, [today]'s in bold. */
    @JvmStatic
    fun 㛪(days: List<*>, today: com.lorbetix.step.data.pojo.DayStepsData, goal: Int, modifier: androidx.compose.ui.Modifier,
          composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        runtime.composeIn(composer) { app.coins.ui.WeekSteps(days.filterIsInstance<com.lorbetix.step.data.pojo.DayStepsData>(), today, goal, modifier) }
    /** Game 3's scratch-card screen (app.di3.Game3Screen). */
    @Composable
    @JvmStatic
    fun ἅ(navUp: () -> Unit, openNoRemainingTimeDialog: (Int) -> Unit, openRewardedDialog: (Int, () -> Unit, () -> Unit) -> Unit) =
        app.di3.Game3Screen(navUp, openNoRemainingTimeDialog, openRewardedDialog)
}
