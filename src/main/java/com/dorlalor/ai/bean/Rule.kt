/*
 * Models one settings row for data binding, with a title, a widget type, spinner choices and a
 * string value held in defaultValue. Every later change to defaultValue reaches mCallback, which
 * logs it and saves it to SharedPreferences unless flag is FLAG_ITEM_20. For the two titles named
 * in mCallback's comment, it also hands the new value to the optional callback. The switch
 * constructor links isChecked to defaultValue as "true"/"false" text. For the "实时评分" title, that
 * link will not let the switch turn on unless the Mark table holds rows with a project name.
 */
package com.dorlalor.ai.bean

import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import androidx.sqlite.db.SimpleSQLiteQuery

import com.blankj.utilcode.util.ToastUtils
import com.dorlalor.ai.R
import com.dorlalor.ai.interfaces.ICallback
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.lib_db.MyDb

import me.goldze.mvvmhabit.bean.SpinnerItem
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.binding.viewadapter.spinner.IKeyAndValue
import me.goldze.mvvmhabit.utils.SPUtils

/**
 * 规则
 */
class Rule {

    /**
     * FLAG_ITEM_20 turns off saving to preferences; the other values change nothing in this class.
     */
    var flag: Int = 0

    companion object {

        /**
         * 开关
         */
        const val SWITCH = 0

        /**
         * 下拉选框
         */
        const val SPINNER =1

        /**
         * 编辑框
         */
        const val EDITTEXT = 2

        /**
         * 仅显示右箭头
         */
        const val RIGHT_ARROW= 3

        /**
         * 右边显示文字和右箭头
         */
        const val RIGHT_ARROW_TEXT = 4

        const val FLAG_ITEM_10 = 10
        const val FLAG_ITEM_11 = 11
        const val FLAG_ITEM_12 = 12
        const val FLAG_ITEM_13 = 13
        const val FLAG_ITEM_14 = 14
        const val FLAG_ITEM_15 = 15
        const val FLAG_ITEM_16 = 16
        const val FLAG_ITEM_17 = 17
        const val FLAG_ITEM_18 = 18
        const val FLAG_ITEM_19 = 19
        const val FLAG_ITEM_20 = 20

        const val FLAG_ITEM_21 = 21

        const val FLAG_ITEM_22 = 22

        const val FLAG_ITEM_23 = 23
    }

    val mTitle = ObservableField<String>()//标题

    private var keyName = ""//项目名,与标题拼接后作为SP的key保存在本地

    val mItemType = ObservableInt()//0开关 1下拉 2编辑框

    val defaultValue = ObservableField<String>("")//默认值
    val isChecked =ObservableBoolean(false)
    val items: ObservableList<IKeyAndValue> = ObservableArrayList()
    /**
     * Picking a spinner entry stores its key in defaultValue, which starts the save through
     * mCallback; keys and values are the same strings here.
     */
    val onItemBinding: BindingCommand<IKeyAndValue> = BindingCommand<IKeyAndValue>({ o -> defaultValue.set(o.getKey()) })
    private var iCallback: ICallback<String>? = null

    constructor(title:String,type:Int, projectName: String, values: List<String>, defVallue: String,iCallback: ICallback<String>? =null){
        this.mTitle.set(title)
        this.mItemType.set(type)
        this.keyName =projectName
        items.addAll(values.map { value -> SpinnerItem(value,value) })
        this.iCallback = iCallback
        // The first value is set before the listener is added, so building the row never writes to
        // preferences.
        defaultValue.set(defVallue)
        defaultValue.addOnPropertyChangedCallback(mCallback)
    }

    constructor(title: String, type: Int, projectName: String,defValue:String,iCallback: ICallback<String>? =null){
        this.mTitle.set(title)
        this.mItemType.set(type)
        this.keyName =projectName
        this.defaultValue.set(defValue)
        if (type==SWITCH){
            // Only the exact text "true" or "false" is parsed; any other default leaves the switch
            // off.
            isChecked.set(defValue.toBooleanStrictOrNull() ?: false)
        }
        this.iCallback= iCallback
        isChecked.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // An attempt to switch on a blocked row is undone at once, so defaultValue ends as
                // "false" and a toast is shown.
                if (!isAllowChanged() && isChecked.get()){
                    isChecked.set(false)
                    ToastUtils.showShort(R.string.setting_add_mark_in_data_manager)
                }
                defaultValue.set(isChecked.get().toString())
            }
        })
        defaultValue.addOnPropertyChangedCallback(mCallback)
    }

    /**
     * "读卡方式" 和 "登录校验" 这两项有自己的特殊处理
     */
    private val mCallback = object :Observable.OnPropertyChangedCallback(){
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            if (flag!= FLAG_ITEM_20){
                // With keyName "A" and title "B", the value is stored under "A_B".
                val key = "${keyName}_${mTitle.get()}"
                val value = defaultValue.get() ?: ""
                LogUtil.writeOperation("保存设置信息key:[$key]，value:[$value]")
                SPUtils.getInstance().put(key, value)
            }
            if ("读卡方式"==mTitle.get() || "登录校验"==mTitle.get()){
                iCallback?.let {
                    it.callback(defaultValue.get() ?: "")
                }
            }
        }
    }


    /**
     * The flag is set only after the delegated constructor has registered the listeners; that is
     * safe because no value changes in between.
     */
    constructor(title: String, type: Int, projectName: String, defValue: String,flag:Int):this(title, type, projectName, defValue,null) {
        this.flag = flag
    }

    /**
     * "实时评分"只有在数据库中存在带项目名的评分记录时才允许开启
     */
    private fun isAllowChanged():Boolean{
        return if ("实时评分"==mTitle.get()){
            // The database is queried on the calling thread each time the switch changes; a null
            // result is treated as no rows, so the switch cannot turn on.
            val markList = MyDb.getInstance().markDao().getAll(SimpleSQLiteQuery("select * from Mark where mark_projectName is not null"))
            markList?.let {
                it.size > 0
            } ?:false
        } else true
    }
}
