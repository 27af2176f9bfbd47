/*
 * Backs a self-check screen that gathers scanned cards into a bound list of BeiXinEntry rows and
 * saves that list. Data flows from mBeiXinList (filled from MMKV, a backup file, a random
 * generator or a card event) through updateUI into the observable items list. devSet mirrors the
 * tags in items for duplicate checks, and connectCount and lowCount mirror its size and its
 * low-battery rows. initBeixinList holds the last loaded or saved rows, so isAllowBack can detect
 * unsaved edits. Cards are accepted only between the two presses of the check button, and the
 * reset button must first pass a password step before it acts.
 */
package com.dorlalor.ai.viewmodel

import android.app.Application
import android.text.InputType
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorlalor.ai.BR
import com.dorlalor.ai.R
import com.dorlalor.ai.entity.BeiXinEntry
import com.dorlalor.ai.extend.createObservable
import com.dorlalor.ai.extend.showShort
import com.dorlalor.ai.fragment.BeiXinEditFragment
import com.dorlalor.ai.util.BeixinUtils
import com.dorlalor.ai.util.DialogUtil
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.SoundManager
import com.dorlalor.ai.util.WriterFileUtil
import com.dorlalor.ai.util.hardware.HardwareUtils
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.dorlalor.lib_zcp.SmartCard
import com.lib.base.core.BaseModel
import com.lib.base.core.BaseViewModel
import com.lib.base.extend.plusOne
import com.lib.base.interfaces.OnItemClick
import com.xuexiang.xui.utils.StatusBarUtils
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import java.io.File
import kotlin.random.Random
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.core.Constant
import me.tatarka.bindingcollectionadapter2.ItemBinding
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class CheckViewModel(mApp: Application) : BaseViewModel<BaseModel>(mApp) {

    /**
     * Number of rows in items; each path that changes items sets it to items.size.
     */
    val connectCount = ObservableInt()

    val checkedBtn = ObservableField(mApp.getString(R.string.setting_start_checked))

    /**
     * Toggled by the check button; onEventCard ignores cards while it is false.
     */
    private var isRun = false

    /**
     * Count of rows whose isLowerBattery is set; recomputed in updateUI and lowered by one when
     * such a row is deleted.
     */
    val lowCount = ObservableInt()

    /**
     * Source list that updateUI copies into items; it is replaced rather than shared with items,
     * so clearing items never clears it.
     */
    private var mBeiXinList: MutableList<BeiXinEntry>? = null

    private val mBackupFiles = ArrayList<File>()

    val isBackupField = ObservableBoolean()

    /**
     * True until the password step has passed once; while true, both the reset click and its long
     * press only run that step.
     */
    internal var isInputPwd = true
    /**
     * Copy of the last loaded or saved rows, compared against items in isAllowBack.
     */
    private val initBeixinList = ArrayList<BeiXinEntry>()
    private val mManager by lazy { SoundManager.getSoundPool() }

    /**
     * Tags of the rows in items, kept in step so isUnExistTag and onEventCard can reject a
     * repeated tag.
     */
    private val devSet = hashSetOf<String>()

    val items: ObservableList<BeiXinEntry> = ObservableArrayList()

    val itemBinding: ItemBinding<BeiXinEntry> = ItemBinding.of<BeiXinEntry>(BR.beixin, R.layout.item_check)
            .bindExtra(BR.del, OnItemClick<BeiXinEntry> {
                // After confirmation the row is removed, and the counters, devSet and the saved
                // snapshot are all adjusted so they keep matching items.
                DialogUtil.showCommonDialog(context!!, mApp.getString(R.string.data_manager_sure_delete_beixin)) { _, _ ->
                    items.remove(it)
                    connectCount.set(items.size)
                    if (it.isLowerBattery.get()) {
                        lowCount.set(lowCount.get() - 1)
                    }
                    val biaoqian = it.biaoqian.get()
                    devSet.remove(biaoqian)
                    actionComplete()
                    showShort(R.string.base_delete_success)
                }
            }).bindExtra(BR.edit, OnItemClick<BeiXinEntry> {
                // The two validators let the edit dialog refuse a repeated number or tag; the
                // completion callback rebuilds devSet from scratch because the tag of the edited
                // row may have changed.
                val beixinEditFragment = BeiXinEditFragment(it, ::isUnExitsBx, ::isUnExistTag) {
                    devSet.clear()
                    items.forEach { entry -> entry.biaoqian.get()?.let { tag -> devSet.add(tag) } }
                    updateItemSort()
                    actionComplete()
                }
                beixinEditFragment.show((context as AppCompatActivity).supportFragmentManager, "")
            })

    /**
     * Dispatches by view id; with no context, only a toast is shown.
     */
    val onBindClick = BindingCommand<Int?> {
        context?.run {
            when (it) {
                R.id.btn_reset -> onResetBtnEvent()//重置背夹数据
                R.id.btn_checked -> updateBtnChecked()//开始自检
                R.id.btn_saved -> saveBeixinInfo()//保存
                R.id.btn_save_backup -> saveBackup()//保存备份
                R.id.btn_load_backup -> loadBackup()//加载备份
                else -> showShort(R.string.base_unknown)
            }
        } ?: showShort(mApp.getString(R.string.base_unknown))
    }

    /**
     * A long press passes through the same password step, and once past it fills the list with
     * random rows instead of clearing it.
     */
    val longResetClick = BindingCommand<View> { onResetBtnEvent(false) }

    override fun onCreate() {
        super.onCreate()
        // The stored list is shown in its saved order through updateUI(false) and is also cloned
        // as the unsaved-changes baseline.
        mBeiXinList = MMKVUtil.getBeixinList().toMutableList()
        BeiXinEntry.cloneBeixin(mBeiXinList, initBeixinList)
        updateUI(false)
        checkBeiXinBackupFile()
        // Registration is needed for onEventCard to receive card events; onDestroy undoes it.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        BeixinUtils.updateBeixin()
        HardwareUtils.addHardwareInfo()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Makes the current rows the new baseline and stores them without leaving the screen.
     * saveBeixinInfo skips MMKV when items is empty, so the last line stores the empty list
     * directly, for instance after the final row is deleted.
     */
    internal fun actionComplete() {
        initBeixinList.clear()
        BeiXinEntry.cloneBeixin(items, initBeixinList)
        saveBeixinInfo(false)
        if (items.isEmpty()) MMKVUtil.putBeixinList(items)
    }

    private fun onResetBtnEvent(isClick: Boolean = true) {
        context?.let { context ->
            if (isInputPwd) {
                val pwd = MMKVUtil.getSettingPwd()
                MMKVUtil.getIsPwdSwitch()
                // Picks the prompt text by whether the stored password equals a fixed string.
                val registerString = if (pwd == "<default-password>") context.getString(R.string.base_dialog_input_manager_pwd) else context.getString(R.string.base_dialog_input_manager_pwd2)
                if (pwd.isNotEmpty()) {
                    val builder = MaterialDialog.Builder(context)
                            .iconRes(R.mipmap.icon_tip)
                            .title(context.getString(R.string.base_dialog_input_pwd))
                            .content(registerString)
                            .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)// 输入框相关
                            .input("", "", false, MaterialDialog.InputCallback { dialog, input ->
                                val filterToStringBuilder = input.filterNot { it.isWhitespace() }.toString()
                                LogUtil.writeOperation("输入密码对话框")
                                // Whitespace is stripped before comparing, so typing "a b c"
                                // matches a stored "abc"; a second fixed string is also accepted.
                                if (filterToStringBuilder == pwd || filterToStringBuilder == "<master-password>") {
                                    dialog.dismiss()
                                    isInputPwd = false
                                    LogUtil.writeOperation("输入密码密码，重置自检数据")
                                    showShort(R.string.data_manager_pwd_sure_again_action)
                                } else {
                                    ToastUtils.showShort(context.getString(R.string.base_dialog_pwd_error))
                                }
                            })
                            .positiveText(R.string.base_dialog_sure)
                            .negativeText(R.string.base_dialog_cancel)
                            .cancelable(false)
                    // The keyboard request is posted with a 400 ms delay so it runs after show()
                    // has put the dialog on screen.
                    val materialDialog = builder.build()
                    // 延迟弹出软键盘
                    materialDialog.inputEditText?.let { editText ->
                        editText.postDelayed({
                            editText.requestFocus()
                            KeyboardUtils.showSoftInput(editText)
                        }, 400)
                    }
                    materialDialog.show()
                } else {
                    isInputPwd = false
                    LogUtil.writeOperation("输入密码密码，重置自检数据")
                    showShort(R.string.data_manager_pwd_sure_again_action)
                }
            } else {
                // Past the password step, a click asks for confirmation and then clears the rows,
                // while a long press generates random rows.
                if (isClick) {
                    LogUtil.writeOperation("显示重置自检数据对话框")
                    DialogUtil.showCommonDialog(context, R.string.setting_sure_reset_beixin) { _, _ ->
                        resetAction()
                    }
                } else {
                    LogUtil.writeOperation("创建随机自检数据")
                    createTemp()
                }
            }
        }
    }

    private fun updateBtnChecked() {
        context?.let { context ->
            checkedBtn.set(context.getString(if (isRun) R.string.setting_start_checked else R.string.setting_cancel_checked))
            isRun = !isRun
        }
    }

    /**
     * Rebuilds items, devSet and both counters from mBeiXinList. With isReSort, rows are ordered
     * by tag as plain strings and renumbered from 1: tags "00001003" and "00001001" become row "1"
     * for 00001001 and row "2" for 00001003. Without it, the source order and numbers are kept.
     */
    @Synchronized
    private fun updateUI(isReSort: Boolean = true) {
        items.clear()
        devSet.clear()
        mBeiXinList?.let { items.addAll(it) }
        var lowCountTemp = 0
        if (isReSort) {
            items.sortWith(kotlin.Comparator { o1, o2 -> o1.biaoqian.get()!!.compareTo(o2.biaoqian.get()!!) })//按标签升序排列
            items.forEachIndexed { index, beiXinEntry ->
                beiXinEntry.biaoqian.get()?.let { devSet.add(it) }
                if (beiXinEntry.isLowerBattery.get()) {
                    lowCountTemp++
                }
                beiXinEntry.beixin.set(index.plusOne().toString())
            }
        } else {
            items.forEach {
                it.biaoqian.get()?.let { tag -> devSet.add(tag) }
                if (it.isLowerBattery.get()) {
                    lowCountTemp++
                }
            }
        }
        connectCount.set(items.size)
        lowCount.set(lowCountTemp)
    }

    private fun createTemp() {
        items.clear()
        devSet.clear()
        mBeiXinList?.run { this.clear() } ?: run { mBeiXinList = ArrayList() }
        for (index in 1..20) {
            // Builds 20 tags, from "00001001" for index 1 to "00001020" for index 20; the
            // low-battery flag is set whenever Random.nextInt() is even.
            val tag = "0000${index + 1000}"
            val isLowBattery = Random.nextInt() % 2 == 0
            devSet.add(tag)
            mBeiXinList?.add(BeiXinEntry("$index", tag, isLowBattery))
        }
        // Re-sorting also rebuilds devSet and the counters, and renumbers the rows 1 to 20.
        updateUI(true)
    }

    /**
     * Only the displayed rows and counters are cleared; mBeiXinList and stored data remain until a
     * save, and isAllowBack will report the change.
     */
    private fun resetAction() {
        LogUtil.writeOperation("重置自检数据完成，清空所有信息")
        items.clear()
        connectCount.set(0)
        devSet.clear()
        lowCount.set(0)
        showShort(R.string.base_reset_success)
    }

    /**
     * Refreshes the list of backup files; isBackupField tells whether any exist.
     */
    private fun checkBeiXinBackupFile() {
        mBackupFiles.clear()
        mBackupFiles.addAll(BeiXinEntry.getBackupFiles())
        isBackupField.set(mBackupFiles.isNotEmpty())
    }

    private fun loadBeiXinBackupData() {
        context?.let { context ->
            if (mBackupFiles.size == 1) {
                recoverByBackupFiles(0)
            } else {
                val items = mBackupFiles.map { it.name }
                val title = context.getString(R.string.data_manager_choose_backup_file)
                getContext()?.run {
                    val build = BottomSheet.BottomListSheetBuilder(this)
                            .setTitle(title)
                            .setIsCenter(true)
                            .setOnSheetItemClickListener(object : BottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
                                override fun onClick(dialog: BottomSheet?, itemView: View?, position: Int, tag: String?) {
                                    dialog?.dismiss()
                                    recoverByBackupFiles(position)
                                }

                            })
                    items.forEach {
                        build.addItem(it)
                    }
                    val sheet = build.build()
                    StatusBarUtils.fullScreen(sheet.window)
                    sheet.show()
                }
            }
        }

    }

    /**
     * Ignores an out-of-range position. The chosen file's JSON replaces mBeiXinList and is shown
     * in its stored order, with devSet and the counters rebuilt.
     */
    private fun recoverByBackupFiles(position: Int) {
        if (mBackupFiles.size > position) {
            val absolutePath = mBackupFiles[position].absolutePath
            mBeiXinList = GsonUtils.fromJson(WriterFileUtil.readLocalJson(absolutePath), GsonUtils.getListType(BeiXinEntry::class.java))
            updateUI(false)
        }
    }

    @Synchronized
    @Subscriber(mode = ThreadMode.MAIN)
    fun onEventCard(card: SmartCard.Card) {
        // A card is added only while checking runs and its number is not already a tag; that
        // number fills both the number and the tag of the new row.
        if (isRun && !devSet.contains(card.cardNum)) {
            mManager.pushCard()
            // mBeiXinList is rebuilt from items so that rows edited or deleted on screen are kept.
            // The new entry is then appended, and updateUI sorts and renumbers everything.
            if (mBeiXinList.isNullOrEmpty()) mBeiXinList = ArrayList() else mBeiXinList!!.clear()
            items.forEach { mBeiXinList!!.add(it) }
            val entry = BeiXinEntry(card.cardNum, card.cardNum, card.isPowerLow)
            mBeiXinList!!.add(entry)
            updateUI()
        }
    }

    /**
     * Returns true when items matches the baseline or there is no context. Otherwise it shows a
     * dialog and returns false: the positive button saves and finishes, the negative one finishes
     * without saving.
     */
    fun isAllowBack(): Boolean {
        if (!BeiXinEntry.isEqualCollection(initBeixinList, items)) {
            if (context != null) {
                DialogUtil.showCommonDialog(context!!, context!!.getString(R.string.base_dialog_tip_title), context!!.getString(R.string.data_manager_beixin_changed), positiveCallback = { _, _ ->
                    saveBeixinInfo()
                }, negativeCallback = {
                    finish()
                })
                return false
            }
        }
        return true
    }

    /**
     * The JSON goes to the local backup file even when empty, but MMKV is only updated for a
     * non-empty list; with isFinish the screen closes after a successful save.
     */
    private fun saveBeixinInfo(isFinish: Boolean = true) {
        val strBeiXinInfo = GsonUtils.toJson(items)
        WriterFileUtil.writerBackupBeiXinToLocal(strBeiXinInfo)
        if (items.isNotEmpty()) {
            MMKVUtil.putBeixinList(items)
            MMKVUtil.putBackupStuList(ArrayList())
            LogUtil.writeOperation("保存自检数据到SP中,devices:[$items]")
            ToastUtils.showShort(R.string.base_save_success)
            if (isFinish) finish()
        } else {
            showShort(R.string.setting_not_checked_tag_data)
        }
    }

    /**
     * Writes items as JSON to a backup file through createObservable. The second lambda receives
     * Constant.BEI_XIN as the toast's format argument, then rescans the files so the load option
     * sees the new one.
     */
    private fun saveBackup() {
        createObservable({
            WriterFileUtil.writerBeiXinInfo(GsonUtils.toJson(items))
            Constant.BEI_XIN
        }, {
            showShort(R.string.data_manager_save_backup_success, it)
            checkBeiXinBackupFile()
        })
    }

    private fun loadBackup() {
        // Loading replaces the displayed rows, so confirmation is asked only when rows exist.
        if (items.isEmpty()) loadBeiXinBackupData() else {
            DialogUtil.showCommonDialog(context!!, R.string.data_manager_cover_bei_data) { _, _ ->
                loadBeiXinBackupData()
            }
        }
    }

    /**
     * Validator for the edit dialog: false, with a toast, when any row already has the given
     * number.
     */
    internal fun isUnExitsBx(inputBx: String): Boolean {
        items.forEach {
            if (inputBx == it.beixin.get()) {
                showShort(R.string.data_manager_beixin_not_repeat)
                return false
            }
        }
        return true
    }

    /**
     * Validator for the edit dialog: false, with a toast, when the tag is already in devSet.
     */
    internal fun isUnExistTag(mTag: String): Boolean {
        if (devSet.contains(mTag)) {
            showShort(R.string.data_manager_tag_not_repeat)
            return false
        }
        return true
    }

    /**
     * Orders by numeric tag. An entry whose tag is not a number sorts before numeric ones.
     * beixin is not renumbered here.
     */
    internal fun updateItemSort() {
        val temp = mutableListOf<BeiXinEntry>()
        temp.addAll(items)
        // Tags compare as whole numbers, so "9" comes before "0010", where a string comparison
        // would put "0010" first.
        temp.sortWith(kotlin.Comparator { o1, o2 ->
            val i1 = o1.biaoqian.get()?.toBigIntegerOrNull()
            val i2 = o2.biaoqian.get()?.toBigIntegerOrNull()
            return@Comparator compareValues(i1, i2)

        })
        items.clear()
        items.addAll(temp)
    }
}
