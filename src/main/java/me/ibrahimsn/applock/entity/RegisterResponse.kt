/*
 * Holds the auth token returned when a device registers.
 */
package me.ibrahimsn.applock.entity

data class RegisterResponse(val token: String)
