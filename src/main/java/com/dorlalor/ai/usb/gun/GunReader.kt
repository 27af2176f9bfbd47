/*
 * Polls a USB serial starting-gun device on a background thread and republishes each frame as a
 * StartGunEvent posted with the BUS_LORA_GUN tag. startGunReader posts CONFIG and arms a 60-second
 * check that posts ERROR if no frame has arrived. It then calls start(), where each subscription
 * does one 50 ms read, emits the buffer if bytes came in, and completes; repeatUntil resubscribes
 * while isRun is true. Frames are sorted on the main thread by their fourth byte. Read errors
 * restart the loop up to three times before REMOVE is posted.
 */
package com.dorlalor.ai.usb.gun

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.dorlalor.ai.usb.gun.StartGunEvent.Companion.BUS_LORA_GUN
import com.dorlalor.ai.util.LogUtil
import com.lib.base.util.HexUtil
import com.lib.base.util.usb.UsbSerialPortImpl

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import org.simple.eventbus.EventBus

class GunReader(
    var device: UsbSerialPortImpl,
    var mId: String?
) {

    /**
     * Loop flag that repeatUntil reads after every single read; only stop() sets it false.
     */
    private var isRun: Boolean = false
    /**
     * Restarts made after read errors; only stop() puts it back to zero.
     */
    private var count: Int = 0
    private var myDisposable: Disposable? = null

    /**
     * Set by the first received frame and read once by the 60-second timer.
     */
    private var isConnected = false

    fun startGunReader() {
        LogUtils.i("USB发令枪，usb start time 开始配置指令")
        EventBus.getDefault().post(
            StartGunEvent(StartGunEvent.StartGunEventType.CONFIG),
            BUS_LORA_GUN
        )
        // Runs on the UI thread one minute later; any frame received before then suppresses the
        // ERROR post.
        ThreadUtils.runOnUiThreadDelayed({
            if (!isConnected){
                LogUtils.i("USB发令枪，usb config fail 配置失败")
                EventBus.getDefault().post(
                    StartGunEvent(StartGunEvent.StartGunEventType.ERROR),
                    BUS_LORA_GUN
                )
            }
        }, 60 * 1000L)
        start()
    }

    private fun start() {
        isRun = true
        LogUtil.writeOperation("开始读取USB发令枪信息")
        // Each resubscription runs this block again and allocates a fresh 256-byte buffer, so an
        // emitted array is never overwritten by the next read.
        Observable.create<ByteArray> { emitter ->
            val res = ByteArray(256)
            // 读取数据，超时时间 50ms
            if (device.read(res, 50) > 0) {
                LogUtils.i("USB发令枪，收到原始数据res:[" + HexUtil.byteToHex(res) + "]，id:[" + mId + "]")
                emitter.onNext(res)
            }
            // Completing after every read, with or without data, is what lets repeatUntil check
            // isRun and poll again.
            emitter.onComplete()
        }
            .repeatUntil { !isRun }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ByteArray> {
                override fun onSubscribe(d: Disposable) {
                    // Kept so that stopDisposable and reset can cancel the polling loop.
                    myDisposable = d
                }

                override fun onNext(res: ByteArray) {
                    isConnected = true
                    LogUtils.i("USB发令枪，usb start time receive::[" + HexUtil.byteToHex(res) + "]，id:[" + mId + "]")
                    // Byte index 3 holds the command code: 0x62 posts START, 0x63 ONLINE, 0x64
                    // READY and 0x65 WORKED; any other value is ignored.
                    if (res[3] == 0X62.toByte()) {
                        // 起跑开始指令
                        LogUtil.writeOperation("USB发令枪，usb start time 跑步开始指令，id:[" + mId + "]")
                        EventBus.getDefault().post(
                            StartGunEvent(StartGunEvent.StartGunEventType.START),
                            BUS_LORA_GUN
                        )
                    } else if (res[3] == 0x63.toByte()) {
                        LogUtils.i("USB发令枪，usb start time 在线心跳指令，id:[" + mId + "]")
                        EventBus.getDefault().post(
                            StartGunEvent(StartGunEvent.StartGunEventType.ONLINE),
                            BUS_LORA_GUN
                        )
                    } else if (res[3] == 0x64.toByte()) {
                        // 各就各位指令
                        LogUtil.writeOperation("USB发令枪，usb start time 各就各位，id:[" + mId + "]")
                        EventBus.getDefault().post(
                            StartGunEvent(StartGunEvent.StartGunEventType.READY),
                            BUS_LORA_GUN
                        )
                    } else if (res[3] == 0x65.toByte()) {
                        // 正式工作指令
                        LogUtils.i("USB发令枪，usb start time 正式工作指令，id:[" + mId + "]")
                        EventBus.getDefault().post(
                            StartGunEvent(StartGunEvent.StartGunEventType.WORKED),
                            BUS_LORA_GUN
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    LogUtils.i("USB发令枪，rf===异常:" + e.message)
                    // Errors that arrive after stop() are dropped without a restart or event.
                    if (isRun) {
                        stopDisposable()
                        // Errors with count at 0, 1 and 2 each trigger a restart, so the fourth
                        // error posts REMOVE instead.
                        if (count < 3) {
                            count++
                            start()
                        } else {
                            LogUtils.i("USB发令枪，usb start time 读取失败，已移除")
                            EventBus.getDefault().post(
                                StartGunEvent(StartGunEvent.StartGunEventType.REMOVE),
                                BUS_LORA_GUN
                            )
                            stop()
                        }
                    }
                }

                override fun onComplete() {
                    // Reached only after repeatUntil sees isRun false, so the subscription is
                    // released once polling has ended.
                    stopDisposable()
                }
            })
    }

    fun stopDisposable() {
        // Disposes only a subscription that is still live, then clears the field in every case.
        var otherDisposable = myDisposable
        if (otherDisposable != null) {
            if (otherDisposable.isDisposed) {
                otherDisposable = null
            }
            otherDisposable?.dispose()
        }
        myDisposable = null
    }

    fun stop() {
        // Clearing count gives a later start() three fresh retries; the current loop ends after
        // its in-flight read completes, when repeatUntil sees isRun false.
        count = 0
        isRun = false
    }

    fun reset() {
        LogUtil.writeOperation("已停止发令枪读取数据")
        stopDisposable()
        stop()
        // Cancels polling first, then closes the serial port only if it is still open, so repeated
        // reset calls do not close it twice.
        if (device.mSerialPort.isOpen) {
            device.mSerialPort.close()
        }
    }
}
