/*
 * Contract for the component that injects LockerService; its builder must receive the Application
 * before build is called.
 */
package me.ibrahimsn.applock.di.component;

import android.app.Application;

import me.ibrahimsn.applock.service.locker.LockerService;

public interface ServiceComponent {

    void inject(LockerService lockerService);

    interface Builder {
        Builder setApplication(Application application);
        ServiceComponent build();
    }

}
