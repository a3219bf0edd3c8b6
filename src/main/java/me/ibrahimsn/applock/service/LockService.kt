/*
 * A foreground service that checks the foreground app every 150 ms and lays a passcode lock screen
 * over any app in the locked set. onCreate posts the ongoing notification, builds the overlay view
 * and the broadcaster, loads the locked apps into a map, and reports connection events through the
 * notifier. The broadcaster's state callback starts and stops polling. A correct passcode removes
 * the overlay and starts a timeout, and poll results are ignored until it ends. A broadcast can
 * set a flag that lets one settings-app result through. onDestroy releases the subscriptions, the
 * overlay and both receivers.
 */
package me.ibrahimsn.applock.service

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.usage.UsageStatsManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.WindowManager
import applock.ui.LockScreenView

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat



import event.ConnectionEvent
import event.RxBus

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import me.ibrahimsn.applock.R
import me.ibrahimsn.applock.room.App
import me.ibrahimsn.applock.ui.main.MainActivity

import org.koin.android.ext.android.get

import receiver.ServiceBroadcaster

import preferences.PasscodePreferences
import repository.AppRepository
import repository.UsageRepository

class LockService : Service() {

    companion object {
        /**
         * Removing a view that is not attached to the window manager throws, so this only removes
         * the overlay while it is shown. That makes repeated calls from every unlocked tick and
         * from onDestroy harmless.
         */
        fun dismissLock(service: LockService) {
            if (service.lockView.isAttachedToWindow) {
                service.windowManager.removeView(service.lockView)
            }
        }

        /**
         * "timeout-duration" is read in seconds: 30 gives a 30000 ms delay. A value of 0 skips the
         * timeout entirely. The one-shot TimerTask runs on the Timer's own thread and clears
         * timeoutActive, which ends the grace period.
         */
        fun startTimeout(service: LockService) {
            if (service.settings.prefs.getInt("timeout-duration", 0) != 0) {
                service.timeoutActive = true
                Timer(
                    "timeout", false
                ).schedule(
                    object : TimerTask() {
                        override fun run() {
                            service.timeoutActive = false
                        }
                    },
                    service.settings.prefs.getInt("timeout-duration", 0) * 1000L
                )
            }
        }

    }

    private lateinit var windowManager: WindowManager
    private lateinit var lockView: LockScreenView

    private lateinit var usageStatsManager: UsageStatsManager
    private lateinit var serviceBroadcaster: ServiceBroadcaster
    /**
     * These are resolved through Koin on first access, with no locking.
     */
    private val settings by lazy(LazyThreadSafetyMode.NONE) { get<PasscodePreferences>() }

    private val appRepository by lazy(LazyThreadSafetyMode.NONE) { get<AppRepository>() }
    private val usageRepository by lazy(LazyThreadSafetyMode.NONE) { get<UsageRepository>() }
    private val disposables = CompositeDisposable()
    /**
     * Keyed by package name, because the monitor checks contains() with the foreground package
     * string. Its contents are replaced on every emission from the repository.
     */
    private val lockedApps = HashMap<String, App>()
    /**
     * This is kept apart from disposables so the broadcaster can stop and restart polling without
     * touching the other subscriptions. It is null while polling is off.
     */
    private var monitorDisposable: Disposable? = null
    /**
     * While this is true, poll results are dropped entirely, so the lock is neither shown nor
     * dismissed.
     */
    private var timeoutActive = false
    private lateinit var ignoreNextReceiver: BroadcastReceiver
    /**
     * Set by ignoreNextReceiver and used up by the first tick that sees the settings package.
     */
    private var ignoreNext = false
    /**
     * [active] true means monitoring is on (accent colour) and false means paused (red). It
     * posts with id 1, the same id as startForeground, so it replaces the service's own
     * notification.
     */
    private val notifier = { active: Boolean, content: Int ->
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationIntent = Intent(
            this,
            MainActivity::class.java
        )
        notificationIntent.putExtra("notification", true)
        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addNextIntentWithParentStack(notificationIntent)
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        else PendingIntent.FLAG_UPDATE_CURRENT
        val contentIntent = stackBuilder.getPendingIntent(0, flags)
        val notification = NotificationCompat.Builder(
            this,
            "materialLock"
        )
            .setColor(ContextCompat.getColor(this, R.color.colorAccent))
            .setTicker(getString(R.string.app_name))
            .setColor(
                if (!active) ContextCompat.getColor(
                    this@LockService,
                    R.color.red2
                ) else ContextCompat.getColor(
                    this@LockService,
                    R.color.colorAccent
                )
            )
            .setContentTitle(
                if (active) getString(R.string.monitoring_active) else getString(
                    R.string.monitoring_paused
                )
            )
            .setContentText(getString(content))
            .setSmallIcon(R.drawable.ic_lock_24dp)
            .setContentIntent(contentIntent)
            .setOngoing(true)
            .build()
        notificationManager.notify(1, notification)
    }

    /**
     * The first tick comes after 150 ms. The foreground lookup runs off the main thread, and the
     * results reach onNext on the main thread, where the overlay is handled.
     */
    private fun startAppMonitoring() {
        monitorDisposable = Observable
            .interval(
                150,
                150,
                TimeUnit.MILLISECONDS,
                Schedulers.computation()
            )
            .flatMap {
                // Each tick asks the repository for the current foreground package. flatMap merges
                // whatever it emits into one stream.
                usageRepository.foregroundApp(usageStatsManager)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                if (!timeoutActive) {
                    // When ignoreNext is set and settings is in front, the flag is cleared and
                    // that tick changes nothing. Later ticks treat settings normally. Otherwise a
                    // locked package with locking enabled shows the overlay, and anything else
                    // dismisses it. For example, a locked app in front shows the lock, and
                    // switching to the launcher removes it.
                    if (ignoreNext && it == "com.android.settings") ignoreNext = false
                    else if (settings.getStatus() && lockedApps.contains(it)) {
                        // The lock screen shows the saved style with the app's icon; it is added
                        // to the window only when it is not there yet.
                        lockView.setupScreen(it)
                        lockView.addToWindow(windowManager)
                    } else dismissLock(this)
                }
            })
    }

    /**
     * Binding is not supported; the service is only started.
     */
    override fun onBind(intent: Intent): IBinder? = null

    @SuppressLint("InflateParams")
    override fun onCreate() {
        super.onCreate()

        val notificationIntent = Intent(
            this,
            MainActivity::class.java
        )
        // FLAG_IMMUTABLE exists only from API 23, so older versions use FLAG_UPDATE_CURRENT alone.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        else PendingIntent.FLAG_UPDATE_CURRENT

        // This is the same extra the notifier lambda sets, so both notifications open MainActivity
        // the same way.
        notificationIntent.putExtra("notification", true)
        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addNextIntentWithParentStack(notificationIntent)
        val contentIntent = stackBuilder.getPendingIntent(0, flags)
        val notification = NotificationCompat.Builder(
            this,
            "materialLock"
        )
            .setColor(ContextCompat.getColor(this, R.color.colorAccent))
            .setTicker(getString(R.string.app_name))
            .setContentTitle(getString(R.string.monitoring_active))
            .setContentText(getString(R.string.monitor_desc_active))
            .setSmallIcon(R.drawable.ic_lock_24dp)
            .setContentIntent(contentIntent)
            .setOngoing(true)
            .build()
        // This uses id 1, which the notifier later reuses to replace this notification.
        startForeground(1, notification)


        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // A service context has no app theme, so the lock screen is made in the app's theme
        lockView = LockScreenView(ContextThemeWrapper(this, R.style.AppTheme), settings)
        serviceBroadcaster = ServiceBroadcaster(settings)
        usageStatsManager =
            getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager


        // Passing the notifier lets broadcaster state changes update the ongoing notification.
        serviceBroadcaster.notifier = notifier
        // true restarts polling. false disposes it and clears the reference, so onDestroy's
        // dispose finds null.
        serviceBroadcaster.onStateChanged = {
            if (it) startAppMonitoring() else {
                monitorDisposable?.dispose()
                monitorDisposable = null
            }
        }

        // A broadcast without the extra reads as false, which cancels any pending ignore.
        ignoreNextReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                intent ?: return
                ignoreNext = intent.getBooleanExtra("me.ibrahimsn.applock.IGNORE_NEXT", false)
            }
        }

        // Errors are swallowed, so the map keeps its last contents. It stays empty if the first
        // load fails.
        disposables.add(
            appRepository.lockedApps()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Clearing before putAll makes apps removed from the repository stop being
                    // locked.
                    lockedApps.clear()
                    lockedApps.putAll(it)
                }, {})
        )

        // The checks run in order: smart networks first, then trusted devices, else active. If
        // both are enabled and connected, the network message wins. This only changes the
        // notification; polling is not stopped here.
        disposables.add(
            RxBus.listen(ConnectionEvent::class.java).subscribeBy(onNext = {
                when {
                    settings.prefs.getBoolean(
                        "smart-networks-status",
                        false
                    ) &&
                            settings.prefs.getBoolean(
                                "smart-networks-connection-status",
                                false
                            ) -> notifier(
                        false,
                        R.string.monitor_desc_paused_network
                    )
                    settings.prefs.getBoolean(
                        "trusted-devices-status",
                        false
                    ) &&
                            settings.prefs.getBoolean(
                                "trusted-devices-connection_status",
                                false
                            ) -> notifier(
                        false,
                        R.string.monitoring_paused_vicinity
                    )
                    else -> notifier(true, R.string.monitor_desc_active)
                }
            })
        )

        // The right code lifts the lock and starts the timeout
        lockView.onPasscodeEntered = {
            dismissLock(this)
            startTimeout(this)
        }

        val filterIgnoreNext = IntentFilter("me.ibrahimsn.applock.ACTION_IGNORE_NEXT")
        filterIgnoreNext.priority = 9999

        registerReceiver(serviceBroadcaster, serviceBroadcaster.filter)
        // On API 33 and above the receiver is registered as not exported, so only this app's
        // broadcasts reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(ignoreNextReceiver, filterIgnoreNext, Context.RECEIVER_NOT_EXPORTED)
        } else registerReceiver(ignoreNextReceiver, filterIgnoreNext)
        // Polling starts here unconditionally. Each tick still checks settings.getStatus() before
        // locking.
        startAppMonitoring()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A disposed CompositeDisposable rejects later additions, so the service cannot reuse it
        // after this.
        disposables.dispose()
        // Polling is stopped before the overlay is removed, so a late tick cannot add it back
        // afterwards.
        monitorDisposable?.dispose()
        monitorDisposable = null
        dismissLock(this)
        // Both receivers were registered in onCreate, so each is unregistered exactly once here.
        unregisterReceiver(serviceBroadcaster)
        unregisterReceiver(ignoreNextReceiver)
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {

        Log.d("###", "OnStartCommand Locker Service!")
        // Only ACTION_STOP_FOREGROUND_SERVICE is handled. A null intent or any other action just
        // keeps the service running.
        if (intent?.action != null) {
            when (intent.action) {
                "ACTION_STOP_FOREGROUND_SERVICE" -> {
                    // true removes the ongoing notification. stopSelf then leads to onDestroy,
                    // which does the teardown.
                    stopForeground(true)
                    stopSelf()
                }
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, usually with a
        // null intent, which the check above handles.
        return START_STICKY
    }

}
