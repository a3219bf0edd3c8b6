/*
 * Injector over the DaggerApplication, with a method that injects BaseApplication and a builder
 * that takes the Application and then builds the component.
 */
package me.ibrahimsn.applock.di.component;

import android.app.Application;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

import me.ibrahimsn.applock.base.BaseApplication;

public interface ApplicationComponent extends AndroidInjector<DaggerApplication> {

    void injectBaseApplication(BaseApplication baseApplication);

    interface Builder {

        Builder setApplication(Application application);
        ApplicationComponent build();

    }

}
