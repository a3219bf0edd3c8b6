/*
 * Adapts LockerModule.provideLayoutInflater to the Factory interface, taking its Context from an
 * injected provider. get() goes through createLayoutInflater, which fails on a null result. The
 * static method takes the module and context directly and skips the null check.
 */
package me.ibrahimsn.applock.service.locker;

import android.content.Context;
import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LockerModule_ProvideLayoutInflaterFactory implements Factory<LayoutInflater> {
    private LockerModule module;

    private Provider<Context> contextProvider;

    public LockerModule_ProvideLayoutInflaterFactory(LockerModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static LayoutInflater provideLayoutInflater(LockerModule instance, Context context) {
        return instance.provideLayoutInflater(context);
    }

    public LayoutInflater createLayoutInflater() {
        // The provider is asked for a Context on every call, and the inflater is looked up again
        // each time; nothing is cached here.
        return Preconditions.checkNotNull(
                module.provideLayoutInflater(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LayoutInflater get() {
        return createLayoutInflater();
    }


}
