/*
 * Builds the helper objects from a Context, and LockServiceHelper from a PrefHelper. Each method
 * constructs a new instance on every call, so two calls give two separate objects.
 */
package me.ibrahimsn.applock.di.module;

import android.content.Context;

import me.ibrahimsn.applock.util.helper.FeedbackHelper;
import me.ibrahimsn.applock.util.helper.LockServiceHelper;
import me.ibrahimsn.applock.util.helper.PermHelper;
import me.ibrahimsn.applock.util.helper.PrefHelper;

public class UtilsModule {

    /**
     * The PrefHelper must be obtained first, since it is the only input LockServiceHelper takes
     * here.
     */
    LockServiceHelper provideLockServiceHelper(PrefHelper prefHelper) {
        return new LockServiceHelper(prefHelper);
    }

    PrefHelper providePrefHelper(Context context) {
        return new PrefHelper(context);
    }

    PermHelper providePermHelper(Context context) {
        return new PermHelper(context);
    }

    FeedbackHelper provideFeedbackHelper(Context context) {
        return new FeedbackHelper(context);
    }

}
