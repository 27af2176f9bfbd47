/*
 * Saves text as timestamped JSON files and reads a text file back as a single string. Both writers
 * build a file name from the current time to the second and hand it to writerToFile. writerToFile
 * creates missing parent folders and overwrites the file. writerBeiXinInfo writes synchronously
 * under Constant.BEI_XIN, while writerBackupBeiXinToLocal writes on a fresh IO coroutine under a
 * fixed Download path. Write failures are printed and logged, not thrown.
 */
package com.dorlalor.ai.util

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import me.goldze.mvvmhabit.core.Constant

object WriterFileUtil {

    //写入BeiXin
    fun writerBeiXinInfo(content: String) {
        // Names resolve to the second, so two writes within the same second share a file and the
        // later content replaces the earlier one.
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd HHmmss", Locale.getDefault())
        val fileName =
            Constant.BEI_XIN + File.separator + "BeiXin" + simpleDateFormat.format(Date()) + ".json"
        writerToFile(fileName, content)
    }

    @JvmStatic
    fun writerBackupBeiXinToLocal(content: String) {
        // Logged before the coroutine starts, so the entry exists whether or not the write later
        // succeeds.
        LogUtil.writeOperation("保存自检数据到本地Download目录，content:[$content]")
        // Each call builds its own scope, so the cancel() below ends only this scope once the
        // write has finished.
        CoroutineScope(Dispatchers.IO).launch {
            val simpleDateFormat = SimpleDateFormat("yyyyMMdd HHmmss", Locale.getDefault())
            //  /storage/emulated/0/Download/BeiXin
            val fileName = "/storage/emulated/0/Download/BeiXin" +
                    File.separator + "BeiXin" + simpleDateFormat.format(Date()) + ".json"
            writerToFile(fileName, content)
            cancel()
        }
    }

    private fun writerToFile(path: String, content: String) {
        val file = File(path)
        var bufferedWriter: BufferedWriter? = null
        try {
            if (!file.exists()) {
                file.parentFile?.mkdirs()
                file.createNewFile()
            }
            // Append is false, so an existing file is truncated and ends up holding only the new
            // content.
            bufferedWriter = BufferedWriter(FileWriter(file, false))
            bufferedWriter.write(content)
            bufferedWriter.flush()
            bufferedWriter.close()
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.writeOperation("写入文件失败，path:[$path]，error:[${e.message}]")
            // A failed write can fail again in close, which flushes the same characters.
            runCatching { bufferedWriter?.close() }
        }
    }

    fun readLocalJson(filePath: String): String {
        // 获取输入流
        val buffer = StringBuffer()
        var inputStream: InputStream? = null
        var reader: BufferedReader? = null
        try {
            inputStream = FileInputStream(filePath)
            reader = BufferedReader(InputStreamReader(inputStream))

            // 读取数据
            var line: String?
            val buf = StringBuilder("")
            // readLine strips line terminators, so the joined text has no line breaks: the lines
            // "{" and "}" come back as "{}".
            while (reader.readLine().also { line = it } != null) {
                buf.append(line)
            }
            reader.close()
            // On success the method returns here; the cleanup below runs only after an
            // IOException.
            return buf.toString()
        } catch (e: IOException) {
        }
        try {
            inputStream?.close()
            reader?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Nothing appends to buffer, so after a read failure the caller receives an empty string.
        return buffer.toString()
    }
}
