/*
 * Keeps the root directory of the first partition of a USB mass-storage device in one shared
 * field, and copies files between that device and local storage. insertUDiskDevice or readUsbRoot
 * initialises a device and fills currentFolder. Both return early once the field is set, so
 * another device is only picked up after removeUDiskDevice clears it. The two copy methods stream
 * data in fixed-size buffers and report a whole-number percentage to a callback after each chunk.
 * They turn any exception into a false result.
 */
package com.dorlalor.ai.usb.disk

import android.util.Log

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.mjdev.libaums.UsbMassStorageDevice
import com.github.mjdev.libaums.fs.UsbFile
import com.github.mjdev.libaums.fs.UsbFileInputStream
import com.github.mjdev.libaums.fs.UsbFileOutputStream
import com.lib.base.core.BaseApplication

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object DiskReader {

    /**
     * Root directory of partition 0 of the device that was set up, or null when none is set. Only
     * insertUDiskDevice and readUsbRoot assign it, and only removeUDiskDevice clears it.
     */
    var currentFolder: UsbFile? = null

    /**
     * 获取所有的 Usb 设备
     */
    fun getUsbDeviceList(): Array<UsbMassStorageDevice>{
        val arg = BaseApplication.getInstance()
        // Lists the mass-storage devices visible to the application context; none of them is
        // initialised here.
        return UsbMassStorageDevice.getMassStorageDevices(arg)
    }

    fun insertUDiskDevice(device: UsbMassStorageDevice): Boolean {
        // Once a root is cached, the device argument is ignored and is not initialised again.
        if (currentFolder != null){
            return true
        }
        try {
            device.init()
            val partitions = device.partitions
            // A device that initialises but exposes no partition is reported to the user as an
            // unsupported format, and currentFolder stays null.
            if (partitions.isEmpty()) {
                ToastUtils.showShort("只支持FAT32格式的U盘")
                return false
            }
            currentFolder = partitions[0].fileSystem.rootDirectory
            return true
        } catch (e: Exception) {
            // Init or partition failures leave currentFolder null, so a later call tries again.
            Log.e("UsbUtil", "UsbUtil_seekToFold = $e")
            e.printStackTrace()
        }
        return false
    }

    fun removeUDiskDevice(){
        // Only drops the cached root and does not close the device, so the next insert or read
        // call runs init again.
        currentFolder = null
    }

    fun saveSDFileToUsb(
        targetFile: File,
        saveFolder: UsbFile?,
        callback: ((progress: Int) -> Unit)? = null
    ): Boolean{
        if (saveFolder == null){
            // 当前未插入 USB 设备
            return  false
        }
        try {
            // Delete the file if the file already exist
            val files = saveFolder.listFiles()
            var exist = false
            var exitFile: UsbFile? = null
            // Scans the whole listing without stopping; if several entries share the name, the
            // last match is the one deleted.
            for (usbFile in files) {
                if (usbFile.name == targetFile.name) {
                    exist = true
                    exitFile = usbFile
                }
            }
            if (exist) {
                exitFile!!.delete()
            }
            // Copy the target file to the USB device
            val myFile = saveFolder.createFile(targetFile.name)
            val inputStream = FileInputStream(targetFile)
            try {
                // available() on this FileInputStream is used as the total size for the
                // percentage.
                val fileSize = inputStream.available()
                val outputStream = UsbFileOutputStream(myFile)
                try {
                    val buffer = ByteArray(8192)
                    var len: Int
                    var copySize = 0
                    while (inputStream.read(buffer).also { len = it } != -1) {
                        outputStream.write(buffer, 0, len)
                        copySize += len
                        // Long arithmetic keeps copySize * 100 from overflowing Int for files
                        // above about 21 MB. For example, 8192 of 20000 bytes copied gives 819200
                        // / 20000 = 40.
                        callback?.invoke((copySize * 100L / fileSize).toInt())
                    }
                    // Flush before close so the last partial buffer reaches the USB file; the
                    // nested finally blocks close output first, then input, even when a write
                    // throws.
                    outputStream.flush()
                } finally {
                    outputStream.close()
                }
            } finally {
                inputStream.close()
            }
            return true
        }catch (e: Exception) {
            e.printStackTrace()
            LogUtils.d("复制文件到 USB 异常 e3 = $e")
        }
        return false
    }

    /**
     * 将USB文件保存到本地
     */
    fun saveUSbFileToLocal(targetFile: UsbFile, savePath: String?, callback: (progress: Long) -> Unit): Boolean{
        try {
            val usbFileInputStream = UsbFileInputStream(targetFile)
            try {
                val fileOutputStream = FileOutputStream(savePath)
                try {
                    // The percentage uses the USB file's recorded length. For example, after the
                    // first 1024-byte chunk of a 3000-byte file the callback gets 102400 / 3000 =
                    // 34.
                    val fileSize = targetFile.length
                    var copySize = 0L
                    val bytes = ByteArray(1024)
                    var temp: Int
                    while (usbFileInputStream.read(bytes).apply { temp = this } != -1) {
                        fileOutputStream.write(bytes, 0, temp)
                        copySize += temp
                        callback.invoke(copySize * 100 / fileSize)
                    }
                    fileOutputStream.flush()
                } finally {
                    fileOutputStream.close()
                }
            } finally {
                usbFileInputStream.close()
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Same caching as insertUDiskDevice, but returns the root itself. With no partitions, the
     * index lookup throws, which is caught, so this yields null without showing a toast.
     */
    fun readUsbRoot(device: UsbMassStorageDevice): UsbFile? {
        if (currentFolder != null) {
            return currentFolder!!
        } else {
            var root: UsbFile? = null
            try {
                device.init()
                val partitions = device.partitions
                root = partitions[0].fileSystem.rootDirectory
                currentFolder = root
            } catch (e: Exception) {
                Log.e("UsbUtil", "UsbUtil_e88 = $e")
                e.printStackTrace()
            }
            return root
        }
    }
}
