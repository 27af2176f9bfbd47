/*
 * Shows the data-check screen: it plays the card sound once when the view is built and cancels
 * sound on destroy. The title bar's back button only goes back when the view model's isAllowBack
 * returns true.
 */
package com.dorlalor.ai.ui

import android.os.Bundle
import com.dorlalor.ai.R
import com.dorlalor.ai.base.MyActivity
import com.dorlalor.ai.databinding.ActivityCheckBinding
import com.dorlalor.ai.entity.TitleBarEntry
import com.dorlalor.ai.util.SoundManager
import com.dorlalor.ai.viewmodel.CheckViewModel

/**
 * 数据核对界面
 */
class CheckActivity : MyActivity<ActivityCheckBinding, CheckViewModel>() {
    
    /**
     * Lazy, so SoundManager.getSoundPool() is first reached from initView, and onDestroy then
     * reuses the same instance.
     */
    private val mSoundPool by lazy { SoundManager.getSoundPool() }
    
    override fun initView() {
        super.initView()
        initSoundTest()
    }
    
    /**
     * 开始加载打开activity后默认播放一次声音
     */
    private fun initSoundTest() {
        mSoundPool.playCardSound()
    }

    override fun onDestroy() {
        //取消声音播放
        mSoundPool.cancelSound()
        // cancelSound is called before super.onDestroy so playback stops while the activity is
        // still being torn down.
        super.onDestroy()
    }
    override fun initTitleBar(): TitleBarEntry {
        // The left button checks viewModel.isAllowBack() first; when it returns false the tap is
        // ignored.
        return TitleBarEntry(false, title = getString(R.string.data_manager_checked), leftClickCallback = {
            if (viewModel.isAllowBack()) { onBackPressed() }
        })
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_check
    }

    override fun initVariableId(): Int {
        return 7
    }
}
