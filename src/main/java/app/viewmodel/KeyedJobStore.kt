/*
 * Tracks string keys in a ViewModel and runs at most one coroutine job per key, driven by the
 * lifecycle it observes. Resume sets the resumed flag, releases the latch and starts a job for
 * every key in the set. Pause clears the flag, so new jobs wait for a frame in frameWait, which
 * then drops the key and calls startJob again. Destroy detaches the observer and swaps in a fresh
 * latch. onCleared cancels running jobs and releases pending ones.
 */
package app.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cleanup.release
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentSkipListSet
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import u1c03.ue46

class KeyedJobStore : ViewModel(), LifecycleEventObserver {

    val handler: Handler = Handler(Looper.getMainLooper())
    private var dirty = false
    /**
     * Starts true, so jobs launched before any pause skip the frame wait.
     */
    var resumed: Boolean = true
    /**
     * Counted down on resume and on destroy; destroy then replaces it, so later waiters block
     * again until the next resume.
     */
    var resumedLatch: CountDownLatch = CountDownLatch(1)

    val pendingKeys: LinkedHashMap<InternalKey, Any> = LinkedHashMap()
    val pendingJobs: LinkedHashMap<InternalKey, Any> = LinkedHashMap()
    /**
     * Concurrent set, because frameWait removes keys from a coroutine while resume may be
     * iterating the set.
     */
    val keys: ConcurrentSkipListSet<InternalKey> = ConcurrentSkipListSet()
    private val runningJobs: LinkedHashMap<InternalKey, Job> = LinkedHashMap()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                resumed = true
                dirty = false
                resumedLatch.countDown()
                // Keys added or removed during this loop may or may not be visited, since the
                // set's iterator is weakly consistent.
                val iterator: Iterator<InternalKey> = keys.iterator()
                while (iterator.hasNext()) {
                    startJob(iterator.next().value)
                }
            }
            Lifecycle.Event.ON_PAUSE -> {
                resumed = false
            }
            Lifecycle.Event.ON_DESTROY -> {
                source.lifecycle.removeObserver(this)
                resumedLatch.countDown()
                resumedLatch = CountDownLatch(1)
            }
            else -> Unit
        }
    }

    override fun onCleared() {
        val jobs: LinkedHashMap<InternalKey, Job> = runningJobs
        // Only jobs still tracked here are cancelled; viewModelScope is cancelled separately when
        // the ViewModel is cleared.
        for ((_, job) in jobs) {
            job.cancel()
        }
        val jobsCopy = ArrayList(pendingJobs.values)
        // The loop exits only once release has emptied jobsCopy.
        while (jobsCopy.isNotEmpty()) {
            ue46.Ⱓ(jobsCopy).release(jobsCopy)
        }
        pendingJobs.clear()
    }

    // Launches at most one job per key; a key whose job is still running is skipped.
    fun startJob(internalKey: String) {
        val key: InternalKey = InternalKey(internalKey)
        // Entries are never removed; a key whose job has finished may launch a new one.
        if (runningJobs[key]?.isActive == true) {
            return
        }
        // The job's key stays in runningJobs after it completes, and the next call replaces it.
        val job: Job = viewModelScope.launch {
            frameWait(this@KeyedJobStore, internalKey)
        }
        runningJobs[key] = job
    }
}
