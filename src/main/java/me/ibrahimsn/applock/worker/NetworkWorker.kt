/*
 * Returns the SSIDs of the configured Wi-Fi networks as output data under "networks". If
 * configuredNetworks is null, the array is empty and the result still succeeds.
 */
package me.ibrahimsn.applock.worker

import android.content.Context
import android.net.wifi.WifiManager
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters

class NetworkWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    private val wifiManager: WifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    override fun doWork(): Result {
        val list = mutableListOf<String>()

        if (wifiManager.configuredNetworks != null) {
            wifiManager.configuredNetworks.forEach {
                // Each SSID is added exactly as the platform returns it, without any trimming or
                // unquoting.
                list.add(it.SSID)
            }
        }

        val data = Data.Builder()
                .putStringArray("networks", list.toTypedArray())
                .build()

        return Result.success(data)
    }

}
