/*
 * Contract between the remote-lock screen and its presenter. The presenter opens one input dialog
 * per remote command, and it reports each accepted new command text back through the matching View
 * callback.
 */
package me.ibrahimsn.applock.ui.remoteLock;

import android.content.Context;

import me.ibrahimsn.applock.util.helper.PrefHelper;

interface RemoteLockMVP {

    interface View {
        void onLockAllChanged(String command);

        void onStartLockerChanged(String command);

        void onStopLockerChanged(String command);
    }

    interface Presenter {
        void showLockAllDialog(Context context, PrefHelper prefHelper);

        void showStartLockerDialog(Context context, PrefHelper prefHelper);

        void showStopLockerDialog(Context context, PrefHelper prefHelper);
    }
}
