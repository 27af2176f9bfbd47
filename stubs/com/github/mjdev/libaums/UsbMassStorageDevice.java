// Stand-in for libaums (served, but its native library cannot load here): the attached USB devices
// with a mass-storage interface (none on a host JVM). Instead of reading FAT32 itself, init() takes
// the volume the system mounted for a removable disk, and its files are handled with java.io.File.
package com.github.mjdev.libaums;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import com.github.mjdev.libaums.partition.Partition;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UsbMassStorageDevice {
    private final Context context;
    private final UsbDevice device;
    private final List<Partition> partitions = new ArrayList<>();

    private UsbMassStorageDevice(Context context, UsbDevice device) {
        this.context = context;
        this.device = device;
    }

    public static UsbMassStorageDevice[] getMassStorageDevices(Context context) {
        List<UsbMassStorageDevice> result = new ArrayList<>();
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (manager != null) {
            for (UsbDevice device : manager.getDeviceList().values()) {
                for (int i = 0; i < device.getInterfaceCount(); i++) {
                    if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_MASS_STORAGE) {
                        result.add(new UsbMassStorageDevice(context, device));
                        break;
                    }
                }
            }
        }
        return result.toArray(new UsbMassStorageDevice[0]);
    }

    public void init() throws IOException {
        partitions.clear();
        StorageManager storage = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        for (StorageVolume volume : storage.getStorageVolumes()) {
            File dir = volume.getDirectory();
            if (volume.isRemovable() && dir != null && Environment.MEDIA_MOUNTED.equals(volume.getState())) {
                partitions.add(new Partition(dir));
                return;
            }
        }
        throw new IOException("no mounted volume for USB device " + device.getDeviceName());
    }

    public List<Partition> getPartitions() {
        return partitions;
    }
}
