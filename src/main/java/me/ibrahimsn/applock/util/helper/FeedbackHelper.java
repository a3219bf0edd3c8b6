/*
 * Looks up the system Vibrator once at construction and, on each vibrate call, runs it for 200
 * milliseconds.
 */
package me.ibrahimsn.applock.util.helper;

import android.content.Context;
import android.os.Vibrator;

public class FeedbackHelper {

    private final Vibrator vibrator;

    public FeedbackHelper(Context context) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void vibrate() {
        vibrator.vibrate(200);
    }
}
