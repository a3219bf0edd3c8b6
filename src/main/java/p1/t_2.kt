package p1

import java.util.concurrent.atomic.AtomicReference

class t_2 {
    @JvmField
    var a: Any
    @JvmField
    val b: Any

    // Mode 2 holds a thread map, any other mode a map of tracked ids
    constructor(i: Int) {
        when (i) {
            2 -> {
                b = AtomicReference<v.c_2>(v.d_2.a)
                a = Any()
            }
            else -> {
                a = Any()
                b = LinkedHashMap<x1.l_2, s_2>()
            }
        }
    }

    constructor(b: Function1<*, *>) {
        a = 0
        this.b = b
    }

    /**
     * Every map access locks on a, so a must stay the same object after construction.
     */
    fun a(id: x1.l_2): Boolean {
        return synchronized(a) { (b as LinkedHashMap<x1.l_2, s_2>).containsKey(id) }
    }

    fun b(): Any? {
        val entry: v.c_2 = (b as AtomicReference<v.c_2>).get()
        val index = entry.a(Thread.currentThread().id)
        // A negative index means this thread has no entry, returned as null.
        return if (index >= 0) entry.c[index] else null
    }

    /**
     * Matches are gathered first and removed afterwards, so the map is never modified while being
     * iterated.
     */
    fun c(workSpecId: String): List<s_2> {
        return synchronized(a) {
            val tracked = b as LinkedHashMap<x1.l_2, s_2>
            val matching = mutableMapOf<x1.l_2, s_2>()
            for (entry in tracked.entries) {
                if (entry.key.a == workSpecId) {
                    matching.put(entry.key, entry.value)
                }
            }
            for (id in matching.keys) {
                (b as LinkedHashMap<x1.l_2, s_2>).remove(id)
            }
            matching.values.toList()
        }
    }

    fun d(id: x1.l_2): s_2? {
        return synchronized(a) { (b as LinkedHashMap<x1.l_2, s_2>).remove(id) }
    }

    /**
     * Get-or-create happens under one lock, so concurrent callers with the same id share one s_2.
     */
    fun e(id: x1.l_2): s_2 {
        return synchronized(a) {
            val tracked = b as LinkedHashMap<x1.l_2, s_2>
            var result = tracked.get(id)
            if (result == null) {
                result = s_2(id)
                tracked[id] = result
            }
            result
        }
    }
}
