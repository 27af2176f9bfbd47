/*
 * String helpers that tolerate null, plus file-path checks. Most helpers treat null and "" alike
 * through getStrOrNull. The path helpers build a File from the receiver and accept it only when it
 * exists as the expected kind, file or directory.
 */
package com.lib.base.extend

import com.blankj.utilcode.util.GsonUtils
import java.io.File

fun String?.isNotNullOrEmpty(): Boolean = !(null == this || this.isEmpty())

fun String?.getStrOrNull(): String? = if (isNotNullOrEmpty()) this else null

val String?.strOrNull: String? @JvmName("strOrNull") get() = getStrOrNull()

fun String?.getStrOrDefault(default: String): String = this.getStrOrNull() ?: default

/**
 * Null or empty gives an empty list; "a,,b" split on "," gives ["a", "", "b"].
 */
fun String?.splitToList(vararg delimiters: String): List<String> {
    return if (getStrOrNull() != null)
        getStrOrNull()!!.split(*delimiters).toList() else listOf()
}

fun String?.getStrNotEmpty(): String = getStrOrNull() ?: ""

inline fun <reified T : Any?> String?.jsonToList(): List<T> =
    (if (getStrOrNull() != null) GsonUtils.fromJson(
        getStrOrNull(),
        GsonUtils.getListType(T::class.java)
    ) else null) ?: arrayListOf()

inline fun <reified T : Any?> String?.jsonToBeanOrNull(): T? =
    if (getStrOrNull() != null) GsonUtils.fromJson(
        getStrOrNull(),
        T::class.java
    ) else null

/**
 * "12" gives 12, while "1.5", " 12" or out-of-range numbers give the default.
 */
fun String?.toIntOrDefault(defaultValue: Int): Int = getStrOrNull()?.toIntOrNull() ?: defaultValue

/**
 * 判断根字符串或参数数组中是否存在空字符串
 */
fun String?.isExistEmpty(vararg temps: String?) : Boolean {
    // A null or empty receiver, or any null or empty argument, yields true.
    if(this.isNullOrEmpty()) return true
    temps.forEach {
        if(it.isNullOrEmpty()) return true
    }
    return false
}

/**
 * 根据给定的文件，获取文件的扩展名称
 */
fun String.getExtensionName(file: File): String =
    if (file.name.contains(SYMBOL_POT) && file.isFile) {
        // Takes the text after the last dot: "a.tar.gz" gives "gz" and "a." gives "". Directories
        // and names without a dot also give "".
        file.name.substring(file.name.lastIndexOf(SYMBOL_POT) + 1)
    } else {
        OTHER_EMPTY_CHAR
    }

/**
 * 根据给定的文件，判断给定的文件扩展名称和给定的字符串是否一致
 */
fun String.isExtensionName(file: File, extensionName: String): Boolean {
    // Exact, case-sensitive comparison, so "JPG" does not equal "jpg".
    return (this.getExtensionName(file) == extensionName)
}

/**
 * 根据给定的文件路径获得一个文件
 */
fun String.getFileOrNullByPath(): File? {
    val file = File(this)
    return if (file.exists() && file.isFile) file else null
}

/**
 * 根据给定的文件路径判断文件是否存在
 */
fun String.isFileExistsByPath(): Boolean {
    return getFileOrNullByPath() != null
}

/**
 * 根据给定的文件路径判断文件是否不存在
 */
fun String.isFileNotExists(): Boolean {
    return !this.isFileExistsByPath()
}

/**
 * 根据给定的文件路径删除文件
 */
fun String.deleteFileByPath(): Boolean {
    // A missing path or a directory returns true without deleting anything.
    val file = getFileOrNullByPath() ?: return true
    return file.delete()
}

/**
 * 根据给定的文件位置获取指定文件夹位置
 */
fun String.getFileDirOrNullByPath(): File? {
    val fileDir = File(this)
    return if (fileDir.isDirectory && fileDir.exists()) fileDir else null
}

/**
 * 根据给定的文件位置 获得该位置下的文件数量
 */
fun String?.getFileCountByPath(): Int =
    this.getStrOrNull()?.getFileDirOrNullByPath()?.listFiles()?.size ?: 0
