package materials

// Invented names of Compose types used by the decompiled sources.

/** What androidx.compose.ui.layout.u113c.ᰣ (modifierMaterializerOf) returns. */
typealias Materializer = Function3<androidx.compose.runtime.SkippableUpdater<Any>, androidx.compose.runtime.Composer, Int, Unit>
