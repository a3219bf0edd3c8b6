package me.ibrahimsn.applock.entity

/**
 * Data class equality covers both SSID and the mutable isSecure flag.
 */
data class WifiNetwork(
    val SSID: String,
    var isSecure: Boolean = false
)
