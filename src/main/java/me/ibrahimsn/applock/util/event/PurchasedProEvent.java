/*
 * Data-free event; only its type distinguishes it from other events.
 */
package me.ibrahimsn.applock.util.event;

public class PurchasedProEvent {

    public PurchasedProEvent() {

    }
}
