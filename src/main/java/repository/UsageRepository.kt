/*
 * Asks the usage-event flow for the foreground package. It hands the flow the same mutable holders
 * on every call, so the time, the event buffer and the packages seen carry over from one call to
 * the next.
 */
package repository

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import app.monitor.UsageEventFlow
import io.reactivex.Observable
import kotlin.jvm.internal.Ref

class UsageRepository {
    // Kept across calls, so a package is emitted once when it comes to the front
    private val timeRef = Ref.LongRef()
    private val eventsRef = Ref.ObjectRef<UsageEvents?>()
    /**
     * Created once and passed to every flow, so all reads share this one Event instance.
     */
    private val event = UsageEvents.Event()
    private val currentPackage = Ref.ObjectRef<String>().apply { element = "" }
    private val lastPackage = Ref.ObjectRef<String>().apply { element = "" }

    // The package in front, if it changed since the last call; then completes
    fun foregroundApp(usageStatsManager: UsageStatsManager): Observable<String> =
        UsageEventFlow(timeRef, eventsRef, usageStatsManager, event, currentPackage, lastPackage)
            .invoke(0)
}
