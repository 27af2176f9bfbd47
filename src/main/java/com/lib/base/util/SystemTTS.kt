package com.lib.base.util

import android.app.Application
import android.speech.tts.TextToSpeech
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.Locale

/**
 * 初始化失败 重复10次
 * 特殊情况 -1 当前内容重播
 * */
object SystemTTS {
    private var mTextToSpeech: TextToSpeech? = null
    /**是否初始化成功*/
    private var isInitSuccess = false
    private lateinit var mApp: Application
    /**支持语音播报*/
    private var isSupport = true
    /**缓存最后次播放的内容*/
    private var mTempText = ""
    /**
     * Counts every initTTS call and is never reset. After 10 calls in total, a failed init posts
     * the event instead of retrying.
     */
    private var initCount = 0
    private const val DEFAULT_TTS_ENGINE = "com.iflytek.speechcloud"
    /**当前使用的引擎*/
    private var mEngine = DEFAULT_TTS_ENGINE
    /**是否正在初始化*/
    private var isInitializing = false

    /**注册方法 使用默认引擎*/
    fun initTTS(application: Application) {
        initTTS(application, DEFAULT_TTS_ENGINE)
    }

    /**注册方法 使用指定引擎*/
    fun initTTS(application: Application, engine: String) {
        initCount++
        mApp = application
        mEngine = engine
        // The previous instance is stopped and shut down before a new one is bound.
        destroyTTS()
        isInitializing = true
        mTextToSpeech = TextToSpeech(mApp, TextToSpeech.OnInitListener { status ->
            isInitializing = false
            if (status == TextToSpeech.SUCCESS) {
                //设置音调
                mTextToSpeech?.setPitch(1F)
                //设置语速
                mTextToSpeech?.setSpeechRate(1.5F)
                //设置语言区域
                mTextToSpeech?.setLanguage(Locale.CHINESE)
                //设置为中文 并判断是否支持
                val result = mTextToSpeech?.setLanguage(Locale.CHINA)
                // Taken from the Locale.CHINA result. When false, play only shows a toast and
                // never reinitialises.
                isSupport = (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED)
                isInitSuccess = true
                /*如果最后一次播放 失败 重新播放*/
                playLastContent()
            } else {
                isInitSuccess = false
                /*初始化失败 通知*/
                if (initCount > 10) {
                    LiveEventBus.get("BUS_INIT_TTS_FAIL", String::class.java).post("")
                } else
                    initTTS(mApp, mEngine)
            }
        }, engine)
    }

    fun getEngineList(): MutableList<TextToSpeech.EngineInfo> {
        return mTextToSpeech?.engines ?: mutableListOf()
    }

    fun getIsInitSuccess(): Boolean = isInitSuccess

    private fun playLastContent() {
        if (mTempText.isNotEmpty()) {
            play(mTempText)
            // Cleared after the replay so the text is attempted once.
            mTempText = ""
        }
    }

    /**语音播报*/
    @JvmStatic
    fun play(text: String?) {
        if (!isSupport) {
            ToastUtils.showShort("系统不支持语音合成")
        } else if (text.isNullOrEmpty()) {
            ToastUtils.showShort("播放内容不能为空")
        } else {
            /*判断初始化状态*/
            if (isInitSuccess) {
                // A failed speak keeps the text. While init is pending, the text is kept and
                // played once init completes.
                val result = mTextToSpeech?.speak(text, TextToSpeech.QUEUE_ADD, null, null)
                /*未成功 重新注册一下*/
                if (result == TextToSpeech.ERROR) {
                    mTempText = text
                    initTTS(mApp, mEngine)
                }
            } else {
                mTempText = text
                if (!isInitializing)
                    initTTS(mApp, mEngine)
            }
        }
    }

    /**停止所有语音播报*/
    @JvmStatic
    fun stopTTS() {
        mTextToSpeech?.stop()
    }

    /*销毁 释放资源*/
    @JvmStatic
    fun destroyTTS() {
        // Errors are only printed so initTTS can go on to create a new instance.
        // A shut-down engine never reports onInit, so a pending init ends here.
        isInitializing = false
        try {
            stopTTS()
            mTextToSpeech?.shutdown()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
