/*
 * Shows the given students as tappable rows in a dialog so that one can be picked. Tapping a row
 * passes that student's examNumber to mCallback and closes the dialog without calling mCancel. The
 * close button and cancelling both go through dismissFaceUI, which calls mCancel. initChooseFace
 * sets the layout, and showFaceUI refills items from mStudent before each show.
 */
package com.dorlalor.ai.util.inputType.face

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ObservableArrayList
import com.blankj.utilcode.util.ScreenUtils
import com.dorlalor.ai.BR
import com.dorlalor.ai.R
import com.dorlalor.ai.databinding.DialogChooseFaceBinding
import com.lib.base.entry.Student
import com.lib.base.interfaces.OnItemClick
import com.xuexiang.xui.utils.DensityUtils
import com.xuexiang.xui.widget.dialog.BaseDialog
import me.tatarka.bindingcollectionadapter2.ItemBinding

//选择人脸UI
class ChooseFaceDialog(
    var mContext: Context,
    var mStudent: List<Student>,
    var mCallback: (examNumber:String) -> Unit,
    var mCancel: () -> Unit,
) : BaseDialog(mContext) {

    val items = ObservableArrayList<Student>()
    /**
     * Each row gets its Student and this click handler; the layout binds the row views to them.
     */
    val binding =
        ItemBinding.of<Student>(BR.student, R.layout.item_choose_face).bindExtra(BR.onItemClick,
            OnItemClick<Student> { student ->
                this.mCallback(student.examNumber)
                dismiss()
            })

    fun initChooseFace() {
        // This local binding shadows the item binding field. mChooseFace exposes that field and
        // items to the layout.
        val binding = DialogChooseFaceBinding.inflate(LayoutInflater.from(mContext))
        binding.actHomeIvClose.setOnClickListener {
            dismissFaceUI()
        }
        binding.mChooseFace = this
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back-press or outside-touch cancels are routed here so that mCancel runs just as it does
        // for the close button.
        setOnCancelListener {
            dismissFaceUI()
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog is 200dp narrower and shorter than the screen, 100dp per side if centred.
        setDialogSize(
            ScreenUtils.getScreenWidth() - DensityUtils.dp2px(200f),
            ScreenUtils.getScreenHeight() - DensityUtils.dp2px(200f)
        )
    }

    private fun dismissFaceUI() {
        mCancel()
        dismiss()
    }

    fun showFaceUI() {
        // Clearing first keeps rows from being duplicated when the dialog is shown again.
        items.clear()
        items.addAll(mStudent)
        show()
    }
}
