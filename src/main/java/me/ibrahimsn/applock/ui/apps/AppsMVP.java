/*
 * Contract between the apps screen and its presenter: the presenter pushes loaded apps and lock
 * changes to View, and the screen forwards user actions to Presenter.
 */
package me.ibrahimsn.applock.ui.apps;

import me.ibrahimsn.applock.data.model.App;

public interface AppsMVP {

    interface View {

        void onAppsLoaded();

        void addApp(App app);

        void onAppLocked(App app);

        void showAllUnlocked();

        void onAppUnlocked(App app);
    }

    interface Presenter {

        void unlockAll();

        void onAppLocked(App app);

        void loadApps(String action, Integer filter);

        void onAppUnlocked(App app);
    }
}
