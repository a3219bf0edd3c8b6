package me.ibrahimsn.applock.ui.apps;

import android.content.Context;

import me.ibrahimsn.applock.data.local.AppRepository;

public class AppsModule {

    /**
     * The fragment itself serves as the view, so it must implement AppsMVP.View.
     */
    AppsMVP.View createAppsView(AppsFragment appsFragment) {
        return appsFragment;
    }

    AppsMVP.Presenter createAppsPresenter(AppsMVP.View view, AppRepository appRepository) {
        return new AppsPresenter(view, appRepository);
    }

    AppsAdapter createAppsAdapter(Context context, AppsMVP.Presenter appsPresenter) {
        return new AppsAdapter(context, appsPresenter);
    }

    /**
     * Builds a new repository on every call.
     */
    AppRepository createAppRepository() {
        return new AppRepository();
    }
}
