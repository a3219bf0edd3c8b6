package screen

/**
 * Marks a screen that shows the passcode entry itself, so that nothing else is shown over it.
 */
interface ScreenMarker
