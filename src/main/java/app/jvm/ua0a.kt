/*
 * Gathers static one-call wrappers around Compose runtime, animation, foundation and material icon
 * APIs, a Firebase Crashlytics lookup and a coroutine-context helper. The tween and spring
 * wrappers take an int mask whose bits replace a passed argument with the library default. Every
 * function that takes a Composer runs its body through runtime.composeIn with that composer, so it
 * must be called while that composer is composing. The row, picture and box builders cast their
 * untyped function arguments back to the arities they call, so the caller must pass lambdas of
 * those shapes.
 */
package app.jvm

import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.coroutines.flow.Flow
import runtime.composeIn

/** R8 holder of Compose runtime, animation and foundation functions, one member each. */
@Suppress("UNCHECKED_CAST", "FunctionName", "NonAsciiCharacters")
object ua0a {

    /** Updater.set: writes [value] into the node through [block] when it is new or changed. */
    @JvmStatic
    fun ṗ(composer: Composer, value: Any?, block: Function2<*, *, Unit>) {
        // Updater.set applies block to the node only when the node is being inserted or when value
        // differs from the one remembered for this slot, so an unchanged value costs no write.
        // block is cast to a receiver lambda that takes the node and the value.
        Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)
    }

    /** Modifier.fillMaxWidth(). */
    @JvmStatic
    fun ޒ(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    /** composableLambda(composer, key, tracked = true, block). */
    @JvmStatic
    fun ⴷ(composer: Composer?, key: Int, block: Any): ComposableLambda = composableLambda(composer!!, key, true, block)

    /** mutableStateOf(value, policy). */
    @JvmStatic
    fun <T> ㄴ(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> = mutableStateOf(value, policy)

    /** mutableStateOf(value) with the structural equality policy. */
    @JvmStatic
    fun <T> 䀒(value: T): MutableState<T> = mutableStateOf(value)

    /** tween(durationMillis, delayMillis, easing); bit 1 of [mask] defaults the delay, bit 2 the easing. */
    @JvmStatic
    fun <T> Ⱓ(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<T> = tween(
        durationMillis,
        if (mask and 2 != 0) 0 else delayMillis,
        if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing,
    )

    /** spring(dampingRatio, visibilityThreshold); bit 0 of [mask] defaults the ratio, bit 2 the threshold. */
    @JvmStatic
    fun <T> `૱`(dampingRatio: Float, visibilityThreshold: T?, mask: Int): AnimationSpec<T> = spring(
        if (mask and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio,
        Spring.StiffnessMedium,
        if (mask and 4 != 0) null else visibilityThreshold,
    )

    /** rememberUpdatedState(value). */
    @JvmStatic
    fun <T> `ₚ`(value: T, composer: Composer): State<T> = composeIn(composer) { rememberUpdatedState(value) }

    /** derivedStateOf(calculation). */
    @JvmStatic
    fun <T> 㯇(calculation: () -> T): State<T> = derivedStateOf(calculation)

    /** snapshotFlow(block). */
    @JvmStatic
    fun <T> 㪯(block: () -> T): Flow<T> = snapshotFlow(block)

    /** Modifier.clickable(onClick). */
    @JvmStatic
    fun ᜀ(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

    /** Icons.Filled.Notifications. */
    @JvmStatic
    fun ᧈ(): ImageVector = Icons.Filled.Notifications

    /**
     * Transition.createTransitionAnimation: the value animated by [transition], [initialValue] for
     * its current state and [targetValue] for its target state.
     */
    @JvmStatic
    fun <S, T, V : AnimationVector> ȅ(
        transition: Transition<S>,
        initialValue: T,
        targetValue: T,
        animationSpec: FiniteAnimationSpec<T>,
        typeConverter: TwoWayConverter<T, V>,
        composer: Composer,
    ): State<T> = composeIn(composer) {
        // The state-to-value lambda maps the transition's current target state to targetValue and
        // every other state to initialValue. With 0f and 1f, a transition whose current state is
        // not yet its target starts at 0f and animates to 1f; once settled, every state asked
        // about is the target, so it reads 1f. Every segment uses the same animationSpec.
        transition.animateValue(typeConverter, { animationSpec }, "ValueAnimation") { state ->
            if (state == transition.targetState) targetValue else initialValue
        }
    }

    /** Datatransport's Logging.getTag: the log tag for [tag]. */
    @JvmStatic
    fun ӫ(tag: String): String = "TRuntime.$tag"

    /** Material's Icons.Filled.ShoppingCart: the Wallet tab's icon. */
    @JvmStatic
    fun 㽳(): androidx.compose.ui.graphics.vector.ImageVector =
        androidx.compose.material.icons.Icons.Filled.ShoppingCart

    /** FirebaseCrashlytics.getInstance(). */
    @JvmStatic
    fun も(): com.google.firebase.crashlytics.FirebaseCrashlytics =
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance()

    /** kotlinx threadContextElements(context) (internal): what a context switch saves and restores. */
    @JvmStatic
    fun ᡠ(context: kotlin.coroutines.CoroutineContext): Any = app.coroutines.ContextDispatch.threadElements(context)
    /** A tappable row (SwitchedRenderLambda): [content] is a RowScope composable lambda; a tap hands [value] to [onClick]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ⴞ(value: Int, onClick: Function1<*, *>, content: Function3<*, *, *, *>, modifier: Modifier, enabled: Boolean,
          composer: Composer, changed: Int, default: Int) =
        runtime.composeIn(composer) {
            // clickable(enabled) turns taps off while enabled is false. A tap boxes value and
            // passes it to onClick, and the result is dropped. content gets the RowScope receiver
            // as its first argument, then the current composer and 0 as its changed flags.
            androidx.compose.foundation.layout.Row(modifier.clickable(enabled) { (onClick as (Any?) -> Any?)(value) }) {
                (content as (Any?, Any?, Any?) -> Any?)(this, androidx.compose.runtime.currentComposer, 0)
            }
        }

    /** A redeem picture (MultiTargetLambda): its image, dimmed while locked; a tap runs [onClick]. */
    @JvmStatic
    fun 㧳(picture: com.lorbetix.step.data.pojo.wallet.RedeemPictureData, value: Int, onClick: Function0<*>, modifier: Modifier,
          composer: Composer, changed: Int, default: Int) =
        runtime.composeIn(composer) {
            // painterResource loads picture.drawableRes, and the null content description leaves
            // the image without an accessibility label. Locking changes only alpha, 1f when
            // unlocked and 0.5f when locked. The click stays active either way, so onClick also
            // runs on a locked picture.
            androidx.compose.foundation.Image(
                androidx.compose.ui.res.painterResource(picture.drawableRes), null,
                modifier.clickable { onClick() }, alpha = if (picture.unlock) 1f else 0.5f,
            )
        }

    /** Modifier.clickable(onClick) for a click action whose result is dropped. */
    @JvmStatic
    @JvmName("ᜀAny")
    fun ᜀ(modifier: Modifier, onClick: () -> Any?): Modifier = modifier.clickable { onClick() }

    /** Two slots in a box filled with [color] (a packed Color): [first] while [state] is true, else [second]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun 㓍(state: MutableState<Boolean>, shown: MutableState<Boolean>, modifier: Modifier, color: Long,
          first: (Any?, Any?) -> Any?, second: (Any?, Any?) -> Any?, composer: Composer, changed: Int, default: Int) =
        runtime.composeIn(composer) {
            // A nonzero color is turned into a Color from its packed bits and goes through u113c.㹒
            // with modifier; 0L passes modifier on unchanged. Both states are read here, so a
            // change to either recomposes the box. first shows only when state and shown are both
            // true: with state true and shown false, second is drawn.
            androidx.compose.foundation.layout.Box(
                if (color != 0L) androidx.compose.foundation.u113c.㹒(modifier, androidx.compose.ui.graphics.Color(color.toULong())) else modifier
            ) {
                (if (state.value && shown.value) first else second)(androidx.compose.runtime.currentComposer, 0)
            }
        }

    /**
     * Keeps [model] observing [owner]'s lifecycle while composed (DisposableEffect adding and removing
     * it as a LifecycleObserver); a model that observes nothing is left alone.
     */
    @JvmStatic
    fun 㟈(model: androidx.lifecycle.ViewModel?, owner: androidx.lifecycle.LifecycleOwner, composer: Composer, changed: Int, default: Int) =
        runtime.composeIn(composer) {
            // The effect is keyed on model and owner. When either changes, the old effect's
            // onDispose runs first and removes the observer from the old owner, then the block
            // runs again for the new pair.
            androidx.compose.runtime.DisposableEffect(model, owner) {
                // A null model, or a ViewModel that doesn't implement LifecycleObserver, gives
                // null, so nothing is added or removed.
                val observer = model as? androidx.lifecycle.LifecycleObserver
                // addObserver delivers the owner's earlier lifecycle events to the new observer,
                // up to the owner's current state.
                observer?.let { owner.lifecycle.addObserver(it) }
                // Removes the same instance from the same owner that was captured at registration,
                // so leaving composition stops delivery.
                onDispose { observer?.let { owner.lifecycle.removeObserver(it) } }
            }
        }
}
