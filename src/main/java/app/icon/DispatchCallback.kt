/*
 * Routes one value to the target chosen by type. Type 0 calls a Boolean callback with false and
 * ignores the value. Type 1 submits a string code to a LockScreenView, type 2 passes a SearchQuery
 * to AppsViewModel, type 3 passes a nullable Int message to SecurityFragment, and any other type
 * passes a string code to SignInActivity. Each cast throws ClassCastException if the target or the
 * value does not match its type.
 */
package app.icon

import applock.ui.LockScreenView
import me.ibrahimsn.applock.ui.apps.AppsViewModel
import me.ibrahimsn.applock.ui.security.SecurityFragment
import me.ibrahimsn.applock.ui.signIn.SignInActivity

class DispatchCallback(
    private val callback: Any,
    private val type: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                (callback as (Boolean) -> Any?).invoke(false)
                return Unit
            }
            1 -> {
                val code = p1 as String
                (callback as LockScreenView).onCodeSubmitted(code)
                return Unit
            }
            2 -> {
                val query = p1 as SearchQuery
                return AppsViewModel.onSearchQuery(callback as AppsViewModel, query)
            }
            3 -> {
                val message = p1 as Int?
                return SecurityFragment.showToast(callback as SecurityFragment, message)
            }
            else -> {
                val code = p1 as String
                return SignInActivity.onPasscodeConfirmed(callback as SignInActivity, code)
            }
        }
    }
}
