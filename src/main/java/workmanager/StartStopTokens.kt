/*
 * Tracks a StartStopToken per WorkGenerationalId in a LinkedHashMap that is guarded by lock. The
 * constructor's mode decides what map holds, and each method casts map to the type it needs.
 * tokenFor gets or creates a token, remove(id) drops one entry, and remove(workSpecId) drops every
 * generation of one spec at once.
 */
package workmanager

import androidx.work.impl.StartStopToken
import androidx.work.impl.model.WorkGenerationalId
import java.util.concurrent.atomic.AtomicReference

class StartStopTokens {
    @JvmField
    var lock: Any
    @JvmField
    val map: Any

    // Mode 2 holds a thread map, any other mode a map of tracked ids
    constructor(mode: Int) {
        when (mode) {
            2 -> {
                map = AtomicReference<v.c_2>(v.d_2.a)
                lock = Any()
            }
            else -> {
                lock = Any()
                map = LinkedHashMap<WorkGenerationalId, StartStopToken>()
            }
        }
    }

    constructor(function: Function1<*, *>) {
        lock = 0
        map = function
    }

    /**
     * Every map access synchronizes on lock, so lock must stay the same object after construction.
     */
    fun contains(id: WorkGenerationalId): Boolean {
        return synchronized(lock) { (map as LinkedHashMap<WorkGenerationalId, StartStopToken>).containsKey(id) }
    }

    fun currentThreadValue(): Any? {
        val entry: v.c_2 = (map as AtomicReference<v.c_2>).get()
        val index = entry.a(Thread.currentThread().id)
        // A negative index means this thread has no entry, returned as null.
        return if (index >= 0) entry.c[index] else null
    }

    /**
     * Matches are gathered first and removed afterwards, so the map is never modified while being
     * iterated.
     */
    fun remove(workSpecId: String): List<StartStopToken> {
        return synchronized(lock) {
            val tracked = map as LinkedHashMap<WorkGenerationalId, StartStopToken>
            // mutableMapOf keeps insertion order. For example, tracked ids (s1, gen 0), (s1, gen
            // 1) and (s2, gen 0) with workSpecId s1 remove the first two and return their tokens
            // in that order; no match returns an empty list.
            val matching = mutableMapOf<WorkGenerationalId, StartStopToken>()
            for (entry in tracked.entries) {
                if (entry.key.workSpecId == workSpecId) {
                    matching.put(entry.key, entry.value)
                }
            }
            for (id in matching.keys) {
                tracked.remove(id)
            }
            matching.values.toList()
        }
    }

    fun remove(id: WorkGenerationalId): StartStopToken? {
        // Returns null when id is not tracked.
        return synchronized(lock) { (map as LinkedHashMap<WorkGenerationalId, StartStopToken>).remove(id) }
    }

    /**
     * Get-or-create happens under one lock, so concurrent callers with the same id share one StartStopToken.
     */
    fun tokenFor(id: WorkGenerationalId): StartStopToken {
        return synchronized(lock) {
            val tracked = map as LinkedHashMap<WorkGenerationalId, StartStopToken>
            var result = tracked.get(id)
            if (result == null) {
                // The key is the whole WorkGenerationalId, so two generations of the same spec get
                // separate tokens.
                result = StartStopToken(id)
                tracked[id] = result
            }
            result
        }
    }
}
