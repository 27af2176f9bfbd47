/*
 * Shows the BLE printer scan screen; the title bar's third right slot displays the view model's
 * connection status and, when tapped, sends a fixed sample receipt to the printer.
 */
package com.dorlalor.ai.ui

import android.os.Bundle
import com.base.BlePrinterUtil
import com.dorlalor.ai.R
import com.dorlalor.ai.base.MyActivity
import com.dorlalor.ai.databinding.ActivityBleSanBinding
import com.dorlalor.ai.entity.TitleBarEntry
import com.dorlalor.ai.viewmodel.PrinterConnectModel
import com.zlylib.fileselectorlib.utils.DateUtils

class PrinterConnectActivity : MyActivity<ActivityBleSanBinding, PrinterConnectModel>() {

    override fun initTitleBar(): TitleBarEntry {
        return TitleBarEntry(
            title = getString(R.string.printer_title), right3 = viewModel.bleConnectedStatue,
            leftClickCallback = {
                onBackPressed()
            },
            rightClickCallback3 = {
                testPrinter()
            })
    }

    /**
     * 打印测试内容
     */
    private fun testPrinter() {
        // Each string becomes one receipt line, printed in list order; only the test time changes,
        // formatted with the YYYY_MM_DD_HH_mm pattern at the moment of the tap.
        val list = ArrayList<String>()
        list.add("项目名称：中长跑")
        list.add("姓名：学生1")
        list.add("学号：USS20230510")
        list.add("成绩：3'25\"365")
        list.add("测试时间：${DateUtils.formatDate(DateUtils.YYYY_MM_DD_HH_mm)}")
        list.add("签名：________")
        // The whole receipt goes to the printer utility in a single call.
        BlePrinterUtil.sendPrinter(list)
    }

    override fun initVariableId(): Int = 4

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_ble_san
}
