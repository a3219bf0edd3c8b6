/*
 * Supplies the apps screen's objects: the fragment serves as its own MVP view, the presenter is
 * built from that view and an AppRepository, and the adapter gets a presenter to report lock
 * changes to.
 */
package me.ibrahimsn.applock.ui.apps;

import android.content.Context;

import me.ibrahimsn.applock.data.local.AppRepository;

public class AppsModule {

    AppsMVP.View provideAppsView(AppsFragment appsFragment) {
        return appsFragment;
    }

    AppsMVP.Presenter provideAppsPresenter(AppsMVP.View view, AppRepository appRepository) {
        return new AppsPresenter(view, appRepository);
    }

    AppsAdapter provideAppsAdapter(Context context, AppsMVP.Presenter appsPresenter) {
        return new AppsAdapter(context, appsPresenter);
    }

    AppRepository provideAppRepository() {
        return new AppRepository();
    }
}
