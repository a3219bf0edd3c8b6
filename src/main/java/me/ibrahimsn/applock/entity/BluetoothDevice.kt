/*
 * Holds one Bluetooth device and whether the user trusts it.
 */
package me.ibrahimsn.applock.entity

data class BluetoothDevice(
    val name: String,
    val address: String,
    val type: Int,
    var isTrusted: Boolean = false
)
