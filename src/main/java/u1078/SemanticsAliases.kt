package u1078

// R8 names of androidx.compose.ui.semantics types used by the decompiled sources.

typealias u1114 = androidx.compose.ui.semantics.SemanticsPropertyReceiver
