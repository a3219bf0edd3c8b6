/*
 * Turns each interval tick into a new Observable run by a ForegroundAppCollector. Every collector
 * gets the same Ref holders, manager and Event buffer, so state carries across ticks.
 */
package app.monitor

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import io.reactivex.Observable
import kotlin.jvm.internal.Ref

class UsageEventFlow(
    val timeRef: Ref.LongRef,
    val eventsRef: Ref.ObjectRef<UsageEvents?>,
    val usageStatsManager: UsageStatsManager,
    val event: UsageEvents.Event,
    val currentPackage: Ref.ObjectRef<String>,
    val lastPackage: Ref.ObjectRef<String>
) : (Long) -> Observable<String> {
    /**
     * The tick value itself is unused; only the new subscription matters.
     */
    override fun invoke(it: Long): Observable<String> {
        return Observable.create(
            ForegroundAppCollector(
                timeRef,
                eventsRef,
                usageStatsManager,
                event,
                currentPackage,
                lastPackage
            )
        )
    }
}
