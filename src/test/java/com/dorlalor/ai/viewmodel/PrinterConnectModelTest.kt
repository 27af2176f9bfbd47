/*
 * Runs the printer connection screen under Robolectric with a shadowed Bluetooth adapter. Three
 * remote devices are faked, two with an imaging class and one with a loudspeaker class, and each
 * is announced by an ACTION_FOUND broadcast once the screen has started discovery. The model's
 * filtered list must keep only the two imaging devices, in the order they arrived, and the
 * RecyclerView must lay out one row for each. Tapping one through the item callback and then
 * marking it bonded must set the connected status text, move that device into the record list and
 * drop it from the nearby list. BlePrinterUtil keeps its connection across tests, so it is
 * disconnected at the start and at the end.
 */
package com.dorlalor.ai.viewmodel

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.base.BlePrinterUtil
import com.dorlalor.ai.R
import com.dorlalor.ai.idleUntil
import com.dorlalor.ai.interfaces.ICallback
import com.dorlalor.ai.ui.PrinterConnectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Job 41: pairing the BLE printer in the printer screen (/app/printer), the host's Bluetooth finding one printer. */
@RunWith(RobolectricTestRunner::class)
class PrinterConnectModelTest {
    @Test
    fun printerScannedConnectedAndInHistory() {
        val app = RuntimeEnvironment.getApplication()
        BlePrinterUtil.disconnect() // no printer connected yet
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // the adapter BlePrinterUtil took when the app first used it (one per process on the device)
        val adapter = BlePrinterUtil::class.java.getDeclaredField("mBluetoothAdapter").apply { isAccessible = true }.get(BlePrinterUtil) as BluetoothAdapter
        // Both the adapter BlePrinterUtil holds and the default adapter are enabled and emptied of
        // bonded devices, since the screen may read either and a bonded printer left over would
        // skip the scan.
        listOf(adapter, BluetoothAdapter.getDefaultAdapter()).forEach { shadowOf(it).setEnabled(true); shadowOf(it).setBondedDevices(emptySet()) }
        val printer = adapter.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(printer).setName("ZP-100")
        // The printer and the other printer get the same imaging class; the speaker gets a
        // loudspeaker class and no name, so a filter on the class leaves exactly two of the three.
        shadowOf(printer).setBluetoothClass(BluetoothClass(BluetoothClass.Device.Major.IMAGING or 0x80))
        val speaker = adapter.getRemoteDevice("00:11:22:33:44:66").also { shadowOf(it).setBluetoothClass(BluetoothClass(BluetoothClass.Device.AUDIO_VIDEO_LOUDSPEAKER)) }
        val other = adapter.getRemoteDevice("00:11:22:33:44:77")
        shadowOf(other).setName("ZP-200")
        shadowOf(other).setBluetoothClass(BluetoothClass(BluetoothClass.Device.Major.IMAGING or 0x80))

        val screen = Robolectric.buildActivity(PrinterConnectActivity::class.java, Intent().putExtra("bundle", Bundle())).setup()
        val vm = ViewModelProvider(screen.get())[PrinterConnectModel::class.java]
        // Building and setting up the activity is enough to start discovery; nothing in the test
        // starts it.
        assertEquals(true, adapter.isDiscovering)
        // The speaker is sent first, then the printer, then the other printer, so the filtered
        // order below also shows that arrival order is kept.
        for (found in listOf(speaker, printer, other)) app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found))
        // Waits for the broadcasts to be handled rather than asserting at once.
        idleUntil { vm.mFilteredDevices.size == 2 }
        assertEquals(listOf(printer, other), vm.mFilteredDevices.toList()) // only printers are offered
        val nearby = screen.get().findViewById<RecyclerView>(R.id.recycler_view) // 附近的设备
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) // a frame lays it out
        assertEquals(2, nearby.childCount)

        @Suppress("UNCHECKED_CAST")
        (vm.itemBinding.extraBinding(5) as ICallback<BluetoothDevice>).callback(printer) // tap the printer
        shadowOf(adapter).setBondedDevices(setOf(printer)) // connecting pairs it
        // Polls until the status text names the connected device, built from the name set on the
        // printer.
        idleUntil { vm.bleConnectedStatue.get() == "已连接(ZP-100)" }
        assertEquals("已连接(ZP-100)", vm.bleConnectedStatue.get())
        // The connected device is the only entry in the record list and is gone from the filtered
        // list, so the two lists never hold the same device here.
        assertEquals(listOf(printer), vm.recordItems.toList())
        assertEquals(listOf(other), vm.mFilteredDevices.toList())
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(1, nearby.childCount) // shows the other printer, no longer the connected one
        assertTrue(nearby.getChildAt(0).findViewById<TextView>(R.id.app_tv_name).text.contains("ZP-200"))
        screen.pause().stop().destroy()
        BlePrinterUtil.disconnect()
    }
}
