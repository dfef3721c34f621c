// Stand-in for Guia (com.roudikk.guia, not served): back stack entries.
package com.roudikk.guia.core

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

/** One entry of the back stack: a key and an id unique to this entry. */
data class BackstackEntry(val navigationKey: NavigationKey, val id: String) : Parcelable {

    constructor(navigationKey: NavigationKey) : this(navigationKey, UUID.randomUUID().toString())

    /** [navigationKey] under its release-build name. */
    val ㇻ: NavigationKey get() = navigationKey

    override fun describeContents(): Int = 0

    /** Written as the key, then the id. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(navigationKey, flags)
        out.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BackstackEntry> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(parcel: Parcel) = BackstackEntry(
                parcel.readParcelable<NavigationKey>(BackstackEntry::class.java.classLoader)!!,
                parcel.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<BackstackEntry>(size)
        }
    }
}

/** A new back stack entry for this key. */
fun NavigationKey.entry() = BackstackEntry(this)
