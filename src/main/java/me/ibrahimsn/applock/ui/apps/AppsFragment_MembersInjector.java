/*
 * Assigns the fragment's dependency fields, one static method per field, so they are set on an
 * existing instance rather than passed to a constructor. The adapter and presenter arrive as
 * Object and are cast here, so passing any other type fails with ClassCastException during
 * injection.
 */
package me.ibrahimsn.applock.ui.apps;

import me.ibrahimsn.applock.data.local.AppRepository;
import me.ibrahimsn.applock.util.helper.LockServiceHelper;
import me.ibrahimsn.applock.util.helper.PermHelper;
import me.ibrahimsn.applock.util.helper.PrefHelper;

public final class AppsFragment_MembersInjector {

    public static void injectPrefHelper(
            AppsFragment instance, PrefHelper prefHelper) {
        instance.prefHelper = prefHelper;
    }

    public static void injectPermHelper(
            AppsFragment instance, PermHelper permHelper) {
        instance.permHelper = permHelper;
    }

    public static void injectAdapter(
            AppsFragment instance, Object adapter) {
        instance.adapter = (AppsAdapter) adapter;
    }

    public static void injectLockServiceHelper(
            AppsFragment instance, LockServiceHelper lockServiceHelper) {
        instance.lockServiceHelper = lockServiceHelper;
    }

    public static void injectAppRepository(
            AppsFragment instance, AppRepository appRepository) {
        instance.appRepository = appRepository;
    }

    public static void injectPresenter(
            AppsFragment instance, Object presenter) {
        // The argument must implement AppsMVP.Presenter; AppsModule builds an AppsPresenter for
        // it.
        instance.presenter = (AppsMVP.Presenter) presenter;
    }
}
