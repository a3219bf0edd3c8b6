package event

/**
 * Published when a trusted network or device connects or disconnects, so that the lock service
 * updates its notification.
 */
class ConnectionEvent
