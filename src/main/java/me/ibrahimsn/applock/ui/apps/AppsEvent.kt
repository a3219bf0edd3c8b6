/*
 * SetLockedEvent carries a nullable id, the same type as App.id.
 */
package me.ibrahimsn.applock.ui.apps

sealed class AppsEvent {
    object LockAllEvent : AppsEvent()
    object UnlockAllEvent : AppsEvent()
    data class SetLockedEvent(val id: Int?, val locked: Boolean) : AppsEvent()
}
