// Stand-in for Play Billing's SkuDetails (not served by any registry): it only keeps the offer's
// JSON; nothing can be bought here.
package com.android.billingclient.api

class SkuDetails(val originalJson: String)
