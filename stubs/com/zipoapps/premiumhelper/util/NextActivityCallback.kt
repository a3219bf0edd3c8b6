// Stand-in for the premium/ads SDK's "on the next activity" lifecycle callback (com.zipoapps, not
// served by any registry): once an activity other than the one it was made for resumes, it runs the
// action on that activity and unregisters itself.
package com.zipoapps.premiumhelper.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

class NextActivityCallback(
    private val activity: Activity,
    private val activityName: String?,
    private val action: (Activity) -> Unit
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(next: Activity) {
        if (next === activity || next.javaClass.simpleName == activityName) return
        activity.application.unregisterActivityLifecycleCallbacks(this)
        action(next)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
