package app.launcher

// Invented names of AndroidX activity types used by the decompiled sources.

typealias ResultLauncher = androidx.activity.result.ActivityResultLauncher<android.content.Intent>
