/*
 * initExcel must create the file before any rows are appended. writeObjListToExcel opens the
 * existing file, writes a writable copy over the same path and appends rows after sheet 0's last
 * used row. Cell values come from fields found through InputExcelUtil.findField.
 */
package com.dorlalor.ai.util

import java.io.File
import java.lang.reflect.Modifier
import jxl.Workbook
import jxl.write.Label

/**
 * 导出 .xls（jxl）：initExcel 新建文件并写表头，writeObjListToExcel 把对象逐行接在表后。
 */
object ExcelUtil {

    /** 新建 path（覆盖旧文件），第一张表名为 sheetName，第一行为 titles */
    @JvmStatic
    fun initExcel(path: String, sheetName: String, titles: Array<String>) {
        val file = File(path)
        // Creates any missing parent directories so the workbook can be created.
        file.parentFile?.mkdirs()
        val book = Workbook.createWorkbook(file)
        val sheet = book.createSheet(sheetName, 0)
        titles.forEachIndexed { col, title -> sheet.addCell(Label(col, 0, title)) }
        // Nothing reaches disk until write; close releases the file.
        book.write()
        book.close()
    }

    /**
     * 每个对象一行，接在第一张表已有的行后；keys 为每列的属性名（与表头同序）。
     * 对象自身没有的属性到它的成员对象里找（如 StudentAndScore 的 score），找不到或为 null 时写空。
     */
    @JvmStatic
    fun <T> writeObjListToExcel(list: List<T>, path: String, keys: Array<String>) {
        val file = File(path)
        val old = Workbook.getWorkbook(file)
        // The writable copy is built from the workbook just read, and that workbook stays open
        // until the copy is written.
        val book = Workbook.createWorkbook(file, old)
        val sheet = book.getSheet(0)
        // rows counts the rows already used, so it is the index of the first empty row; with only
        // a header it is 1.
        var row = sheet.rows
        list.forEach { obj ->
            if (obj == null) return@forEach
            keys.forEachIndexed { col, key -> sheet.addCell(Label(col, row, valueOf(obj, key))) }
            row++
        }
        book.write()
        book.close()
        old.close()
    }

    private fun valueOf(obj: Any, key: String): String {
        // A field of the object itself is found before any member is searched.
        InputExcelUtil.findField(obj.javaClass, key)?.let { return it.get(obj)?.toString() ?: "" }
        for (member in obj.javaClass.declaredFields) {
            // Static, primitive and String members are skipped, since they are not searched for
            // nested fields.
            if (Modifier.isStatic(member.modifiers) || member.type.isPrimitive || member.type == String::class.java) continue
            member.isAccessible = true
            // Null members are skipped; if no member has the key, the cell is written as an empty
            // string.
            val inner = member.get(obj) ?: continue
            InputExcelUtil.findField(inner.javaClass, key)?.let { return it.get(inner)?.toString() ?: "" }
        }
        return ""
    }
}
