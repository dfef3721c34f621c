/*
 * A single class serves as many callbacks and factories, and the Int given at construction picks
 * the branch each method takes. create passes a component container to registrar or executor
 * factories. apply maps SQLite databases, cursors and throwables to results for the event store.
 * onComplete and onSdkInitialized log analytics events. Each method reads the type code on its
 * own, so one number can mean different work in create and in apply. In apply, type 3 builds a
 * second dispatcher with type 7 to read its query's rows.
 */
package app.dialogs

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64

import androidx.appcompat.widget.ud9b

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar

import app.analytics.Analytics

import app.callbacks.FailureListener

import app.components.InstanceFactory
import app.components.RegistrarProcessor

import app.concurrent.MainExecutor

import app.coroutines.WorkScopes

import app.eventstore.EventStore
import app.eventstore.StoreFunction

import app.persistence.SQLiteAccessPermException

import app.platform.ComponentCreator
import app.platform.VersionEntry
import app.platform.VersionPublisher
import app.platform.VersionRegistry

import app.priority.Priorities

import app.scratch.ScratchUtils

import app.tasks.OperationResult
import app.tasks.SuccessListener

import app.transport.TransportContext

/**
 * Shared callback and factory; [type] selects which behaviour each method runs.
 */
class FirebaseRegistrarDispatcher(val type: Int) : ScratchUtils, OnCompleteListener<Any?>,
    AppLovinSdk.SdkInitializationListener, StoreFunction, FailureListener, ComponentCreator, InstanceFactory,
    SuccessListener, RegistrarProcessor {

    /**
     * Each value from 0 through 14 picks one factory. Any other value, negative ones included,
     * falls through to the last FirebaseSessionsRegistrar call.
     */
    override fun create(container: ud9b): Any? {
        return when (type) {
            0 -> AbtRegistrar.㬌(container)
            1 -> ExecutorsRegistrar.㬌.get()
            2 -> ExecutorsRegistrar.㹒.get()
            3 -> ExecutorsRegistrar.ཙ.get()
            4 -> MainExecutor.INSTANCE
            5 -> TransportRegistrar.ཙ(container)
            6 -> TransportRegistrar.㹒(container)
            7 -> TransportRegistrar.㬌(container)
            8 -> FirebaseInstallationsRegistrar.㬌(container)
            9 -> {
                // Each call makes a new VersionPublisher from container.ᆒ for VersionEntry, but
                // every publisher shares the one registry created on first use.
                val versions = container.ᆒ(VersionEntry::class.java)
                // Lazily create the shared registry with double-checked locking.
                val registry = VersionRegistry.instance ?: synchronized(VersionRegistry::class.java) {
                    VersionRegistry.instance ?: VersionRegistry(0).also { VersionRegistry.instance = it }
                }
                VersionPublisher(versions, registry)
            }
            10 -> FirebaseSessionsRegistrar.ᕹ(container)
            11 -> FirebaseSessionsRegistrar.㬌(container)
            12 -> FirebaseSessionsRegistrar.Ẃ(container)
            13 -> FirebaseSessionsRegistrar.ཙ(container)
            14 -> FirebaseSessionsRegistrar.㹒(container)
            else -> FirebaseSessionsRegistrar.ᴈ(container)
        }
    }

    override fun collectComponents(registrar: ComponentRegistrar): List<*> {
        return registrar.components
    }

    override fun onComplete(task: Task<Any?>) {
        when (type) {
            0 -> {
                // The event name ends with the task outcome, giving
                // fcm_subscribe_topic_successful_true or fcm_subscribe_topic_successful_false.
                Analytics.logEvent("fcm_subscribe_topic_successful_" + task.isSuccessful)
            }
            else -> {
                task.isSuccessful
                // Any other type starts a FirstPushScheduler with null settings, so it skips the
                // delay and checks the stored notification time straight away.
                Analytics.launch(WorkScopes.GLOBAL, null, null, FirstPushScheduler(null),
                    3)
            }
        }
    }

    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        // Logs a fixed event name whatever the returned configuration holds.
        Analytics.logEvent("max_ad_init_success")
    }

    /**
     * Each branch casts obj to the type it expects, so a caller passing the wrong kind of object
     * for a type gets a ClassCastException.
     */
    override fun apply(obj: Any?): Any? {
        return when (type) {
            3 -> {
                val database = obj as SQLiteDatabase
                // DISTINCT plus the join with events returns each transport context once, and only
                // if at least one event refers to it. A type 7 dispatcher then maps those rows.
                EventStore.tryWithCursor(
                    database.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    ),
                    FirebaseRegistrarDispatcher(7)
                )
            }
            4 -> {
                val throwable = obj as Throwable
                // Wraps the timeout cause in SQLiteAccessPermException, so this branch never
                // returns a value.
                throw SQLiteAccessPermException("Timed out while trying to open db.", throwable)
            }
            5 -> {
                val cursor = obj as Cursor
                // Reads column 0 of the first row only. An empty result gives 0L, where type 10
                // gives null.
                if (cursor.moveToNext()) {
                    cursor.getLong(0)
                } else {
                    0L
                }
            }
            // Same wrapping as type 4, used when acquiring the lock times out.
            6 -> {
                val throwable = obj as Throwable
                throw SQLiteAccessPermException("Timed out while trying to acquire the lock.",
                    throwable)
            }
            // Column 0 (_id) is not read. For each row, columns 1 to 3 fill name, priority and
            // extras, and the contexts keep the order the query returns.
            7 -> {
                val cursor = obj as Cursor
                val contexts = ArrayList<Any?>()
                while (cursor.moveToNext()) {
                    val builder = TransportContext.builder()
                    builder.setName(cursor.getString(1))
                    builder.setPriority(Priorities.fromInt(cursor.getInt(2)))
                    val extras = cursor.getString(3)
                    // Extras are stored as Base64 text and decoded with flag 0, which is
                    // Base64.DEFAULT. A null column leaves extras null rather than an empty array.
                    builder.extras = if (extras == null) null else Base64.decode(extras, 0)
                    contexts.add(builder.build())
                }
                contexts
            }
            8 -> {
                val cursor = obj as Cursor
                // True when the query returned at least one row. The cursor position is left
                // unchanged.
                cursor.count > 0
            }
            9 -> {
                val cursor = obj as Cursor
                // Advances one row and reports whether that row exists, leaving the cursor on it.
                cursor.moveToNext()
            }
            10 -> {
                val cursor = obj as Cursor
                if (cursor.moveToNext()) {
                    cursor.getLong(0)
                } else {
                    null
                }
            }
            else -> {
                // Concatenate all blob chunks into a single array.
                val cursor = obj as Cursor
                // Works in two passes: the first collects the chunks and sums their sizes so the
                // result is allocated once. For example, blobs of 3 and 5 bytes give an 8-byte
                // array, with the second blob copied at offset 3. No rows give an empty array.
                val chunks = ArrayList<ByteArray>()
                var total = 0
                while (cursor.moveToNext()) {
                    val blob = cursor.getBlob(0)
                    chunks.add(blob)
                    total += blob.size
                }
                val bArr = ByteArray(total)
                var offset = 0
                for (i in 0 until chunks.size) {
                    val chunk = chunks[i]
                    System.arraycopy(chunk, 0, bArr, offset, chunk.size)
                    offset += chunk.size
                }
                bArr
            }
        }
    }

    override fun onSuccess(result: OperationResult) {}

    override fun onFailure(e: Exception) {}
}
