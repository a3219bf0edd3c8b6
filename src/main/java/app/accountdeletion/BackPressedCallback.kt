/*
 * Lets the back button step through the delete-account web view's history before it leaves the
 * screen.
 */
package app.accountdeletion

import androidx.activity.OnBackPressedCallback
import com.zipoapps.premiumhelper.ui.settings.delete_account.PhDeleteAccountActivity

class BackPressedCallback(
    val activity: PhDeleteAccountActivity
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack()
        } else {
            // Disabling first keeps the re-dispatched back press from landing in this callback
            // again and looping.
            isEnabled = false
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
