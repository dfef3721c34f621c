package u14ca

// R8 names of androidx.compose.ui.text types used by the decompiled sources.

typealias u31af = androidx.compose.ui.text.AnnotatedString
