/*
 * Fills LockerService's injected fields through nine static setters: inflater, layout params,
 * window manager, Glide request manager, app repository and four helpers. Each setter assigns one
 * field directly, so the fields need package or wider access. Each field stays unset until its
 * setter has run. Order among the setters does not matter, because each touches only its own
 * field.
 */
package me.ibrahimsn.applock.service.locker;

import android.view.LayoutInflater;
import android.view.WindowManager;

import com.bumptech.glide.RequestManager;

import me.ibrahimsn.applock.data.local.AppRepository;
import me.ibrahimsn.applock.util.helper.FeedbackHelper;
import me.ibrahimsn.applock.util.helper.LockServiceHelper;
import me.ibrahimsn.applock.util.helper.PermHelper;
import me.ibrahimsn.applock.util.helper.PrefHelper;

public final class LockerService_MembersInjector {
    public static void injectLayoutInflater(LockerService instance, LayoutInflater layoutInflater) {
        instance.layoutInflater = layoutInflater;
    }

    public static void injectLayoutParams(LockerService instance, WindowManager.LayoutParams layoutParams) {
        instance.layoutParams = layoutParams;
    }

    public static void injectWindowManager(LockerService instance, WindowManager windowManager) {
        instance.windowManager = windowManager;
    }

    public static void injectRequestManager(LockerService instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }

    public static void injectAppRepository(LockerService instance, AppRepository appRepository) {
        instance.appRepository = appRepository;
    }

    public static void injectFeedbackHelper(LockerService instance, FeedbackHelper feedbackHelper) {
        instance.feedbackHelper = feedbackHelper;
    }

    public static void injectLockServiceHelper(LockerService instance, LockServiceHelper lockServiceHelper) {
        instance.lockServiceHelper = lockServiceHelper;
    }

    public static void injectPermHelper(LockerService instance, PermHelper permHelper) {
        instance.permHelper = permHelper;
    }

    public static void injectPrefHelper(LockerService instance, PrefHelper prefHelper) {
        instance.prefHelper = prefHelper;
    }

}
