// Stand-in for Guia (com.roudikk.guia, not served): navigation keys.
package com.roudikk.guia.core

import android.os.Parcelable

/**
 * A key in a [Navigator]'s back stack. Keys are saved with the navigator's state, so they are
 * [Parcelable].
 */
interface NavigationKey : Parcelable {

    /**
     * Guia's `tag()` under its release-build name: the key's name, the simple class name unless
     * a key overrides it.
     */
    fun Ѭ(): String = this::class.java.simpleName

    /** The key's name, see [Ѭ]. */
    fun tag(): String = Ѭ()

    /**
     * A key that provides its own UI. The node is given under two names: Guia's
     * [navigationNode] and its release-build name [㸫]; a key overrides one of them and each
     * defaults to the other.
     */
    interface WithNode<Node : NavigationNode> : NavigationKey {

        /** The node that renders this key. */
        fun navigationNode(): Node = 㸫()

        /** Guia's `navigationNode()` under its release-build name. */
        fun 㸫(): Node = navigationNode()
    }
}
