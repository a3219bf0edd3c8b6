/*
 * Reports the bonded Bluetooth devices as output data. Each device becomes a JSON object string
 * holding its name, address and type, and the strings go into a string array under "devices". With
 * no adapter, or a null bonded set, the array is empty.
 */
package me.ibrahimsn.applock.worker

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.JsonObject

class BluetoothWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    private val adapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()

    /**
     * The type is the numeric device type. If the name is null, Gson writes it as a JSON null
     * rather than omitting the property.
     */
    private fun deviceToJson(device: BluetoothDevice): String {
        return JsonObject().apply {
            addProperty("name", device.name)
            addProperty("address", device.address)
            addProperty("type", device.type)
        }.toString()
    }

    override fun doWork(): Result {

        val list = mutableListOf<String>()

        if (adapter != null && adapter.bondedDevices != null) {
            adapter.bondedDevices.forEach {
                list.add(deviceToJson(it))
            }
        }

        val data = Data.Builder()
                .putStringArray("devices", list.toTypedArray())
                .build()

        return Result.success(data)
    }

}
