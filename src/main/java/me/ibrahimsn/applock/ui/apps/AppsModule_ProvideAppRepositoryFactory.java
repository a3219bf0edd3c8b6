/*
 * Wraps AppsModule.provideAppRepository as a Factory. get calls the module every time, so each
 * call returns a new AppRepository, and a null result is rejected with the message shown.
 */
package me.ibrahimsn.applock.ui.apps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.ibrahimsn.applock.data.local.AppRepository;

public final class AppsModule_ProvideAppRepositoryFactory
        implements Factory<AppRepository> {
    private AppsModule module;

    public AppsModule_ProvideAppRepositoryFactory(AppsModule module) {
        this.module = module;
    }

    /**
     * Unlike get, this static form does not check the result for null.
     */
    public static AppRepository provideAppRepository(AppsModule module) {
        return module.provideAppRepository();
    }

    @Override
    public AppRepository get() {
        return Preconditions.checkNotNull(
                module.provideAppRepository(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
