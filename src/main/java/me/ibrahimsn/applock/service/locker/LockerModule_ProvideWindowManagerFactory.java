/*
 * Adapts LockerModule.provideWindowManager to the Factory interface, taking its Context from an
 * injected provider. get() goes through createWindowManager, which fails on a null result. The
 * static method takes the module and context directly and skips the null check.
 */
package me.ibrahimsn.applock.service.locker;

import android.content.Context;
import android.view.WindowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LockerModule_ProvideWindowManagerFactory implements Factory<WindowManager> {
    private LockerModule module;

    private Provider<Context> contextProvider;

    public LockerModule_ProvideWindowManagerFactory(LockerModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static WindowManager provideWindowManager(LockerModule instance, Context context) {
        return instance.provideWindowManager(context);
    }

    public WindowManager createWindowManager() {
        // The Context is fetched from the provider on every call and the system service is looked
        // up again; no instance is kept between calls.
        return Preconditions.checkNotNull(
                module.provideWindowManager(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public WindowManager get() {
        return createWindowManager();
    }


}
