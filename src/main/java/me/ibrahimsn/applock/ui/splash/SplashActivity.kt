/*
 * Splash screen built on PHSplashActivity; once the base setup runs, it tells its Koin-injected
 * view model to start saving apps.
 */
package me.ibrahimsn.applock.ui.splash

import android.os.Bundle
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : PHSplashActivity() {

   private val viewModel by viewModel<SplashViewModel>()

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      viewModel.handleEvent(SplashEvent.StartEvent)
   }
}
