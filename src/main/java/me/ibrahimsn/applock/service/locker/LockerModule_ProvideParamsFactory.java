/*
 * Adapts LockerModule.provideParams to the Factory interface. Each get() builds a fresh
 * LayoutParams through the module and fails with the given message if it is null. The static
 * provideParams calls the module directly without that check.
 */
package me.ibrahimsn.applock.service.locker;

import android.view.WindowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LockerModule_ProvideParamsFactory implements Factory<WindowManager.LayoutParams> {
    private LockerModule module;

    public LockerModule_ProvideParamsFactory(LockerModule module) {
        this.module = module;
    }

    public static WindowManager.LayoutParams provideParams(LockerModule instance) {
        return instance.provideParams();
    }

    public WindowManager.LayoutParams createLayoutParams() {
        return Preconditions.checkNotNull(
                module.provideParams(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public WindowManager.LayoutParams get() {
        return createLayoutParams();
    }


}
