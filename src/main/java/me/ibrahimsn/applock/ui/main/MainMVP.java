/*
 * Contract for the main screen. The View only shows a locked count, while the Presenter opens
 * links, takes a submitted PIN, loads settings, sends feedback and handles menu item clicks by
 * position.
 */
package me.ibrahimsn.applock.ui.main;

import android.content.Context;

public interface MainMVP {

    interface View {

        void showLockedCount(Integer count);

    }

    interface Presenter {

        void openLink(Context context, String packageName);

        void onPinSubmitted(Integer pin);

        void loadSettings(Context context);

        void sendFeedback(Context context, String title);

        void menuItemClickAction(int position);

    }

}
