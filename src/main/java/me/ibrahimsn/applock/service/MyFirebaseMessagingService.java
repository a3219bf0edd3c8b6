/*
 * Handles Firebase Cloud Messaging pushes, acting on remote lock commands and reporting token
 * changes to the backend. onCreate builds the preferences and the lock repository that
 * onMessageReceived relies on. A data payload "command" either launches StartActivity or locks
 * every app, publishes a LockEvent on RxBus and posts a notification. onNewToken sends the new
 * token, together with the stored user token, through a Retrofit API on an io thread. That call is
 * tracked in a CompositeDisposable, which onDestroy disposes.
 */
package me.ibrahimsn.applock.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import me.ibrahimsn.applock.R;
import me.ibrahimsn.applock.api.MaterialLockApi;
import me.ibrahimsn.applock.api.TokenResponse2;
import me.ibrahimsn.applock.data.local.app.AppDataSource;
import me.ibrahimsn.applock.data.local.database.AppDatabase;
import me.ibrahimsn.applock.event.LockEvent;
import me.ibrahimsn.applock.util.AppPreferences;
import me.ibrahimsn.applock.util.RxBus;
import me.ibrahimsn.applock.ui.start.StartActivity;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private AppPreferences preferences;
    private AppDataSource lockRepository;
    /**
     * Holds the pending token-update call so that onDestroy can cancel it if the service stops
     * first.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * A Retrofit client built once per service instance. It uses the RxJava2 adapter so that calls
     * return Singles, and Gson for JSON bodies.
     */
    private final MaterialLockApi api = new Retrofit.Builder()
            .baseUrl("https://backend.example/api/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(MaterialLockApi.class);

    /**
     * text is a string resource id used as the body. The notification goes to channel
     * "materialLock" under the fixed id 2, so each new one replaces the previous one. If there is
     * no NotificationManager, nothing is shown.
     */
    public void showNotification(int text) {
        NotificationManager mgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification notification = new NotificationCompat.Builder(this, "materialLock")
                .setColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setTicker(getResources().getString(R.string.app_name))
                .setContentTitle(getResources().getString(R.string.remote_lock_notification_title))
                .setContentText(getResources().getString(text))
                .setSmallIcon(R.drawable.ic_lock_outline_white_24dp)
                .build();

        if (mgr != null) {
            mgr.notify(2, notification);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both fields must be set here, because onMessageReceived and onNewToken read them without
        // null checks.
        preferences = new AppPreferences(getApplicationContext());
        lockRepository = new AppDataSource(AppDatabase.getInstance(getApplicationContext()).getAppDao());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Log.d("#####", "New FCM command!");

        // Commands run only when remote lock is enabled and a user token is stored. Any other
        // message is ignored apart from the log line above.
        if (preferences.isRemoteLockEnabled() && !preferences.getUserToken().equals("")) {
            // A payload without a "command" key does nothing. Values other than "0" and "1" match
            // no case and are dropped.
            String command = remoteMessage.getData().get("command");
            if (command != null) {
                // "0" opens the app, "1" locks all apps
                switch (command) {
                    case "0":
                        Intent intent = new Intent(this, StartActivity.class);

                        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service
                        // context, which has no task of its own.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        showNotification(R.string.remote_lock_notification_content_started);
                        break;
                    case "1":
                        // The locked state is stored in the repository before the LockEvent is
                        // published and the notification is posted.
                        lockRepository.setAllLocked(true);
                        RxBus.publish(new LockEvent(true));
                        showNotification(R.string.remote_lock_notification_content_locked);
                        break;
                }
            }
        }
    }

    /**
     * The new token is sent only when a user token is stored. Otherwise this method forwards it
     * nowhere.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        if (!preferences.getUserToken().equals("")) {
            disposables.add(api.updateFcmToken(token, preferences.getUserToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<TokenResponse2>() {
                        // Failures are only logged. markFcmTokenSent is not called, so the sent
                        // flag keeps whatever value it had.
                        @Override
                        public void onError(Throwable e) {
                            Log.d("#####", "FCM Token update error: " + e.getMessage());
                        }

                        @Override
                        public void onSuccess(TokenResponse2 response) {
                            Log.d("#####", "FCM Token updated!");
                            // Runs on the main thread because of observeOn, and records that the
                            // server accepted the current token.
                            preferences.markFcmTokenSent();
                        }
                    }));
        }
    }
}
