package u1078

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** R8 holder of semantics property keys (SemanticsProperties), each with its setter. */
object u1b9d {
    /** A semantics property key; 㬌 is its setValue. */
    class Key<T>(@JvmField val key: SemanticsPropertyKey<T>) {
        /** receiver[key] = value. */
        fun 㬌(receiver: SemanticsPropertyReceiver, value: T) = receiver.set(key, value)
    }

    /** SemanticsProperties.PaneTitle. */
    @JvmField
    val ᠧ = Key(SemanticsProperties.PaneTitle)
}
