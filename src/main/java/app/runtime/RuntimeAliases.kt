/*
 * Several names here point to the same Compose runtime types. Values typed with any of these names
 * are the same Composer, Applier or State and can be passed between them freely.
 */
package app.runtime

// Invented names of Compose types used by the decompiled sources.

typealias Composer = androidx.compose.runtime.Composer
typealias ComposerImpl = androidx.compose.runtime.Composer
typealias UiComposer = androidx.compose.runtime.Composer
typealias UiComposerImpl = androidx.compose.runtime.Composer
typealias Applier<N> = androidx.compose.runtime.Applier<N>
/** The UI applier (UiApplier is internal); node emission only checks for an Applier. */
typealias NodeApplier<N> = androidx.compose.runtime.Applier<N>
/**
 * Both names mean State<Any?>, so a value read through them has to be cast to its real type.
 */
typealias ReadableState = androidx.compose.runtime.State<Any?>
typealias State = androidx.compose.runtime.State<Any?>
