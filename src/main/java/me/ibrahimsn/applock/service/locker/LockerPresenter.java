/*
 * Does the locker work for a LockerMVP.View. It locks every app whose status is 0 on a new thread,
 * posts notifications, and turns a bitmap's palette into the view's background color. Results
 * reach the view only through onAppsLocked and setBackgroundColor.
 */
package me.ibrahimsn.applock.service.locker;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import androidx.core.app.NotificationCompat;
import androidx.palette.graphics.Palette;

import com.activeandroid.query.Select;

import java.util.List;

import me.ibrahimsn.applock.R;
import me.ibrahimsn.applock.data.model.App;
import me.ibrahimsn.applock.util.event.AppProcessEvent;
import me.ibrahimsn.applock.util.helper.RxBus;

public class LockerPresenter implements LockerMVP.Presenter {

    private final LockerMVP.View view;

    LockerPresenter(LockerMVP.View view) {
        this.view = view;
    }

    @Override
    public void processApps() {
        // The database work runs off the caller's thread, so onAppsLocked is invoked on this new
        // thread. Each call starts its own thread.
        new Thread(this::lockNewApps).start();
    }

    @Override
    public void showNotification(Context context, String title, String content, int icon, int id) {

        String channelId = "channel-broadcasts";
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26. On earlier versions the builder ignores
        // the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, context.getString(R.string.app_el_notifications), NotificationManager.IMPORTANCE_DEFAULT);

            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }

        Notification notification = new NotificationCompat.Builder(context, channelId)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(icon)
                .build();

        if (manager != null) {
            manager.notify(id, notification);
        }

    }

    @Override
    public void generatePalette(Bitmap bitmap, Integer paletteColor) {
        Palette.from(bitmap).generate(palette -> applyPaletteColor(paletteColor, palette));
    }

    final void applyPaletteColor(Integer paletteColor, Palette palette) {

        int vibrantColor = palette.b(palette.a(paletteColor));

        // Too light a color falls back to the other palette color
        if (Color.green(vibrantColor) > 140 && Color.red(vibrantColor) > 140 && Color.blue(vibrantColor) > 140) {
            vibrantColor = palette.a(paletteColor);
        }

        view.setBackgroundColor(vibrantColor);
    }

    @Override
    public void onAppChanged(String packageName) {
    }

    /**
     * Sets status 0 to 1 on each such row, saving it and publishing an AppProcessEvent for every
     * changed row. onAppsLocked fires once at the end, even when no row changed or the table is
     * empty.
     */
    final void lockNewApps() {

        List<App> apps = new Select().from(App.class).execute();

        for (App model : apps) {
            if (model.getStatus() == 0) {
                model.setStatus(1);
                model.save();
                RxBus.publish(0, new AppProcessEvent(model, true));
            }
        }
        view.onAppsLocked();
    }
}
