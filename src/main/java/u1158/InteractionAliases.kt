package u1158

// R8 names of androidx.compose.foundation.interaction types used by the decompiled sources.

typealias u1109 = androidx.compose.foundation.interaction.Interaction
