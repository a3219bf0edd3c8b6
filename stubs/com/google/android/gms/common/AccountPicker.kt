// Stand-in for Play services' AccountPicker (not served by any registry): it hands on to the
// platform's own account chooser, AccountManager.newChooseAccountIntent.
package com.google.android.gms.common

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Intent
import android.os.Bundle

object AccountPicker {
    @JvmStatic
    fun newChooseAccountIntent(
        selectedAccount: Account?,
        allowableAccounts: ArrayList<Account>?,
        allowableAccountTypes: Array<String>?,
        alwaysPromptForAccount: Boolean,
        descriptionOverrideText: String?,
        addAccountAuthTokenType: String?,
        addAccountRequiredFeatures: Array<String>?,
        addAccountOptions: Bundle?
    ): Intent = AccountManager.newChooseAccountIntent(
        selectedAccount, allowableAccounts, allowableAccountTypes, alwaysPromptForAccount,
        descriptionOverrideText, addAccountAuthTokenType, addAccountRequiredFeatures, addAccountOptions
    )
}
