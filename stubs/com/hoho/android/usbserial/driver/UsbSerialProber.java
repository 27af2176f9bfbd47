// Stand-in for usb-serial-for-android (not served by any registry): finds the attached USB devices
// that have a bulk IN/OUT interface pair and wraps each in a UsbSerialDriver (none on a host JVM).
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.List;

public class UsbSerialProber {
    public static UsbSerialProber getDefaultProber() {
        return new UsbSerialProber();
    }

    public List<UsbSerialDriver> findAllDrivers(UsbManager usbManager) {
        List<UsbSerialDriver> drivers = new ArrayList<>();
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            UsbSerialDriver driver = probeDevice(device);
            if (driver != null) drivers.add(driver);
        }
        return drivers;
    }

    public UsbSerialDriver probeDevice(UsbDevice device) {
        UsbSerialDriver driver = new UsbSerialDriver(device);
        return driver.getPorts().isEmpty() ? null : driver;
    }
}
