/*
 * Draws a laid-out ViewGroup into a bitmap and saves it as name.png in the given directory,
 * replacing any existing file and reporting the outcome with a toast.
 */
package com.lib.base.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import java.io.File
import java.io.FileOutputStream

object View2ImageUtil{
    /**传view转换为bitmap*/
    private fun getBitmapByView(layout: ViewGroup): Bitmap {
        // Uses the view's current width and height, so the view must already be laid out; a zero
        // width or height makes createBitmap throw before the save's try block, and RGB_565 drops
        // transparency.
        val bitmap = Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        layout.draw(canvas)
        return bitmap
    }

    /**保存到本地文件中*/
    fun view2Image(view: ViewGroup, path: String?, name: String) {
        val bitmap = getBitmapByView(view)
        var absolutePath = ""
        try {
            val file = File(path, "$name.png")
            if (file.exists()) {
                file.delete()
            }
            FileOutputStream(file).use { fos ->
                absolutePath = file.absolutePath
                // PNG is lossless, so the quality value 90 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos)
                fos.flush()
                fos.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort("保存失败")
            return
        }
        view.destroyDrawingCache()
        ToastUtils.showShort("保存成功$absolutePath")
    }
}
