/*
 * A PublishSubject keeps no history, so a listener gets only events published after it subscribes,
 * filtered by an instance check to its class or subclasses.
 */
package event

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * App-wide event bus: events published here reach the listeners of their class.
 */
object RxBus {

    private val publisher = PublishSubject.create<Any>()

    fun publish(event: Any) {
        publisher.onNext(event)
    }

    fun <T> listen(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)
}
