/*
 * Builds an AppsAdapter through AppsModule, taking the context and presenter from their providers
 * on each get call, so each call makes a new adapter and a null result is refused.
 */
package me.ibrahimsn.applock.ui.apps;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsModule_ProvideAppsAdapterFactory
        implements Factory<AppsAdapter> {
    private AppsModule module;
    private Provider<Context> contextProvider;
    private Provider<AppsMVP.Presenter> presenterProvider;

    public AppsModule_ProvideAppsAdapterFactory(AppsModule module, Provider<Context> contextProvider, Provider<AppsMVP.Presenter> presenterProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * This static form takes the presenter as Object and casts it to AppsMVP.Presenter, and unlike
     * get it does not check the result for null.
     */
    public static AppsAdapter provideAppsAdapter(AppsModule module,
                                                 Context context,
                                                 Object appsPresenter) {
        return module.provideAppsAdapter(context, (AppsMVP.Presenter) appsPresenter);
    }

    @Override
    public AppsAdapter get() {
        return Preconditions.checkNotNull(
                module.provideAppsAdapter(contextProvider.get(), presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
