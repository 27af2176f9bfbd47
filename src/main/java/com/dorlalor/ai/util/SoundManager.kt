/*
 * Plays the app's short cue sounds and multi-step starting commands through one shared SoundPool
 * subclass, whose sounds are loaded once into mSoundMap under keys 1 to 10 on the first
 * getSoundPool call. Start and gun sequences run as background tasks that raise a shared counter,
 * and while any of them runs, the short cues and pushCard return without acting. A coroutine loop
 * drains timestamps queued by pushCard and plays key 1 at most once per 500 ms of card time.
 * Callers get the instance from getSoundPool, start the card loop with playCardSound and stop it
 * with cancelSound.
 */
package com.dorlalor.ai.util

import android.media.AudioManager
import android.media.SoundPool
import android.util.SparseIntArray
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.dorlalor.ai.R
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The constructor is private, so the only instance is the companion's mSoundPool, and every play
 * call uses it with ids from mSoundMap.
 */
class SoundManager private constructor(
    maxStreams: Int, streamType: Int, srcQuality: Int
) : SoundPool(maxStreams, streamType, srcQuality) {



    //播放音频（刷到一个人再启动异步队列播放）
    private var isPlaySound = false
    /**
     * Handle of the loop launched by playCardSound; cancelSound cancels it and clears it.
     */
    private var mSoundJob: Job? = null
    /**
     * Card time of the last entry that was played; it starts at 0, so the first dequeued entry
     * always plays.
     */
    private var mFrontPlayTime = 0L
    /**
     * A concurrent queue, so pushCard can add from any thread while the IO coroutine polls.
     */
    private val mQueue = ConcurrentLinkedQueue<Long>()

    /**
     * Entries pushed while a start or gun task runs are dropped, not deferred.
     */
    fun pushCard() {
        if (isPlaying) return

        mQueue.add(System.currentTimeMillis())
    }

    fun playCardSound() {
        isPlaySound = true
        // Runs on Dispatchers.IO until isPlaySound is false or the job is cancelled, sleeping 500
        // ms whenever the queue is empty.
        mSoundJob = CoroutineScope(Dispatchers.IO).launch {
            while (isPlaySound) {
                if (!mQueue.isEmpty()) {
                    // If the queue empties between the check and the poll, the fallback to
                    // mFrontPlayTime makes the difference 0, so nothing plays.
                    val cardTime = mQueue.poll() ?: mFrontPlayTime
                    // Entries within 500 ms of the last played one are discarded without a delay;
                    // with the last play at 1000, entries 1300 and 1700 give 300 (dropped) and 700
                    // (played, front becomes 1700).
                    if (cardTime - mFrontPlayTime > 500) {
                        mSoundPool.play(
                            mSoundMap[1], 1F, 1F, 0, 0, 1F
                        )

                        mFrontPlayTime = cardTime
                        delay(500)
                    }
                } else {
                    delay(500)
                }
            }
        }
    }

    fun cancelSound() {
        // Clearing the flag ends the loop at its next check, and cancel interrupts a pending
        // delay.
        isPlaySound = false
        mSoundJob?.cancel()
        mSoundJob = null
    }

    /**
     * 播放 嘟声 单次
     */
    fun playDu() {
        // Short cues are skipped, not queued, while isPlaying is true, so they do not overlap a
        // start or gun sequence.
        if (isPlaying) return

        //参数说明 第一个参数soundID
        //1、 leftVolume为左侧音量值（范围= 0.0到1.0）
        //2、rightVolume为右侧的音量值（范围= 0.0到1.0）
        //3、priority 为流的优先级，值越大优先级高，影响当同时播放数量超出了最大支持数时SoundPool对该流的处理
        //4、loop 为音频重复播放次数，0为值播放一次，-1为无限循环，其他值为播放loop+1次
        //5、 rate为播放的速率，范围0.5-2.0(0.5为一半速率，1.0为正常速率，2.0为两倍速率)
        mSoundPool.play(
            mSoundMap[5], 1F, 1F, 0, 0, 1F
        )
    }

    /**
     * 播放 预备 一声长音
     */
    fun playReady() {
        if (isPlaying) return

        mSoundPool.play(
            mSoundMap[6], 1F, 1F, 0, 0, 1F
        )
    }

    /**
     * 播放 嘟 —— 嘟 —— 嘟 结束
     */
    fun playEnd() {
        if (isPlaying) return

        mSoundPool.play(
            mSoundMap[7], 1F, 1F, 0, 0, 1F
        )
    }

    /**
     * Set only by the start and gun tasks. Cleared on success or failure once no other start or
     * gun task is running, so the short-sound guards reopen.
     */
    var isPlaying = false

    /**
     * 单独开启一个线程用于播放,播放完成后关闭线程
     */
    private var activeTasks = 0

    /**
     * Synchronized on this instance, so concurrent tasks update the counter and isPlaying
     * together.
     */
    @Synchronized
    private fun taskStarted() {
        activeTasks++
        isPlaying = true
    }

    @Synchronized
    private fun taskFinished() {
        // isPlaying stays true until the last task ends; two gun tasks raise activeTasks to 2, the
        // first finish leaves 1 and true, the second leaves 0 and false.
        activeTasks--
        isPlaying = activeTasks > 0
    }

    /**
     * 各就各位(播放失败时重试) —— 砰(播放失败时重试)
     */
    fun start2() {
        // Both onSuccess and onFail call taskFinished, so each taskStarted in doInBackground is
        // matched whichever way the task ends.
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<String>() {
            override fun doInBackground(): String {
                taskStarted()
                // The 1600 ms sleep is the gap between the two commands. Each play call returns at
                // once. Each run starts its own retry count at 0, so overlapping runs share no
                // budget.
                executeSound2(0)
                Thread.sleep(1600)
                executeSound4(0)
                return ""
            }

            override fun onSuccess(result: String) {
                cancel()
                taskFinished()
            }

            override fun onFail(t: Throwable) {
                cancel()
                taskFinished()
            }
        })
    }

    /**
     * 各就各位 —— 预备(播放失败时重试) —— 砰(播放失败时重试)
     */
    fun start3() {
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<String>() {
            override fun doInBackground(): String {
                taskStarted()
                executeSound2(0)
                // With both sleeps, the three commands span about 2.8 s: 1600 ms after the first
                // and 1200 ms after the second.
                Thread.sleep(1600)
                executeSound3(0)
                Thread.sleep(1200)
                executeSound4(0)
                return ""
            }

            override fun onSuccess(result: String) {
                cancel()
                taskFinished()
            }

            override fun onFail(t: Throwable) {
                cancel()
                taskFinished()
            }
        })
    }

    /**
     * SoundPool.play returns 0 on failure, and each failure retries at once by recursion, allowing
     * up to 10 retries and 11 play calls; the else branch runs for a nonzero id and also after the
     * tenth retry fails.
     */
    private fun executeSound2(restartCount: Int) {
        //mSoundMap[2],ready
        val streamId = mSoundPool.play(mSoundMap[2], 1F, 1F, 0, 0, 1F)
        if (streamId == 0 && restartCount < 10) {
            LogUtil.writeOperation("播放 各就各位 失败，重新播放 restartCount = $restartCount，id = $streamId")
            executeSound2(restartCount + 1)
        } else {
            LogUtil.writeOperation("播放 各就各位 成功，重新播放 restartCount = $restartCount，id = $streamId")
        }
    }

    /**
     * Same retry rule as executeSound2, for key 3.
     */
    private fun executeSound3(restartCount: Int) {
        //mSoundMap[3],go
        val streamId = mSoundPool.play(mSoundMap[3], 1F, 1F, 0, 0, 1F)
        if (streamId == 0 && restartCount < 10) {
            LogUtil.writeOperation("播放 预备 失败，重新播放 restartCount = $restartCount，id = $streamId")
            executeSound3(restartCount + 1)
        } else {
            LogUtil.writeOperation("播放 预备 成功，重新播放 restartCount = $restartCount，id = $streamId")
        }
    }

    private fun executeSound4(restartCount: Int) {
        //mSoundMap[4],peng;
        val streamId = mSoundPool.play(mSoundMap[4], 1F, 1F, 0, 0, 1F)
        if (streamId == 0 && restartCount < 10) {
            LogUtil.writeOperation("播放 砰 失败，重新播放 restartCount = $restartCount，id = $streamId")
            executeSound4(restartCount + 1)
        } else {
            LogUtil.writeOperation("播放 砰 成功，重新播放 restartCount = $restartCount，id = $streamId")
        }
    }

    /** 发令枪 给就各位*/
    fun playGunEachSound() {
        LogUtil.writeOperation("播放发令枪“给就各位”")
        // Keys 8, 9 and 10 each start their own background task, so overlapping calls each count
        // in activeTasks.
        executeSound(mSoundMap[8])
    }

    /** 发令枪 预备*/
    fun playGunReadSound() {
        executeSound(mSoundMap[9])
    }

    /** 发令枪 跑*/
    fun playGunRunningSound() {
        executeSound(mSoundMap[10])
    }

    private fun executeSound(soundId: Int) {
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<String>() {
            override fun doInBackground(): String {
                taskStarted()
                playSound(soundId, 0)
                return ""
            }

            override fun onSuccess(result: String) {
                cancel()
                taskFinished()
            }

            override fun onFail(t: Throwable) {
                cancel()
                taskFinished()
            }
        })
    }

    /**
     * Same retry rule as the numbered helpers, for any loaded sound id.
     */
    private fun playSound(soundId: Int, restartCount: Int) {
        val streamId = mSoundPool.play(soundId, 1F, 1F, 0, 0, 1F)
        if (streamId == 0 && restartCount < 10) {
            LogUtil.writeOperation("播放音频失败，重新播放 restartCount = $restartCount，id = $streamId")
            playSound(soundId, restartCount + 1)
        } else {
            LogUtil.writeOperation("播放音频成功，重新播放 restartCount = $restartCount，id = $streamId")
        }
    }

    companion object {
        /**
         * With maxStreams 1, a new play can stop a stream that is still sounding, so overlapping
         * cues cut each other off.
         */
        private var mSoundPool = SoundManager(1, AudioManager.STREAM_MUSIC, 0)
        /**
         * Maps fixed keys 1 to 10 to SoundPool sound ids; SparseIntArray.get returns 0 for a key
         * that was never put.
         */
        private val mSoundMap = SparseIntArray()

        fun getSoundPool(): SoundManager {
            // Loads only while the map is empty, so later calls return the same pool without
            // reloading; load is asynchronous, so a play soon after the first call can return 0.
            if (mSoundMap.size() == 0) {
                mSoundMap.put(1, mSoundPool.load(Utils.getApp(), R.raw.di, 1))
                mSoundMap.put(2, mSoundPool.load(Utils.getApp(), R.raw.ready, 1))
                mSoundMap.put(3, mSoundPool.load(Utils.getApp(), R.raw.go, 1))
                mSoundMap.put(4, mSoundPool.load(Utils.getApp(), R.raw.peng, 1))
                mSoundMap.put(5, mSoundPool.load(Utils.getApp(), R.raw.du, 1))
                mSoundMap.put(6, mSoundPool.load(Utils.getApp(), R.raw.down4, 1))
                mSoundMap.put(7, mSoundPool.load(Utils.getApp(), R.raw.down10, 1))

                mSoundMap.put(8, mSoundPool.load(Utils.getApp(), R.raw.test_audio_each, 1))
                mSoundMap.put(9, mSoundPool.load(Utils.getApp(), R.raw.test_audio_ready, 1))
                mSoundMap.put(10, mSoundPool.load(Utils.getApp(), R.raw.test_audio_running, 1))
            }
            return mSoundPool
        }
    }
}
