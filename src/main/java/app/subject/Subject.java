package app.subject;

import V6.l_2;
import V6.p_2;

/**
 * Implements p_2, the type its own subscribers have, so it can relay events.
 */
public abstract class Subject<T> extends l_2<T> implements p_2<T> {
}
