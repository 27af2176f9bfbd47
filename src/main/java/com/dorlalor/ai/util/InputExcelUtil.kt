/*
 * Maps header columns to fields once, then builds one object per data row through the no-arg
 * constructor. findField is shared with ExcelUtil for reading values. The workbook is closed in
 * finally, even when a field is missing or an object cannot be built.
 */
package com.dorlalor.ai.util

import java.io.InputStream
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import jxl.Workbook

/**
 * 读取 .xls 表格为对象列表（jxl）：第一行是表头，aliasNames 把表头文字对应到 clazz 的属性名，
 * 其下每一行填成一个对象（属性为 String，空格子不填）。
 * 表头里一个别名都没有时返回空列表；全空的行跳过；
 * ignoreColumn 里的列（如学籍号）取值与前面某行相同的行被忽略，只留第一行。
 */
object InputExcelUtil {

    @JvmStatic
    @JvmOverloads
    fun <T> excelToList(
        inputStream: InputStream,
        clazz: Class<T>,
        aliasNames: Map<String, String>,
        ignoreColumn: Array<String>,
        sheetIndex: Int = 0
    ): MutableList<T> {
        val list = mutableListOf<T>()
        val workbook = Workbook.getWorkbook(inputStream)
        try {
            val sheet = workbook.getSheet(sheetIndex)
            // An empty sheet, without even a header, gives an empty list.
            if (sheet.rows == 0) return list
            // 列号 -> 属性；列号 -> 表头
            val fields = linkedMapOf<Int, Field>()
            val uniqueCols = mutableListOf<Int>()
            sheet.getRow(0).forEachIndexed { col, cell ->
                val title = cell.contents.trim()
                aliasNames[title]?.let { name ->
                    fields[col] = findField(clazz, name) ?: throw NoSuchFieldException("${clazz.simpleName}.$name")
                }
                // A column can be checked for duplicates without being mapped to a field.
                if (title in ignoreColumn) uniqueCols.add(col)
            }
            if (fields.isEmpty()) return list
            // Each key is the list of values in all unique columns, so with two such columns a row
            // repeats only if both values match.
            val seen = hashSetOf<List<String>>()
            for (row in 1 until sheet.rows) {
                val cells = sheet.getRow(row)
                // Columns past the end of the row's cells read as empty.
                val value = { col: Int -> if (col < cells.size) cells[col].contents.trim() else "" }
                // Emptiness is judged only on mapped columns, and blank rows are skipped before
                // they can claim a duplicate key.
                if (fields.keys.all { value(it).isEmpty() }) continue
                // add returns false for a key already seen; with student numbers A, B and A, the
                // third row is skipped.
                if (uniqueCols.isNotEmpty() && !seen.add(uniqueCols.map(value))) continue
                // clazz must have an accessible no-arg constructor.
                val item = clazz.getDeclaredConstructor().newInstance()
                fields.forEach { (col, field) ->
                    val text = value(col)
                    // The value is set as a String, so a mapped field of another type makes
                    // reflection throw.
                    if (text.isNotEmpty()) field.set(item, text)
                }
                list.add(item)
            }
        } finally {
            workbook.close()
        }
        return list
    }

    /** 在类及其父类中按名字找非静态属性 */
    @JvmStatic
    internal fun findField(clazz: Class<*>, name: String): Field? {
        var c: Class<*>? = clazz
        while (c != null) {
            // The nearest class wins, so a subclass field hides a superclass field of the same
            // name.
            c.declaredFields.firstOrNull { it.name == name && !Modifier.isStatic(it.modifiers) }
                ?.let { it.isAccessible = true; return it }
            c = c.superclass
        }
        return null
    }
}
