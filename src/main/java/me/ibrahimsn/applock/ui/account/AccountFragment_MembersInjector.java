/*
 * Injects the PrefHelper into AccountFragment by assigning its field directly.
 */
package me.ibrahimsn.applock.ui.account;

import me.ibrahimsn.applock.util.helper.PrefHelper;

public final class AccountFragment_MembersInjector {
    public static void injectPrefHelper(AccountFragment instance, PrefHelper prefHelper) {
        instance.prefHelper = prefHelper;
    }

}
