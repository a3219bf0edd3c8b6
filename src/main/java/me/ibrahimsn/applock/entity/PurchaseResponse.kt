/*
 * Carries the status code and SKU name of a purchase reply.
 */
package me.ibrahimsn.applock.entity

data class PurchaseResponse(
        val status: Int,
        val skuName: String
)
