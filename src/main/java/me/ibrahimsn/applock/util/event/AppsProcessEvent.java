/*
 * Carries no data; receiving an event of this type is the whole signal.
 */
package me.ibrahimsn.applock.util.event;

public class AppsProcessEvent {

    public AppsProcessEvent() {

    }
}
