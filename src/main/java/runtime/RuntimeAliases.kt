/*
 * Maps many alternative names onto a few public Compose runtime types, so code written against
 * those names compiles against the public API. Every composer name is the Composer interface,
 * every state name is a State or MutableState of Any?, and the updater names are
 * SkippableUpdater<Any>.
 */
package runtime

// Invented names of Compose runtime types. The real ComposerImpl is internal to the runtime, so
// every composer name stands for the public Composer interface.

typealias Composer = androidx.compose.runtime.Composer
/**
 * Being aliases, these names add no type of their own: a ComposerImpl parameter accepts any
 * Composer.
 */
typealias ComposerImpl = androidx.compose.runtime.Composer
typealias ComposerCore = androidx.compose.runtime.Composer
typealias ComposerApi = androidx.compose.runtime.Composer
typealias ComposerHandle = androidx.compose.runtime.Composer
typealias ComposerState = androidx.compose.runtime.Composer
typealias SlotComposer = androidx.compose.runtime.Composer
typealias UiComposer = androidx.compose.runtime.Composer
typealias UiComposerImpl = androidx.compose.runtime.Composer

typealias Applier<N> = androidx.compose.runtime.Applier<N>
/** The UI applier (UiApplier is internal); node emission only checks for an Applier. */
typealias NodeApplier<N> = androidx.compose.runtime.Applier<N>

/**
 * The state aliases fix the value type to Any?, so a read gives Any? and callers cast.
 */
typealias MutableState = androidx.compose.runtime.MutableState<Any?>
typealias State = androidx.compose.runtime.State<Any?>
typealias MutableValue = androidx.compose.runtime.MutableState<Any?>
typealias SharedStateValue = androidx.compose.runtime.MutableState<Any?>
typealias ValueState = androidx.compose.runtime.State<Any?>
typealias ObservedState = androidx.compose.runtime.State<Any?>
typealias DerivedValue = androidx.compose.runtime.State<Any?>
typealias ValueHolder = androidx.compose.runtime.State<Any?>
/**
 * IntState names the mutable int state, so intValue can also be written through it.
 */
typealias IntState = androidx.compose.runtime.MutableIntState
typealias IntStateImpl = androidx.compose.runtime.MutableIntState
typealias LocalsMap = androidx.compose.runtime.CompositionLocalMap
typealias CompositionParent = androidx.compose.runtime.CompositionContext
typealias CompositionParentImpl = androidx.compose.runtime.CompositionContext
typealias EffectHandle = androidx.compose.runtime.DisposableEffectResult

/** The updater handed to a modifier materializer (older Compose passed a SkippableUpdater). */
typealias SkippableUpdater = androidx.compose.runtime.SkippableUpdater<Any>
typealias UpdaterScope = androidx.compose.runtime.SkippableUpdater<Any>
typealias ComposerUpdater = androidx.compose.runtime.SkippableUpdater<Any>
