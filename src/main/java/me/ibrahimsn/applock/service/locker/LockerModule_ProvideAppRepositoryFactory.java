/*
 * Adapts LockerModule.provideAppRepository to the Factory interface. get() goes through
 * createAppRepository, which calls the module on each call and fails with the given message on a
 * null result. The static provideAppRepository calls any module instance directly, without that
 * check.
 */
package me.ibrahimsn.applock.service.locker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.ibrahimsn.applock.data.local.AppRepository;

public final class LockerModule_ProvideAppRepositoryFactory implements Factory<AppRepository> {
    private LockerModule module;

    public LockerModule_ProvideAppRepositoryFactory(LockerModule module) {
        this.module = module;
    }

    public static AppRepository provideAppRepository(LockerModule instance) {
        return instance.provideAppRepository();
    }

    public AppRepository createAppRepository() {
        return Preconditions.checkNotNull(
                module.provideAppRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AppRepository get() {
        return createAppRepository();
    }


}
