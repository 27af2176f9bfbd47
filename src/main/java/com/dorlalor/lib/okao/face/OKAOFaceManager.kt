/*
 * A singleton front end that forwards each call to RegisterUtil (registration), IdentifyUtil (live
 * identification) or AlbumUtil (feature albums), keeping only the Application and the image save
 * path itself. init must run before getApplication. Only the two-argument init also sets the album
 * path. A typical identification flow creates the processor, wires the surfaces, and later calls
 * onDestroy, which tears the processor down.
 */
package com.dorlalor.lib.okao.face

import android.app.Application
import android.util.Size
import android.view.Surface

import com.dorlalor.lib.okao.face.entry.FaceEntry
import com.dorlalor.lib.okao.face.processor.album.AlbumManager
import com.dorlalor.lib.okao.face.processor.album.AlbumProcessor
import com.dorlalor.lib.okao.face.processor.album.AlbumUtil
import com.dorlalor.lib.okao.face.processor.identify.IdentifyUtil
import com.dorlalor.lib.okao.face.processor.regiser.RegisterUtil
import com.ixdadex.okao.CommonV6

import jp.ne.torledor.helper.IdentifyBuilder

object OKAOFaceManager {

    /**
     * lateinit, so calling getApplication before either init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mApp: Application

    /**
     * 图片路径
     */
    var bitmapSavaPath =""

    /**
     * This overload leaves the album path and bitmapSavaPath unchanged, so bitmapSavaPath stays ""
     * unless it was set elsewhere.
     */
    @JvmStatic
    fun init(application: Application) {
        mApp = application
    }

    @JvmStatic
    fun init(application: Application, path: String) {
        mApp = application
        // The same directory is given to AlbumManager and kept as bitmapSavaPath, so album data
        // and saved images share one path.
        AlbumManager.setAlbumPath(path)
        bitmapSavaPath = path
    }

    @JvmStatic
    fun getApplication(): Application {
        return mApp
    }

    /**
     * 创建人脸注册处理器
     */
    @JvmStatic
    fun createFaceRegisterProcessor() {
        RegisterUtil.createRegisterProcessor()
    }

    /**
     * 创建人脸注册处理器
     */
    @JvmStatic
    fun createFaceRegisterProcessor(mThreshold:Int,minWidth:Int,maxWidth:Int) {
        RegisterUtil.createRegisterProcessor(mThreshold,minWidth,maxWidth)
    }

    /**
     * 删除人脸注册处理器
     */
    @JvmStatic
    fun deleteFaceRegisterProcessor() {
        RegisterUtil.deleteRegisterProcessor()
    }

    /**
     *  按目录注册人脸特征
     */
    @JvmStatic
    fun createFaceEnrollByDir(
        photoDir :String,
        convertList:List<String> = emptyList(),
        progressCallback: (String) -> Unit,
        entryCallback: (List<FaceEntry>,List<FaceEntry>) -> Unit
    ) {
        RegisterUtil.createFaceEnrollByDir(photoDir,convertList,progressCallback,entryCallback)
    }

    /**
     * 创建人脸识别处理器
     */
    @JvmStatic
    fun createIdentifyProcessor(mSize: Size, mBuilder: IdentifyBuilder) {
        IdentifyUtil.createIdentifyProcessor(mSize,mBuilder)
    }

    /**
     * 删除人脸识别处理器
     */
    @JvmStatic
    fun deleteFaceIdentifyProcessor() {
        IdentifyUtil.deleteIdentifyProcessor()
    }

    /**
     * 设置人脸识别角度
     */
    fun setRotation(rotation:Int){
        IdentifyUtil.setRotation(rotation)
    }

    /**
     * 暂停人脸识别相机
     */
    fun pauseIdentify(){
        IdentifyUtil.pauseIdentify()
    }
    /**
     * 获取人脸识别状态
     */
    fun getIdentifyStatue(): Int = IdentifyUtil.getIdentifyStatue()

    /**
     * 重新开始人脸识别
     */
    fun reStartIdentify(){
        IdentifyUtil.reStartIdentify()
    }

    /**
     * 销毁人脸识别处理器
     */
    @JvmStatic
    fun onDestroy() {
        // The IdentifyUtil teardown runs before the processor is deleted; this order is the only
        // sequence this facade offers.
        IdentifyUtil.onDestroy()
        deleteFaceIdentifyProcessor()
    }

    /**
     * 暂停人脸识别
     */
    @JvmStatic
    fun onPause() {
        IdentifyUtil.onPause()
    }

    /**
     * 镜像方向
     */
    @JvmStatic
    fun setLensFacing(nLensFacing:Int){
        IdentifyUtil.setLensFacing(nLensFacing)
    }

    /**
     * 设置输出位图
     */
    @JvmStatic
    fun setOutputSurface(surface: Surface) {
        IdentifyUtil.setOutputSurface(surface)
    }

    /**
     * 获得输入位图
     */
    @JvmStatic
    fun getInputSurfaceList(): List<Surface> {
       // A null list from IdentifyUtil becomes an empty list, so callers never receive null here.
       return  IdentifyUtil.getInputSurfaceList() ?: emptyList()
    }

    /**
     * 获得surfaces
     */
    @JvmStatic
    fun getInputRepeatingSurface(): Surface? {
       // Unlike getInputSurfaceList, this passes null through, so callers must check it.
       return  IdentifyUtil.getInputRepeatingSurface()
    }

     /**
     * 获取使用特征库的信息
     */
    @JvmStatic
    fun getFaceProcessors(mCommonV6: CommonV6): List<AlbumProcessor> = AlbumUtil.getInstance(mCommonV6)

    /**
     * This overload counts users across the given processors; the one without arguments leaves the
     * choice of albums to AlbumUtil.
     */
    @JvmStatic
    fun getRegisterUserCount(processors: List<AlbumProcessor>):Int{
        return AlbumUtil.getRegisterUserCount(processors)
    }

    @JvmStatic
    fun getRegisterUserCount():Int{
        return AlbumUtil.getRegisterUserCount()
    }

    /**
     * 删除特征库信息
     */
    @JvmStatic
    fun deleteAlbumProcessor(processors: MutableList<AlbumProcessor>){
        AlbumUtil.deleteAlbumProcessor(processors)
    }

    /**
     * 删除对应的人脸信息  参数为：人脸id、特征库序号和特征库处理器
     */
    @JvmStatic
    fun deleteUserFace(faceId:Int,albumIndex:Int,processors: MutableList<AlbumProcessor>): Int = AlbumUtil.deleteUserFace(faceId,albumIndex,processors)

    /**
     * 删除对应的人脸信息  参数为：人脸id和特征库序号
     */
    @JvmStatic
    fun deleteUserFace(faceId:Int,albumIndex:Int): Int = AlbumUtil.deleteUserFace(faceId,albumIndex)

    /**
     * 清空所有特征库
     */
    @JvmStatic
    fun deleteAllAlbum(processors: MutableList<AlbumProcessor>): Boolean = AlbumUtil.deleteAllAlbum(processors)

    /**
     * 清空所有特征库
     */
    @JvmStatic
     fun deleteAllAlbum():Boolean{
        // The result is captured before the refresh, so the return value reports only the
        // deletion. The refresh runs even when the deletion returns false.
        val deleteAllAlbum = AlbumUtil.deleteAllAlbum()
         refreshAlbum()
         return deleteAllAlbum
    }

    /**
     * 刷新特征库
     */
     @JvmStatic
     fun refreshAlbum() {
         IdentifyUtil.refreshAlbum()
     }

}
