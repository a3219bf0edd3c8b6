package me.ibrahimsn.applock.ui.apps

sealed class AppsEvent {
    object LockAllEvent : AppsEvent()
    object UnlockAllEvent : AppsEvent()
}
