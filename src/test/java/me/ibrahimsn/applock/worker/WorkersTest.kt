/*
 * Runs the network and bluetooth workers synchronously through doWork with hand-built
 * WorkerParameters. Saved Wi-Fi networks and bonded bluetooth devices are set up through
 * Robolectric's system services and shadows. The string arrays in each worker's output data are
 * then compared order-independently.
 */
package me.ibrahimsn.applock.worker

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker.Result
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.gson.JsonParser
import java.util.UUID
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice

@RunWith(RobolectricTestRunner::class)
class WorkersTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * The parameters are assembled by hand so the workers can be constructed without WorkManager:
     * empty input, run attempt 0, and one single-thread executor behind both executors. The
     * progress and foreground updaters return futures that are never completed.
     */
    private fun params(): WorkerParameters {
        val executor = Executors.newSingleThreadExecutor()
        return WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create() },
            ForegroundUpdater { _, _, _ -> SettableFuture.create() })
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun networkWorkerReportsEachSavedNetwork() {
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The SSIDs keep their surrounding quotes, and the worker must report them exactly as
        // stored.
        for (ssid in listOf("\"Home\"", "\"Office\"")) {
            wifiManager.addNetwork(WifiConfiguration().apply { SSID = ssid })
        }

        val result = NetworkWorker(context, params()).doWork()

        assertTrue(result is Result.Success)
        assertEquals(listOf("\"Home\"", "\"Office\""),
            result.outputData.getStringArray("networks")!!.toList().sorted())
    }

    @Test
    fun bluetoothWorkerReportsEachBondedDeviceAsJson() {
        // BLUETOOTH_CONNECT is granted so the bonded-device lookup is permitted.
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val devices = listOf("Watch" to "00:11:22:33:44:55", "Car" to "66:77:88:99:AA:BB").map { (name, address) ->
            ShadowBluetoothDevice.newInstance(address).also {
                shadowOf(it).setName(name)
                shadowOf(it).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC)
            }
        }
        // Exactly these two classic devices are registered as bonded on the default adapter.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(devices.toSet())

        val result = BluetoothWorker(context, params()).doWork()

        assertTrue(result is Result.Success)
        // Each array element is parsed as a JSON object. Name and address pairs are compared as a
        // set because report order is not fixed.
        val reported = result.outputData.getStringArray("devices")!!.map { JsonParser.parseString(it).asJsonObject }
        assertEquals(setOf("Watch" to "00:11:22:33:44:55", "Car" to "66:77:88:99:AA:BB"),
            reported.map { it["name"].asString to it["address"].asString }.toSet())
        // Every device must report its numeric type as DEVICE_TYPE_CLASSIC.
        assertTrue(reported.all { it["type"].asInt == BluetoothDevice.DEVICE_TYPE_CLASSIC })
    }
}
