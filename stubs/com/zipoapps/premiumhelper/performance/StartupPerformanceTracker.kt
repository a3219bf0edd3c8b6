// Stand-in for the premium/ads SDK's start-up timing (com.zipoapps, not served by any registry).
package com.zipoapps.premiumhelper.performance

class StartupPerformanceTracker {

    class StartupData {
        var phStartTimestamp: Long = 0
    }

    var startupData: StartupData? = StartupData()

    companion object {
        private val tracker = StartupPerformanceTracker()

        fun getInstance(): StartupPerformanceTracker = tracker
    }
}
