/*
 * Shows a dialog that lists directories the user can tick and asks for a required description,
 * then hands the chosen paths and the text to mCallback. initDialog must be called before the
 * dialog is shown: it rebuilds items through initItems, gives the layout this dialog, wires the
 * buttons and finally sets the content view. Each row flips its own checked flag through the
 * callback bound into the item binding. The OK button reads those flags, puts
 * mZipEntry.mDefaultUploadDirs in front of the ticked paths, and calls mCallback only when the
 * input is not empty.
 */
package com.zensatia.service.dialog.log

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.zensatia.service.callback.ICallback
import com.zensatia.service.dialog.BaseDialog
import com.zensatia.service.entry.log.AppDirEntry
import com.zensatia.service.entry.log.AppLogEntry
import com.zensatia.service.service.BR
import com.zensatia.service.service.R
import com.zensatia.service.service.databinding.DialogAppDirInfoBinding
import me.tatarka.bindingcollectionadapter2.ItemBinding

class ChooseUploadDirDialog(
    mContext: Context,
    private var mZipEntry: AppLogEntry,
    private var mCallback: (MutableList<String>, String) -> Unit
) : BaseDialog(mContext, R.style.XUIDialog_Custom) {

    //推荐文件夹
    val items: ObservableList<AppDirEntry> = ObservableArrayList()

    //推荐文件夹
    val binding = ItemBinding.of<AppDirEntry>(BR.entry, R.layout.item_app_dir)
        .bindExtra(BR.callback, object : ICallback<AppDirEntry> {
            // A row click flips only that entry's ObservableBoolean, so the row's binding updates
            // in place and items is not rebuilt.
            override fun callback(t: AppDirEntry) {
                t.isChecked.set(!t.isChecked.get())
            }
        })

    private val mBinding = DialogAppDirInfoBinding.inflate(LayoutInflater.from(context))

    @SuppressLint("SetTextI18n")
    fun initDialog(
        mInputContent: String
    ) {
        // items is cleared and refilled here, so calling initDialog again resets every tick to its
        // starting state.
        initItems()

        // Lets the layout binding reach this dialog, including its public items and binding
        // fields.
        mBinding.chooseDialog = this

        mBinding.dialogIvClose.setOnClickListener {
            dismiss()
        }
        mBinding.dialogBtnCancel.setOnClickListener {
            dismiss()
        }
        mBinding.dialogBtnOk.updateThemeColor(mZipEntry.mAppThemeColor)
        mBinding.dialogEtInput.setText(mInputContent)
        mBinding.dialogBtnOk.setOnClickListener {
            // Null text is treated as empty, so mCallback never receives an empty description.
            val input = mBinding.dialogEtInput.text?.toString() ?: ""
            if (input.isEmpty()) {
                ToastUtils.showShort(R.string.upload_input_des_question)
            } else {
                val dirs = items.filter { it.isChecked.get() }
                    .map { it.dirPath }.toMutableList()

                // Default directories go first, ahead of the ticked ones; for defaults [a] and
                // ticked [b, c], the callback gets [a, b, c].
                dirs.addAll(0, mZipEntry.mDefaultUploadDirs)

                mCallback(dirs, input)
                dismiss()
            }
        }

        setContentView(mBinding.root)
    }

    /**
     * Picks one of two sources: the fixed mAppDirs list when no host path is set, otherwise the
     * entries found under mAppHostPath.
     */
    private fun initItems() {
        items.clear()
        items.addAll(
            if (mZipEntry.mAppHostPath.isEmpty()) {
                // Without a host path, every path in mAppDirs becomes a row that starts ticked.
                mZipEntry.mAppDirs.map {
                    AppDirEntry(
                        dirName = FileUtils.getFileNameNoExtension(it),
                        dirPath = it,
                        isChecked = ObservableBoolean(true)
                    )
                }
            } else {
                // With a host path, the directory's entries become rows, and only those whose path
                // is also in mAppDirs start ticked; a null listing yields no rows.
                FileUtils.listFilesInDir(mZipEntry.mAppHostPath)
                    ?.filter {
                        // Default directories are left out here because the OK handler always adds
                        // them; the match is on absolutePath, so the defaults must use the same
                        // absolute form.
                        !mZipEntry.mDefaultUploadDirs.contains(it.absolutePath)
                    }
                    ?.map {
                        val isChecked = mZipEntry.mAppDirs.contains(it.absolutePath)

                        AppDirEntry(
                            dirName = FileUtils.getFileNameNoExtension(it),
                            dirPath = it.absolutePath,
                            isChecked = ObservableBoolean(isChecked)
                        )
                    } ?: mutableListOf()
            }
        )
    }

    override fun getDialogWidthRate() = 0.55F


}
