/*
 * Supplies the locker's dependencies. The window manager and layout inflater are looked up from
 * the given context's system services, while AppRepository and LayoutParams are built new on every
 * call, so callers never share those two.
 */
package me.ibrahimsn.applock.service.locker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.WindowManager;

import me.ibrahimsn.applock.data.local.AppRepository;

public class LockerModule {

    WindowManager provideWindowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    AppRepository provideAppRepository() {
        return new AppRepository();
    }

    LayoutInflater provideLayoutInflater(Context context) {
        return (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    WindowManager.LayoutParams provideParams() {
        return new WindowManager.LayoutParams();
    }

}
