package datastore

import com.unity3d.ads.datastore.ByteStringStoreOuterClass.ByteStringStore

/** androidx DataMigration of the Unity SDK's byte-string store. */
typealias DataMigration = androidx.datastore.core.DataMigration<ByteStringStore>

/** androidx DataStore of the Unity SDK's byte-string store. */
typealias ProtoDataStore = androidx.datastore.core.DataStore<ByteStringStore>
