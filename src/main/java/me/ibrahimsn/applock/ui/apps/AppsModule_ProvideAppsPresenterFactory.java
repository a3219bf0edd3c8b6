/*
 * Creates the apps presenter through AppsModule from the view and repository providers. Each get
 * asks both providers again, builds a new AppsPresenter and fails on a null result.
 */
package me.ibrahimsn.applock.ui.apps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.ibrahimsn.applock.data.local.AppRepository;

public final class AppsModule_ProvideAppsPresenterFactory
        implements Factory<AppsMVP.Presenter> {
    private AppsModule module;
    private Provider<AppsMVP.View> viewProvider;
    private Provider<AppRepository> repositoryProvider;

    public AppsModule_ProvideAppsPresenterFactory(AppsModule module, Provider<AppsMVP.View> viewProvider, Provider<AppRepository> repositoryProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static AppsMVP.Presenter provideAppsPresenter(
            AppsModule module,
            Object view,
            AppRepository appRepository) {
        // The view parameter is typed Object and cast, so any argument that is not an AppsMVP.View
        // throws ClassCastException here.
        return module.provideAppsPresenter((AppsMVP.View) view, appRepository);
    }

    @Override
    public AppsMVP.Presenter get() {
        return Preconditions.checkNotNull(
                module.provideAppsPresenter(viewProvider.get(), repositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
