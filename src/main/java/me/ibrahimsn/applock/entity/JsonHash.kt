/*
 * Wraps a single string; as a data class, instances with equal strings compare equal.
 */
package me.ibrahimsn.applock.entity

data class JsonHash(val hash: String)
