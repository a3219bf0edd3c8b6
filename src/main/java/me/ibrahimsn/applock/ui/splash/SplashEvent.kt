/*
 * The splash screen's events; the only one is the request to start.
 */
package me.ibrahimsn.applock.ui.splash

sealed class SplashEvent {
    object StartEvent : SplashEvent()
}
