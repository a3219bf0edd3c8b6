/*
 * Declares the Koin dependency graph. A single entry is created on first request and then shared.
 * A viewModel entry builds one view model per owner, and get() fills each constructor argument
 * from this graph.
 */
package di

import com.pixplicity.easyprefs.library.Prefs
import me.ibrahimsn.applock.ui.apps.AppsViewModel
import me.ibrahimsn.applock.ui.splash.SplashViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import preferences.PasscodePreferences
import repository.AppRepository
import repository.UsageRepository

/** What the app keeps on the device: preferences, the app database, usage events. */
val local = module {
    single { PasscodePreferences(Prefs.getPreferences()) }
    single { AppRepository(androidContext()) }
    single { UsageRepository() }
    viewModel { SplashViewModel(get()) }
    viewModel { AppsViewModel(get()) }
}

/** The app talks to no server. */
val network = module { }
