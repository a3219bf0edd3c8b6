package app.subject;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * Implements Observer, the type its own subscribers have, so it can relay events.
 */
public abstract class Subject<T> extends Observable<T> implements Observer<T> {
}
