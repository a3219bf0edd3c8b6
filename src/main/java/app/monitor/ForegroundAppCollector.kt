package app.monitor

import O7.k_2
import V6.n_2
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import h7.b_2
import kotlin.jvm.internal.Ref

class ForegroundAppCollector(
    val timeRef: Ref.LongRef,
    val eventsRef: Ref.ObjectRef<UsageEvents?>,
    val usageStatsManager: UsageStatsManager,
    val event: UsageEvents.Event,
    val currentPackage: Ref.ObjectRef<String>,
    val lastPackage: Ref.ObjectRef<String>
) : n_2<String?> {
    override fun a(flowable: b_2.a_2<String?>) {
        // The window ends 5 s ahead and spans 20 s: now=100000 queries 85000..105000.
        timeRef.element = System.currentTimeMillis() + 5000
        eventsRef.element = usageStatsManager.queryEvents(timeRef.element - 20000, timeRef.element)
        // Later events overwrite earlier ones, so the last foreground move in the window wins.
        while (eventsRef.element!!.hasNextEvent()) {
            eventsRef.element!!.getNextEvent(event)
            if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                if (!k_2.N(event.className, "LockService")) {
                    currentPackage.element = event.packageName
                }
            }
        }

        // Emits only on change, so an app staying in front is reported once; empty means nothing
        // seen.
        if (currentPackage.element != "" && currentPackage.element != lastPackage.element) {
            flowable.b(currentPackage.element)
            lastPackage.element = currentPackage.element
        }
    }
}
