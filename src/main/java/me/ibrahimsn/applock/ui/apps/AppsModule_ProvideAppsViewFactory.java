/*
 * Resolves the apps screen's MVP view by passing the fragment from its provider to AppsModule,
 * which returns it unchanged. get rejects a null result, while the static form passes the fragment
 * through without checking.
 */
package me.ibrahimsn.applock.ui.apps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsModule_ProvideAppsViewFactory
        implements Factory<AppsMVP.View> {
    private AppsModule module;
    private Provider<AppsFragment> fragmentProvider;

    public AppsModule_ProvideAppsViewFactory(AppsModule module, Provider<AppsFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static AppsMVP.View provideAppsView(AppsModule module,
                                               AppsFragment appsFragment) {
        return module.provideAppsView(appsFragment);
    }

    @Override
    public AppsMVP.View get() {
        return Preconditions.checkNotNull(
                module.provideAppsView(fragmentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
