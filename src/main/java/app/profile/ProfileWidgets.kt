/*
 * Supplies the Profile tab's building blocks: a status-bar height lookup, a resume hook, the
 * clickable setting row and the row icons. OnResumeEffect joins two inputs: a remembered flag that
 * a lifecycle observer keeps, and whether the navigator's top entry is a Screen. It fires its
 * callback when both turn true. UserInfoItem lays out one setting as a card whose whole surface is
 * clickable.
 */
package app.profile

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.theme.CardBackgroundColor
import com.roudikk.guia.core.Screen
import com.roudikk.guia.extensions.LocalNavigator
import app.theme.PrimaryTextColor
import app.theme.SecondaryTextColor

/** A vertical gap of [height]. */
@Composable
fun VerticalSpacer(height: Dp) = app.ui.widget.VerticalSpacer(height)

/** The status bar's height (the system dimension status_bar_height), 0 where the system has none. */
@SuppressLint("DiscouragedApi", "InternalInsetResource")
@Composable
fun statusBarHeight(context: Context): Dp {
    // getIdentifier returns 0 when no such dimension exists, and the height then falls back to 0
    // px.
    val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    val px = if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    // Pixels become dp through the current density: 63 px at density 2.625 gives 24 dp.
    return with(LocalDensity.current) { px.toDp() }
}

/**
 * Runs [onResume] each time this screen resumes: when the lifecycle reaches RESUMED while no
 * dialog lies above the screen, and when the last dialog above it closes (Guia gives each back
 * stack entry its own lifecycle, which pauses under a dialog; this is that entry's ON_RESUME).
 */
@Composable
fun OnResumeEffect(onResume: () -> Unit) {
    val owner = LocalLifecycleOwner.current
    // The effect reads the latest lambda through this state, so a new onResume neither restarts it
    // nor gets lost.
    val action by rememberUpdatedState(onResume)
    // Held as Compose state, so a change of the flag recomposes and re-keys the LaunchedEffect.
    val resumed = remember { mutableStateOf(false) }
    // Keyed on the owner: a new lifecycle owner disposes the old observer and registers a fresh
    // one.
    DisposableEffect(owner) {
        // Every event recomputes the flag from the current state: ON_PAUSE (state STARTED) sets it
        // false, and ON_RESUME sets it true.
        val observer = LifecycleEventObserver { source, _ ->
            resumed.value = source.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        }
        // A new observer is brought up to the lifecycle's current state, so the flag is already
        // true if the owner is resumed at registration.
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
    val navigator = LocalNavigator.current
    // This is true with no navigator or an empty back stack, since null differs from false. It is
    // also true when the top entry's node is a Screen. It is false while a dialog or another node
    // is on top.
    val onTop = navigator == null || navigator.backstack.lastOrNull()?.let { navigator.navigationNode(it) is Screen } != false
    // The key is the combined flag, so the effect restarts only when the flag flips; the action
    // runs once per false-to-true change, not on every recomposition.
    LaunchedEffect(resumed.value && onTop) {
        if (resumed.value && onTop) action()
    }
}

/**
 * A local getValue lets the by-delegation on rememberUpdatedState compile without the runtime's
 * getValue import.
 */
private operator fun <T> androidx.compose.runtime.State<T>.getValue(thisObj: Any?, property: kotlin.reflect.KProperty<*>): T = value

/** A Profile row: icon, title, the current value and an arrow; a tap runs [onClick]. */
@Composable
fun UserInfoItem(
    title: String,
    icon: Painter,
    value: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = CardBackgroundColor,
        elevation = 0.dp,
    ) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(icon, contentDescription = null, modifier = Modifier.size(36.dp))
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives the title all the space left, which pushes the value and the arrow
            // to the end.
            Text(title, Modifier.weight(1f), color = PrimaryTextColor, fontSize = 16.sp, fontWeight = FontWeight.Medium)
            Text(value, color = SecondaryTextColor, fontSize = 14.sp)
            Image(rememberArrow(), contentDescription = null, modifier = Modifier.size(20.dp))
        }
    }
}

@Composable
private fun rememberArrow() = androidx.compose.ui.graphics.vector.rememberVectorPainter(Icons.Filled.KeyboardArrowRight)

/** The step-goal icon, built on first use (ProfileContent fills it). */
var icProfileGoalCache: ImageVector? = null

val IcProfileSensitivity: ImageVector get() = Icons.Filled.Star
val IcProfileWeight: ImageVector get() = Icons.Filled.Favorite
val IcProfileHeight: ImageVector get() = Icons.Filled.AccountCircle
val IcProfileGender: ImageVector get() = Icons.Filled.Face
val IcProfileStepLength: ImageVector get() = Icons.Filled.DateRange
val IcProfileMeasureUnit: ImageVector get() = Icons.Filled.Settings
