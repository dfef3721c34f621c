package viewmodels

// Invented names of AndroidX lifecycle types used by the decompiled sources.

typealias ScreenModel = androidx.lifecycle.ViewModel
