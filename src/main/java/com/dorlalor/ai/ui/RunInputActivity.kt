/*
 * Screen for entering students by exam number, where each entered number is passed to the view
 * model as stuNum and then addStudent(true) is called. Numbers arrive through the etStuNum
 * callback or, in self-face mode, from key events that scanQrInput collects until Enter. Emissions
 * on viewModel.uc drive the UI: a Student opens an action dialog for that row, and
 * "UPDATE_RV_TO_TOP" scrolls the list to its start. In self-face mode, touch listeners pull focus
 * off the two edit fields so that scanner keys reach the buffer.
 */
package com.dorlalor.ai.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import com.blankj.utilcode.util.ClickUtils
import com.zensatia.service.util.log.EteLog
import com.dorlalor.ai.R
import com.dorlalor.ai.base.MyActivity
import com.dorlalor.ai.bean.ImgPreview
import com.dorlalor.ai.databinding.ActivityRunInputBinding
import com.dorlalor.ai.util.CommonUtils
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.UserUtil
import com.dorlalor.ai.util.inputType.InputTypeUtil
import com.dorlalor.ai.viewmodel.RunInputViewModel
import com.lib.base.entry.Student
import com.lib.base.util.log.WriterLocalUtils
import com.xuexiang.xui.utils.KeyboardUtils
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import com.xuexiang.xui.widget.dialog.materialdialog.simplelist.MaterialSimpleListAdapter
import com.xuexiang.xui.widget.dialog.materialdialog.simplelist.MaterialSimpleListItem
import com.xuexiang.xui.widget.imageview.preview.PreviewBuilder

/**
 * 录入学生信息的界面
 */
class RunInputActivity : MyActivity<ActivityRunInputBinding, RunInputViewModel>() {
    /**
     * Scanner buffer filled by key-down events in scanQrInput and reset to empty only after an
     * Enter key-down submits it.
     */
    private var mQrScanInput = ""

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_run_input
    }

    override fun initVariableId(): Int {
        return 48
    }

    override fun initData() {
        super.initData()

        initEtInputCallback()
        initInputTypeCallback()
        initTitleClickListener()
        initFocusChangeListener()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // uc emits mixed types, so each emission is matched by type for a Student and by equality
        // for the scroll string.
        viewModel.uc.observe(this) {
            when (it) {
                is Student -> {
                    showPictureItemDialog(it)
                }
            }
            if (it == "UPDATE_RV_TO_TOP") {
                binding.listview.smoothScrollToPosition(0)
            }
        }
    }

    override fun finish() {
        // The result code is also set in onDestroy, so it is in place on both exit paths.
        setResult(1000)
        super.finish()
    }

    override fun onDestroy() {
        setResult(1000)
        // Hides the keyboard while the root view still exists.
        KeyboardUtils.hideSoftInput(binding.root)
        super.onDestroy()
    }

    private fun initEtInputCallback() {
        binding.etStuNum.setCallback {
            // Null text becomes an empty string, so addStudent can run with an empty number.
            val mInputContent = binding.etStuNum.text?.toString() ?: ""
            LogUtil.writeOperation("监听扫码结果回调mInputContent[${mInputContent}]")
            viewModel.stuNum.set(mInputContent)
            viewModel.addStudent(true)
            // Clearing the field after submitting means the next scan starts from empty text.
            binding.etStuNum.setText("")
        }
    }

    private fun initInputTypeCallback() {
        // Each input type chosen in the preview area is forwarded to the view model.
        initInputType(binding.preview) {
            viewModel?.inputTypeCallback(it)
        }
    }

    private fun initTitleClickListener() {
        // The title gesture exists only in self-face mode.
        if (!CommonUtils.isSelfFaceFunc()) {
            return
        }
        //连续点击 5次 标题 更新人脸阈值
        binding.actRunInputTvTitle.setOnClickListener(object: ClickUtils.OnMultiClickListener(5) {
            override fun onBeforeTriggerClick(v: View?, triggerCount: Int) {
            }

            override fun onTriggerClick(v: View?) {
                InputTypeUtil.updateFaceThreshold()
            }
        })
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Every key event goes through scanQrInput, which either consumes it or falls back to
        // default dispatch.
        return scanQrInput(event)
    }

    /**
     * 显示 删除 查看 图片
     */
    private fun showPictureItemDialog(item: Student) {
        // The dialog builds two entries: position 0 deletes the student and position 1 calls
        // switchSex.
        val items: MutableList<MaterialSimpleListItem> = ArrayList()
        items.add(MaterialSimpleListItem.Builder(context)
            .content(R.string.test_delete_item)
            .icon(R.drawable.icon_edit)
            .iconPaddingDp(8)
            .build())

        items.add(MaterialSimpleListItem.Builder(context)
            .content(R.string.test_view_head_avatar)
            .icon(R.drawable.icon_add)
            .build())

        val adapter = MaterialSimpleListAdapter(items).setOnItemClickListener { _, position, _ ->
            when (position) {
                0 -> {
                    viewModel.deleteOneStu(item)
                    LogUtil.writeOperation("删除录入学生 学号examNumber = ${item.examNumber} 学号studentName = ${item.studentName}")
                }
                1 -> {

                    viewModel.switchSex(item)

                    // The whole list is redrawn so that the row shows the sex switched in the view
                    // model.
                    binding.listview.adapter?.notifyDataSetChanged()
                    LogUtil.writeOperation("录入学生切换性别 学号examNumber = ${item.examNumber} 学号studentName = ${item.studentName} 性别sex = ${item.sexStr}")
                }
                else -> {
                    // 查看大图
                    val list = ArrayList<ImgPreview>()
                    // Every student is added to the preview list, so the index of the matching
                    // exam number lines up with its image; for students A, B, C with B clicked,
                    // selectIndex is 1.
                    var selectIndex = 0
                    viewModel.items.forEachIndexed { index, entity ->
                        if ((entity as Student).examNumber == item.examNumber) {
                            selectIndex = index
                        }
                        // The avatar is resolved from the local path together with the student
                        // photo field.
                        list.add(ImgPreview(UserUtil.getUserAvatar(entity.localPath, entity.studentPhoto)))
                    }

                    PreviewBuilder.from(activity)
                        .setImgs(list)
                        .setCurrentIndex(selectIndex)
                        .setSingleFling(true)
                        .setProgressColor(R.color.xui_config_color_main_theme)
                        //索引提示：数字索引样式
                        .setType(PreviewBuilder.IndicatorType.Number)
                        .to(MyPreviewActivity::class.java)
                        .start()

                    LogUtil.writeOperation("录入学生查看大图")
                }
            }
        }

        MaterialDialog.Builder(context)
            .adapter(adapter, null)
            .show()
    }

    private fun scanQrInput(event: KeyEvent?): Boolean {
        // Outside self-face mode, key events get default handling.
        if (CommonUtils.isSelfFaceFunc()) {
            // While either edit field has focus, keys reach that field normally instead of the
            // scan buffer.
            if (!binding.actRunEtBeixin.isFocused && !binding.actRunEtCount.isFocused && event != null) {

                // 自带人脸识别 扫码或外部虚拟键盘输入
                if(event.unicodeChar == 0){
                    // A unicodeChar of 0 means the key produces no printable character, so it is
                    // passed on and never buffered.
                    EteLog.d("自带人脸识别功能，扫码或外部虚拟键盘输入，unicodeChar == 0，不处理")
                    return super.dispatchKeyEvent(event)
                }
                // Keys from devices whose name contains either marker, compared
                // case-insensitively, are passed through and not buffered.
                if(event.device.name.contains("my_key", true)
                    || event.device.name.contains("matrix_keypad", true)){
                    EteLog.d("自带人脸识别功能，不拦截虚拟按键，忽略本次输入内容")
                    return super.dispatchKeyEvent(event)
                }
                if (event.action == KeyEvent.ACTION_DOWN) {
                    // Only key-down events are appended, so each key counts once. Enter is
                    // appended too, as a newline: keys 1, 2, 3, Enter leave "123\n", which is
                    // trimmed to "123".
                    mQrScanInput += event.unicodeChar.toChar()
                    EteLog.d("自带人脸识别功能，扫码虚拟键盘输入，内容拼接mResult = $mQrScanInput")
                }
                //拿到扫码的内容
                if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                    //点击键盘回车，事件保存的内容
                    val mInputContent = mQrScanInput.trim()
                    // The trimmed content is logged, submitted like the etStuNum path, and the
                    // buffer is reset for the next scan.
                    WriterLocalUtils.writeOperation("扫码结果回调mResult = $mInputContent", true)
                    viewModel.stuNum.set(mInputContent)
                    viewModel.addStudent(true)
                    mQrScanInput = ""
                }
                // In this mode every other event, key-ups included, is consumed and never reaches
                // the views.
                return true
            }else{
                return super.dispatchKeyEvent(event)
            }
        }

        return super.dispatchKeyEvent(event)
    }

    private fun initFocusChangeListener() {
        if (!CommonUtils.isSelfFaceFunc()) {
            return
        }
        val listener = View.OnTouchListener { view: View, motionEvent: MotionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                // Touches on the two edit fields keep their normal focus behaviour.
                if (view.id == binding.actRunEtBeixin.id || view.id == binding.actRunEtCount.id) {
                    return@OnTouchListener false
                }
                // A touch anywhere else hides the keyboard, drops focus from both fields and
                // focuses the touched view, so the next scanner keys go to the buffer.
                KeyboardUtils.hideSoftInput(view)
                binding.actRunEtBeixin.clearFocus()
                binding.actRunEtCount.clearFocus()
                view.requestFocus()
            }
            // Returning false lets the list and the top area still handle the touch.
            return@OnTouchListener false
        }
        binding.listview.setOnTouchListener(listener)
        binding.rlTop.setOnTouchListener(listener)
    }
}
