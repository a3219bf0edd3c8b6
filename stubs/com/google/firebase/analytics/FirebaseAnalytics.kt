// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served by Maven
// Central): the app's calls go through it and no event is logged or sent anywhere.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {

    /** Logs nothing: this build reports no analytics. */
    fun logEvent(name: String, params: Bundle?) {}

    class Param {
        companion object {
            const val ITEM_NAME = "item_name"
        }
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
