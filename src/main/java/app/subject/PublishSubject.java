/*
 * Relays each onNext, onError or onComplete to all current subscribers without replay: an observer
 * sees only the events after it joins, or, if it joins late, only the stored terminal event. The
 * subscriber list is an immutable array swapped with compare-and-set, so adding and removing retry
 * in a loop instead of locking, and emission walks a snapshot. Once the shared TERMINATED array is
 * installed, nothing more is added.
 */
package app.subject;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class PublishSubject<T> extends Subject<T> {

    /** The terminated indicator for the subscribers array. */
    public static final Subscriber[] TERMINATED = new Subscriber[0];
    /** An empty subscribers array to avoid allocating it all the time. */
    public static final Subscriber[] EMPTY = new Subscriber[0];


    /**
     * Holds EMPTY, TERMINATED or a newly built array. Arrays are never changed after they are
     * published, and the two empty states are told apart by identity, not by length.
     */
    public final AtomicReference<Subscriber<T>[]> subscribers;
    /**
     * Set only by onError, before TERMINATED is installed. Late subscribers read it to choose
     * between onError and onComplete.
     */
    public Throwable error;

    /**
     * Constructs a PublishSubject.
     */
    @SuppressWarnings("unchecked")
    public PublishSubject() {
        subscribers = new AtomicReference<>(EMPTY);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // An upstream that connects after termination is disposed at once. Otherwise the
        // Disposable is ignored, so this subject never cancels its source.
        if (subscribers.get() == TERMINATED) {
            d.dispose();
        }
    }

    @Override
    public void onNext(T t) {
        ObjectHelper.requireNonNull(t, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");

        // Iterates one snapshot, so a subscriber added during the loop misses this value, and one
        // disposed during the loop is skipped when its flag is checked.
        for (Subscriber<T> s : subscribers.get()) {
            if (!s.get()) {
                s.actual.onNext(t);
            }
        }
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Subscriber<T> ps = new Subscriber<>(observer, this);
        // The handle reaches the observer before it is added, so it may be disposed during onSubscribe();
        // the check after the swap removes it then.
        observer.onSubscribe(ps);

        while (true) {
            Subscriber<T>[] a = subscribers.get();
            if (a == TERMINATED) {
                break;
            }

            // Copy-on-write: with 2 subscribers, a 3-slot array is built with the new one at index
            // 2, and it is installed only if the array is still a.
            int n = a.length;
            @SuppressWarnings("unchecked")
            Subscriber<T>[] b = new Subscriber[n + 1];
            System.arraycopy(a, 0, b, 0, n);
            b[n] = ps;

            if (subscribers.compareAndSet(a, b)) {
                if (ps.get()) {
                    removeSubscriber(ps);
                }
                return;
            }
        }
        // Reached only after TERMINATED was seen, so the observer gets the stored error or, if
        // there is none, completion.
        Throwable ex = error;
        if (ex != null) {
            observer.onError(ex);
        } else {
            observer.onComplete();
        }
    }

    /**
     * Removes the subscriber from the internal array while switching to an empty
     * array if zero subscribers are left.
     * @param ps the subscriber to remove
     */
    @SuppressWarnings("unchecked")
    public void removeSubscriber(Subscriber<T> ps) {
        for (;;) {
            Subscriber<T>[] a = subscribers.get();
            if (a == TERMINATED || a == EMPTY) {
                return;
            }

            int n = a.length;
            int j = -1;
            for (int i = 0; i < n; i++) {
                if (a[i] == ps) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }

            Subscriber<T>[] b;

            // Removing the last subscriber reuses EMPTY. Otherwise the two arraycopy calls skip
            // index j: for n=3 and j=1, they copy a[0] and then a[2].
            if (n == 1) {
                b = EMPTY;
            } else {
                b = new Subscriber[n - 1];
                System.arraycopy(a, 0, b, 0, j);
                System.arraycopy(a, j + 1, b, j, n - j - 1);
            }

            if (subscribers.compareAndSet(a, b)) {
                return;
            }
        }
    }

    @Override
    public void onComplete() {

        Subscriber<T>[] a = subscribers.get();
        if (a == TERMINATED) {
            return;
        }
        // getAndSet claims the subscribers atomically, so each one is completed at most once, and
        // later subscribers see TERMINATED.
        for (Subscriber<T> s : subscribers.getAndSet(TERMINATED)) {
            if (!s.get()) {
                s.actual.onComplete();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        ObjectHelper.requireNonNull(e, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        Subscriber<T>[] a = subscribers.get();
        if (a == TERMINATED) {
            // An error after termination has no subscribers to receive it, so it goes to the
            // global handler.
            RxJavaPlugins.onError(e);
            return;
        }
        // Stored before TERMINATED is published, so a subscriber that sees TERMINATED finds the
        // error.
        error = e;

        for (Subscriber<T> s : subscribers.getAndSet(TERMINATED)) {
            // A subscriber that already disposed does not get the error; it goes to RxJavaPlugins.onError
            // instead.
            if (s.get()) {
                RxJavaPlugins.onError(e);
            } else {
                s.actual.onError(e);
            }
        }
    }

    /**
     * A handle for each observer, whose AtomicBoolean value is the disposed flag. dispose flips it
     * only once, so removal runs at most once per handle.
     */
    public static final class Subscriber<T> extends AtomicBoolean implements Disposable {

        public final Observer<? super T> actual;
        public final PublishSubject<T> parent;

        public Subscriber(Observer<? super T> actual, PublishSubject<T> parent) {
            this.actual = actual;
            this.parent = parent;
        }

        @Override
        public void dispose() {
            if (compareAndSet(false, true)) {
                parent.removeSubscriber(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return get();
        }
    }
}
