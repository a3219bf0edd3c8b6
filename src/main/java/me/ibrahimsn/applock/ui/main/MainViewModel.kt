/*
 * Runs the main screen's first-start work: a SaveApps event runs SaveAppsAction in the background,
 * and when that completes the device is registered with the REST backend unless an auth token is
 * already stored. The Firebase instance ID token is fetched at construction and kept in
 * deviceToken for the registration request. completed fires whether registration succeeds, fails
 * or is skipped, while errors from saving go to errorState and stop the chain.
 */
package me.ibrahimsn.applock.ui.main

import android.os.Build

import androidx.lifecycle.LiveData

import app.lock.core.base.BaseViewModel
import app.lock.core.manager.SaveAppsAction
import app.lock.core.repository.AppRepository
import app.lock.core.repository.Prefs
import app.lock.core.repository.RestRepository
import app.lock.core.ui.main.MainEvent
import app.lock.core.util.ActionAdapter
import app.lock.core.util.ConsumerAdapter

import b.e.b.b.j.b0
import b.e.b.b.j.e_2
import b.e.b.b.j.f_2
import b.e.b.c.b0.d_2

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult

import e.o.q

import java.util.Locale

class MainViewModel(
    private val appRepository: AppRepository,
    private val restRepository: RestRepository,
    val prefs: Prefs
) : BaseViewModel<MainEvent>() {

    /**
     * Exposed only through completed as read-only LiveData, so observers cannot emit on it.
     */
    private val completedState = q<Unit>()

    val completed: LiveData<Unit>
        get() = completedState

    /**
     * Holds "invalid" until the Firebase listener fires; a registration that runs earlier sends
     * that value.
     */
    private var deviceToken = "invalid"

    init {
        val instanceId: f_2<InstanceIdResult> = FirebaseInstanceId.getInstance().instanceId
        val listener = e_2<InstanceIdResult> { instanceIdResult ->
            deviceToken = instanceIdResult.token
        }
        // Listener runs on the main thread executor
        (instanceId as b0<InstanceIdResult>).a(b.e.b.b.j.h_2.a, listener)
    }

    private fun registerDevice() {
        // A stored token means the device is already registered, so completion is signalled
        // without a request.
        if (prefs.authToken.isNotEmpty()) {
            completedState.a(Unit)
            return
        }

        val language = Locale.getDefault().displayLanguage
        val locale = Locale.getDefault().country
        val request = restRepository.service
            .registerDevice(deviceToken, language, locale, Build.VERSION.RELEASE, Build.MODEL, "2.7.0")
            .b(g.b.z.a.c)
            .a(g.b.v.a.a.a())

        disposable.c(
            d_2.a(request, {
                // Saved under the same "auth-token" key that FCMService reads when it reports a
                // new device token.
                prefs.sharedPreferences.edit().putString("auth-token", it.token).apply()
                completedState.a(Unit)
            }, {
                // A failed request still signals completion without storing a token, so
                // registration runs again on the next SaveApps.
                completedState.a(Unit)
            })
        )
    }

    private fun saveApps() {
        val saveAction = SaveAppsAction(appRepository.appManager)
        g.b.y.b.b_2.a(saveAction, "run is null")
        val completable = g.b.y.e.a.a(saveAction)
            .b(g.b.z.a.c)
            .a(g.b.v.a.a.a())

        // Registers the device once the apps are saved, posts errors otherwise
        val onComplete = ActionAdapter(::registerDevice)
        val onError = ConsumerAdapter(errorState::a)
        g.b.y.b.b_2.a(onError, "onError is null")
        g.b.y.b.b_2.a(onComplete, "onComplete is null")
        val observer = g.b.y.d.c(onError, onComplete)
        completable.a(observer)
        // Registering the observer with the view model's disposable lets it be disposed along with
        // the view model's other subscriptions.
        disposable.c(observer)
    }

    override fun handleEvent(event: MainEvent) {
        when (event) {
            is MainEvent.SaveApps -> {
                saveApps()
            }
        }
    }
}
