/*
 * Account screen contract: the presenter shows a name dialog, and the view hears back through
 * onNameSaved or showError.
 */
package me.ibrahimsn.applock.ui.account;

import android.content.Context;

import me.ibrahimsn.applock.util.helper.PrefHelper;

interface AccountMVP {

    interface View {

        void onNameSaved();

        void showError(String error);

    }

    interface Presenter {

        void showInputDialog(Context context, PrefHelper prefHelper);

    }

}
