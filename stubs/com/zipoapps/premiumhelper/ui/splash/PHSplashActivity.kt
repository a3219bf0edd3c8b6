// Stand-in for the premium/ads SDK's splash screen (com.zipoapps, not served by any registry): it
// shows no ad and, after a short splash, routes as the SDK does for this app: the first run goes to
// the configured intro class, later runs to the main class.
package com.zipoapps.premiumhelper.ui.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.zipoapps.premiumhelper.PremiumHelper

open class PHSplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Handler(Looper.getMainLooper()).postDelayed({ openNextScreen() }, SPLASH_MILLIS)
    }

    private fun openNextScreen() {
        val configuration = PremiumHelper.getInstance().configuration
        val data = getSharedPreferences("premium_helper_data", MODE_PRIVATE)
        val firstRun = !data.getBoolean("intro_complete", false)
        data.edit().putBoolean("intro_complete", true).apply()
        val next = configuration.introActivityClass.takeIf { firstRun } ?: configuration.mainActivityClass
        startActivity(Intent(this, next))
        finish()
    }

    companion object {
        const val SPLASH_MILLIS = 1000L
    }
}
