/*
 * Plays short sound effects from one lazily created SoundPool that holds a single stream on the
 * music stream and loads ten raw sounds, storing their sample IDs in a SparseIntArray under keys 1
 * to 10. Both the instance and the map are static and set only by getSoundPool, so it must run
 * before any play method. The single-sound methods play at once unless a background task is
 * running. The start and gun methods run on the IO thread, counting themselves through taskStarted
 * and taskFinished, which drive isPlaying. Each play that returns stream ID 0 is retried up to ten
 * more times.
 */
package com.dorlalor.ai.util;

import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.blankj.utilcode.util.ThreadUtils;
import com.dorlalor.ai.R;
import com.dorlalor.ai.base.MyApplication;

public final class SoundManager2 extends SoundPool {

    private static SoundManager2 soundPool = null;
    private static SparseIntArray map;
    private SoundManager2(int maxStreams, int streamType, int srcQuality) {
        super(maxStreams, streamType, srcQuality);
    }

    public static SoundManager2 getSoundPool() {
        if (soundPool == null) {
            // With maxStreams set to 1, starting a new sound stops whatever is playing, so the
            // sounds in a sequence never overlap. A srcQuality of 0 is the default.
            soundPool = new SoundManager2(1, AudioManager.STREAM_MUSIC, 0);
            map = new SparseIntArray();
            // Each key maps to the sample ID that load returns. The sample loads asynchronously,
            // so a play made before loading ends can return 0, which the retry paths handle.
            map.put(1, soundPool.load(MyApplication.getInstance(), R.raw.di, 1));
            map.put(2, soundPool.load(MyApplication.getInstance(), R.raw.ready, 1));
            map.put(3, soundPool.load(MyApplication.getInstance(), R.raw.go, 1));
            map.put(4, soundPool.load(MyApplication.getInstance(), R.raw.peng, 1));
            map.put(5, soundPool.load(MyApplication.getInstance(), R.raw.du, 1));
            map.put(6, soundPool.load(MyApplication.getInstance(), R.raw.down4, 1));
            map.put(7, soundPool.load(MyApplication.getInstance(), R.raw.down10, 1));
            map.put(8, soundPool.load(MyApplication.getInstance(), R.raw.test_audio_each, 1));//给就各位
            map.put(9, soundPool.load(MyApplication.getInstance(), R.raw.test_audio_ready, 1));//预备
            map.put(10, soundPool.load(MyApplication.getInstance(), R.raw.test_audio_running, 1));//跑
        }
        return soundPool;
    }

    public void pushCard() {
        // Skips the sound while a background sequence or gun sound is playing, so it cannot cut
        // into that single stream.
        if(isPlaying){
            return;
        }
        // The arguments are full left and right volume, priority 0, no loop and normal rate.
        soundPool.play(map.get(1), 1, 1, 0, 0, 1f);
    }

    public void playDu() {
        if(isPlaying){
            return;
        }
        soundPool.play(map.get(5), 1, 1, 0, 0, 1f);
    }

    public void playReady() {
        if(isPlaying){
            return;
        }
        soundPool.play(map.get(6), 1, 1, 0, 0, 1f);
    }

    public void playEnd() {
        if(isPlaying){
            return;
        }
        soundPool.play(map.get(7), 1, 1, 0, 0, 1f);
    }

    /**
     * Set on the IO thread when a task starts and cleared in onSuccess/onFail once no other task
     * is still running. The early-return checks in the play methods read it.
     */
    boolean isPlaying = false;
    /**
     * Counts background tasks that have started but not yet reached onSuccess or onFail.
     */
    private int activeTasks = 0;

    private synchronized void taskStarted() {
        activeTasks++;
        isPlaying = true;
    }

    private synchronized void taskFinished() {
        activeTasks--;
        // With two overlapping tasks, the count goes 2 to 1 and isPlaying stays true, then goes 1
        // to 0 and it turns false.
        isPlaying = activeTasks > 0;
    }

    public void start2(){
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Exception {
                // Called inside doInBackground, so isPlaying turns true only once the IO thread
                // runs the task, not when start2 returns.
                taskStarted();
                // Each run starts its own retry count at 0, so overlapping runs share no budget.
                executeSound2(0);
                // Leaves 1600 ms between the two sounds, since the single stream would otherwise
                // cut off the first one.
                Thread.sleep(1600);
                executeSound4(0);
                return "";
            }

            @Override
            public void onSuccess(String result) {
                // Each finish path calls taskFinished exactly once, which balances the increment
                // from taskStarted.
                cancel();
                taskFinished();
            }

            @Override public void onFail(Throwable t) {
                cancel();
                taskFinished();
            }
        });
    }

    public void start3(){
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Exception {
                taskStarted();
                executeSound2(0);
                Thread.sleep(1600);
                executeSound3(0);
                // A shorter 1200 ms gap comes before the last sound of the three-step sequence.
                Thread.sleep(1200);
                executeSound4(0);
                return "";
            }

            @Override
            public void onSuccess(String result) {
                cancel();
                taskFinished();
            }

            @Override public void onFail(Throwable t) {
                cancel();
                taskFinished();
            }
        });
    }

    //各就各位
    private void executeSound2(int restartCount){
        int id = soundPool.play(map.get(2), 1, 1, 0, 0, 1f);
        // Each retry recurses with the count one higher, so there are at most 11 play calls, for
        // counts 0 through 10. The recursion stops at the first nonzero ID or once the count
        // reaches 10.
        if(id == 0 && restartCount < 10){
            LogUtil.writeOperation("播放 各就各位 失败，重新播放 restartCount = " + restartCount + "，id = " + id);
            executeSound2(restartCount + 1);
        }else {
            LogUtil.writeOperation("播放 各就各位 成功，重新播放 restartCount = " + restartCount + "，id = " + id);
        }
    }

    //预备
    private void executeSound3(int restartCount){
        int id = soundPool.play(map.get(3), 1, 1, 0, 0, 1f);
        if(id == 0 && restartCount < 10){
            LogUtil.writeOperation("播放 预备 失败，重新播放 restartCount = " + restartCount + "，id = " + id);
            executeSound3(restartCount + 1);
        }else {
            LogUtil.writeOperation("播放 预备 成功，重新播放 restartCount = " + restartCount + "，id = " + id);
        }
    }

    //砰
    private void executeSound4(int restartCount){
        int id = soundPool.play(map.get(4), 1, 1, 0, 0, 1f);
        if(id == 0 && restartCount < 10){
            LogUtil.writeOperation("播放 砰 失败，重新播放 restartCount = " + restartCount + "，id = " + id);
            executeSound4(restartCount + 1);
        }else {
            LogUtil.writeOperation("播放 砰 成功，重新播放 restartCount = " + restartCount + "，id = " + id);
        }
    }

    private int restart8Count = 0;
    /**
     * Plays the sound stored under key 8 on the IO thread through executeSound.
     */
    public void playGunEachSound(){
        LogUtil.writeOperation("播放发令枪“给就各位”");
        executeSound(map.get(8));
    }

    private int restart9Count = 0;
    public void playGunReadSound(){
        executeSound(map.get(9));
    }

    private int restart10Count = 0;
    public void playGunRunningSound(){
        executeSound(map.get(10));
    }

    /**
     * Wraps a single sample ID in a counted IO task, so the single-sound methods stay silent while
     * it plays.
     */
    private void executeSound(int soundId){
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Exception {
                taskStarted();
                playSound(soundId, 0);
                return "";
            }

            @Override
            public void onSuccess(String result) {
                cancel();
                taskFinished();
            }

            @Override public void onFail(Throwable t) {
                cancel();
                taskFinished();
            }
        });
    }

    private void playSound(int soundId, int restartCount){
        // Uses the same retry rule as executeSound2, but the sample ID is passed in rather than
        // looked up by a fixed key.
        int id = soundPool.play(soundId, 1, 1, 0, 0, 1f);
        if(id == 0 && restartCount < 10){
            LogUtil.writeOperation("播放音频失败，重新播放 restartCount = " + restartCount + "，id = " + id);
            playSound(soundId, restartCount + 1);
        }else {
            LogUtil.writeOperation("播放音频成功，重新播放 restartCount = " + restartCount + "，id = " + id);
        }
    }
}
