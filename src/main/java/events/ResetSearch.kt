package events

/** Published when a bottom-bar tab is selected again: the apps list shows every app again. */
object ResetSearch
