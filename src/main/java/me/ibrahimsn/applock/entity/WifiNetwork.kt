package me.ibrahimsn.applock.entity

/**
 * Data class equality covers both ssid and the mutable isSecure flag.
 */
data class WifiNetwork(
    val ssid: String,
    var isSecure: Boolean = false
)
