/*
 * Handles Firebase Cloud Messaging callbacks, which drive remote locking and keep the backend's
 * copy of the device token current. A data message's "command" entry is acted on only while the
 * "remotelock-status" preference is on: "1" posts a notice and starts LockService in the
 * foreground, falling back to opening MainActivity, and "2" locks every stored app in the
 * background and then posts a notice. onNewToken builds a REST client by hand, checks that
 * RestRepository.RestService is a non-generic interface, creates a dynamic proxy for it and sends
 * the new token with the saved auth token. Both commands share showNotification, which reuses one
 * notification id.
 */
package me.ibrahimsn.applock.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.util.Log

import app.lock.core.dao.AppDaoImpl
import app.lock.core.dao.LockAllAppsCallable
import app.lock.core.repository.RestRepository

import b.e.b.c.b0.d_2
import b.e.d.j_2

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import io.reactivex.disposables.CompositeDisposable

import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.concurrent.Executor

import k.y

import me.ibrahimsn.applock.R
import me.ibrahimsn.applock.room.AppDatabase
import me.ibrahimsn.applock.ui.main.MainActivity

import n.c
import n.c0
import n.e_2
import n.g0
import n.h0
import n.l_2
import n.m_2

class FCMService : FirebaseMessagingService() {

    /**
     * Only the body text changes between the started and locked notices; the channel, title,
     * ticker, colour and icon are fixed.
     */
    private fun showNotification(
        contentId: Int
    ) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = NotificationCompat.Builder(this, "materialLock").apply {
            setColor(ContextCompat.getColor(this@FCMService, R.color.colorAccent))
            setTicker(resources.getString(R.string.app_name))
            setContentTitle(resources.getString(R.string.remote_lock_notification_title))
            setContentText(resources.getString(contentId))
            setSmallIcon(R.drawable.ic_lock_outline_white_24dp)
        }.build()

        // The fixed id 2 makes each new remote-lock notice replace the previous one instead of
        // stacking.
        manager.notify(2, notification)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // Get command from message
        val command: String? = message.data["command"]

        Log.d("###", "FCM message received: $command")

        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        // A message without a "command" entry is dropped, and command values other than "1" and
        // "2" fall through the when with no effect.
        if (prefs.getBoolean("remotelock-status", false) && command != null) {
            when (command) {
                "1" -> {
                    // The notice is posted before the start attempt, so it appears even when
                    // starting the service throws.
                    showNotification(R.string.remote_lock_notification_content_started)
                    try {
                        ContextCompat.startForegroundService(
                            this@FCMService,
                            Intent(this@FCMService, LockService::class.java)
                        )
                    } catch (e: Exception) {
                        // Starting a foreground service from the background can throw; opening
                        // MainActivity gives the user a way to start locking by hand.
                        e.printStackTrace()
                        val intent = Intent(this@FCMService, MainActivity::class.java)
                        // NEW_TASK is needed because the activity is started from a service
                        // context rather than from an activity.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }
                }
                "2" -> {
                    // This container is local to the branch and only collects the subscription
                    // made below.
                    val disposable = CompositeDisposable()
                    // Locks every app in the database off the main thread
                    val appDao = AppDatabase.getInstance(this).appDao() as AppDaoImpl
                    val lockCallable = LockAllAppsCallable(appDao, 1)
                    g.b.y.b.b_2.a(lockCallable, "callable is null")
                    val completable = g.b.y.e.a.b_2(lockCallable)
                        .b(g.b.z.a.c)
                        .a(g.b.v.a.a.a())
                    disposable.add(d_2.a(completable) {
                        showNotification(R.string.remote_lock_notification_content_locked)
                    })
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // Builds the REST service used to send the new device token
        val platform = c0.b
        val converterFactories = ArrayList<l_2.a>()
        val callAdapterFactories = ArrayList<e_2.a>()
        // The base URL has to end with a slash: its last path segment is then empty and the check
        // below passes, while a URL ending in a named segment would throw.
        Objects.requireNonNull("https://service.example/api3/", "baseUrl == null")
        val urlBuilder = y.a()
        urlBuilder.a(null, "https://service.example/api3/")
        val baseUrl = urlBuilder.a()
        Objects.requireNonNull(baseUrl, "baseUrl == null")
        val pathSegments = baseUrl.f
        if ("" != pathSegments[pathSegments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
        }
        callAdapterFactories.add(Objects.requireNonNull<e_2.a>(n.m0.a.g_2(null, false), "factory == null"))
        val gson = j_2()
        converterFactories.add(Objects.requireNonNull<l_2.a>(n.n0.a.a(gson), "factory == null"))
        if (baseUrl == null) {
            throw IllegalStateException("Base URL required.")
        }
        val client = k.c0()
        val callbackExecutor: Executor = platform.a()
        // Caller-supplied adapter factories stay first, and the platform defaults are appended
        // after them, so the defaults are consulted last.
        val adapterFactories = ArrayList<e_2.a>(callAdapterFactories)
        val defaultCallAdapterFactory = m_2(callbackExecutor)
        adapterFactories.addAll(
            if (platform.a) Arrays.asList<e_2.a>(n.i_2.a, defaultCallAdapterFactory)
            else Collections.singletonList<e_2.a>(defaultCallAdapterFactory)
        )
        // The capacity is exact: the caller's converters, plus one built-in converter, plus one
        // more when platform.a is true; with one JSON converter and platform.a true that gives 3.
        val converters = ArrayList<l_2.a>(converterFactories.size + 1 + (if (platform.a) 1 else 0))
        // The built-in converter is placed ahead of the JSON converter, so it is consulted first.
        converters.add(c())
        converters.addAll(converterFactories)
        converters.addAll(
            if (platform.a) Collections.singletonList<l_2.a>(n.y.a)
            else Collections.emptyList<l_2.a>()
        )
        // Both lists are handed over as read-only views.
        val retrofit = h0(
            client,
            baseUrl,
            Collections.unmodifiableList(converters),
            Collections.unmodifiableList(adapterFactories),
            callbackExecutor,
            false
        )

        // Validates the service interface before creating its proxy
        val serviceClass = RestRepository.RestService::class.java
        if (!serviceClass.isInterface) {
            throw IllegalArgumentException("API declarations must be interfaces.")
        }
        // Breadth-first walk over the service interface and every interface it extends; any
        // generic one is rejected, and the message also names the service when the offender is an
        // inherited interface.
        val interfaces = ArrayDeque<Class<*>>(1)
        interfaces.add(serviceClass)
        while (!interfaces.isEmpty()) {
            val candidate = interfaces.removeFirst()
            if (candidate.typeParameters.isNotEmpty()) {
                val message = StringBuilder("Type parameters are unsupported on ")
                message.append(candidate.name)
                if (candidate != serviceClass) {
                    message.append(" which is an interface of ")
                    message.append(serviceClass.name)
                }
                throw IllegalArgumentException(message.toString())
            }
            Collections.addAll(interfaces, *candidate.interfaces)
        }
        // When this flag is set, each declared method is passed to retrofit.a at once, skipping
        // static methods and, while platform.a is true, default methods.
        if (retrofit.f) {
            val currentPlatform = c0.b
            for (method in serviceClass.declaredMethods) {
                if (!(currentPlatform.a && method.isDefault) && !Modifier.isStatic(method.modifiers)) {
                    retrofit.a(method)
                }
            }
        }
        // Every call on the returned object is dispatched to the handler built from retrofit and
        // the service class.
        val service = Proxy.newProxyInstance(
            serviceClass.classLoader,
            arrayOf<Class<*>>(serviceClass),
            g0(retrofit, serviceClass)
        ) as RestRepository.RestService

        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        val disposable = CompositeDisposable()
        // If no auth token is stored, an empty string is sent instead and the call is still made.
        disposable.add(
            d_2.a(
                service
                    .updateDeviceToken(prefs.getString("auth-token", null) ?: "", token)
                    .b(g.b.z.a.c)
                    .a(g.b.v.a.a.a())
            ) {
                // Only success is logged; nothing retries the update later.
                Log.d("###", "[FCM] Device token has been updated.")
            }
        )
    }
}
