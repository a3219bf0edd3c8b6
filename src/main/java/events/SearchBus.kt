/*
 * A single shared subject with no replay: subscribers get only events emitted after subscribing.
 */
package events

import io.reactivex.subjects.PublishSubject

/** Carries the home screen's search events (SearchQuery, ResetSearch) to the apps list. */
object SearchBus {
    val subject: PublishSubject<Any> = PublishSubject.create()
}
