/*
 * Data-free event whose type alone carries the signal to listeners.
 */
package me.ibrahimsn.applock.util.event;

public class LockStateChangeEvent {

    public LockStateChangeEvent() {

    }
}
