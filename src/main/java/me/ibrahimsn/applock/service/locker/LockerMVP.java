/*
 * Pairs the locker's view and presenter contracts. The presenter does the locking, notification
 * and color work and reports back only through the view's two callbacks.
 */
package me.ibrahimsn.applock.service.locker;

import android.content.Context;
import android.graphics.Bitmap;

class LockerMVP {

    interface View {

        void onAppsLocked();

        void setBackgroundColor(Integer color);

    }

    interface Presenter {

        void processApps();

        void showNotification(Context context, String title, String text, int icon, int id);

        void generatePalette(Bitmap bitmap, Integer defaultColor);

        void onAppChanged(String packageName);

    }

}
