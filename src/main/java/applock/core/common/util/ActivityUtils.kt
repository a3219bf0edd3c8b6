/*
 * dismiss sets only the result code; finishing the activity is left to the caller.
 */
package applock.core.common.util

import android.app.Activity

object ActivityUtils {

    /** Leaves a code-setting screen without a new code: the caller gets RESULT_CANCELED. */
    fun dismiss(activity: Activity) {
        activity.setResult(Activity.RESULT_CANCELED)
    }
}
