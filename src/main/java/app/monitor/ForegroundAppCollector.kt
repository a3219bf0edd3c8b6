/*
 * Finds the app that most recently moved to the foreground and emits its package name only when it
 * differs from the last one emitted. The Ref holders come from UsageEventFlow and are shared on
 * every tick, so currentPackage and lastPackage carry over between runs, and one Event object is
 * reused as the read buffer.
 */
package app.monitor

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import kotlin.jvm.internal.Ref

class ForegroundAppCollector(
    val timeRef: Ref.LongRef,
    val eventsRef: Ref.ObjectRef<UsageEvents?>,
    val usageStatsManager: UsageStatsManager,
    val event: UsageEvents.Event,
    val currentPackage: Ref.ObjectRef<String>,
    val lastPackage: Ref.ObjectRef<String>
) : ObservableOnSubscribe<String> {
    override fun subscribe(emitter: ObservableEmitter<String>) {
        // The window ends 5000 ms ahead of now and starts 20000 ms before that, so it covers the
        // last 15 seconds.
        timeRef.element = System.currentTimeMillis() + 5000
        eventsRef.element = usageStatsManager.queryEvents(timeRef.element - 20000, timeRef.element)
        while (eventsRef.element!!.hasNextEvent()) {
            eventsRef.element!!.getNextEvent(event)
            if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                // Foreground moves by LockService classes are skipped, so the lock screen never
                // becomes the current package.
                if (!event.className.contains("LockService")) {
                    currentPackage.element = event.packageName
                }
            }
        }

        // If no event is found, currentPackage keeps its old value, which equals lastPackage, so
        // nothing is emitted.
        if (currentPackage.element != "" && currentPackage.element != lastPackage.element) {
            emitter.onNext(currentPackage.element)
            lastPackage.element = currentPackage.element
        }
        // Completes, so that the flatMap over the interval ticks lets this collector go
        emitter.onComplete()
    }
}
