package androidx.lifecycle

/** Lifecycle (R8 name). */
typealias u38ee_2 = Lifecycle

/** ViewModelStoreOwner (R8 name). */
typealias u120c = ViewModelStoreOwner

/** ViewModelStore (R8 name). */
typealias u1545 = ViewModelStore

/** LifecycleOwner (R8 name). */
typealias u1b9d = LifecycleOwner
