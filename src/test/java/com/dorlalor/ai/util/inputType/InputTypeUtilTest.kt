package com.dorlalor.ai.util.inputType

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.camera2.CameraManager
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.media.Image
import android.os.Looper
import android.serialport.SerialPort
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.blankj.utilcode.util.SPUtils
import com.dorlalor.ai.helper.OKAOFaceHelper
import com.dorlalor.ai.WAIT_MS
import com.dorlalor.ai.idleUntil
import com.dorlalor.ai.util.CommonUtils
import com.dorlalor.lib.okao.face.OKAOFaceManager
import com.dorlalor.lib_db.MyDb
import com.dorlalor.lib_rf2.rfId.RFIDManager
import com.dorlalor.stub.face.FaceModuleStub
import com.dorlalor.stub.idcard.ByyjReaderStub
import com.dorlalor.stub.idcard.IdCardStub
import com.dorlalor.stub.rfid.RfidReaderStub
import com.lib.base.entry.Student
import com.quanetia.android.biometric.module.idcard.meta.IDCardInfo
import java.io.File
import java.nio.ByteBuffer
import me.goldze.mvvmhabit.core.Constant
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowImageReader

/** Check-in by reader: InputTypeUtil as RunActivity drives it, the exam number arriving on BUS_INPUT_TYPE_EXAM_NUMBER. */
@RunWith(RobolectricTestRunner::class)
class InputTypeUtilTest {
    private val got = mutableListOf<String>()

    /** The screen that takes the check-ins (RunActivity), closed when input stops. */
    private class Screen : LifecycleOwner {
        val reg = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle() = reg
    }
    private var screen = Screen()

    /** The device's storage (else every operation log line toasts "不存在SD卡", from the readers' threads too). */

    @After
    fun tearDown() {
        stop()
        SPUtils.getInstance().clear()
        CommonUtils.updateSelfFaceFunc()
        SerialPort.unplug("/dev/ttyS7")
        SerialPort.unplug("/dev/ttyS9")
        SerialPort.unplug("/dev/ttyS4")
        IdCardStub.take()
        RFIDManager.getInstance().stop()
        RFIDManager.getInstance().close()
    }

    private fun stop() {
        InputTypeUtil.destroyInputType()
        screen.reg.currentState = Lifecycle.State.DESTROYED
        got.clear()
    }

    private fun checkIn(type: String, format: String = "10进制高", faceView: FrameLayout? = null) {
        stop()
        screen = Screen()
        SPUtils.getInstance().put("SET_读卡方式", type)
        SPUtils.getInstance().put("SET_卡号格式", format)
        InputTypeUtil.initInputType(faceView)
        InputTypeUtil.setInputResultListener(screen) { got += it }
        InputTypeUtil.startInputType()
    }

    /** The first exam number checked in within ms, or null. */
    private fun first(ms: Long = WAIT_MS): String? {
        idleUntil(ms) { got.isNotEmpty() }
        return got.firstOrNull()
    }

    private fun toasted(text: String) = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
        .any { it.view?.findViewById<TextView>(android.R.id.message)?.text.toString() == text }

    private fun student(exam: String, card: String = "", id: String = "") = MyDb.getInstance().studentDao().save(Student().apply {
        examNumber = exam; studentName = "张三"; sex = "1"; cardid = card; identityNumber = id
        schoolName = "一中"; gradeNumber = "31"; className = "1班"
    })

    /** The reader on its serial port, RFIDManager opened on it as InitUtilsTask does at start-up. */
    private fun rfid() = RfidReaderStub().also {
        RFIDManager.getInstance().stop()
        RFIDManager.getInstance().close()
        SerialPort.plug("/dev/ttyS7", it)
        RFIDManager.getInstance().init()
        idleUntil { RFIDManager.getInstance().isInit }
    }

    /** Job 16: IC card mode, the card number found in a student's record. */
    @Test
    fun icCardNumberChecksInStudent() {
        student("2024001", card = "305419896")
        val reader = rfid()
        checkIn("IC卡")
        reader.placeCard(byteArrayOf(0x12, 0x34, 0x56, 0x78), null)
        assertEquals("2024001", first())
    }

    /** The card-number formats (卡号格式), no card, an unknown card, the card-content rules. */
    @Test
    fun icCardRules() {
        student("2024001", card = "2018915346") // 12 34 56 78 read low byte first
        val reader = rfid()
        checkIn("IC卡", "10进制低")
        assertEquals(null, first(600)) // no card on the reader
        reader.placeCard(byteArrayOf(0x12, 0x34, 0x56, 0x78), null)
        assertEquals("2024001", first())
        // an unknown card's number goes on as typed, for the check-in to refuse
        checkIn("IC卡", "16进制高")
        assertEquals("78563412", first())
        checkIn("IC卡", "未知格式") // read as 10进制低
        assertEquals("2024001", first())

        checkIn("卡内容")
        reader.setBlock(1, 0, "2024009#李四#3#一中".toByteArray())
        assertEquals(null, first(800))
        assertTrue(toasted("性别无效"))
        reader.setBlock(1, 0, "2024009#李四#2#一中".toByteArray())
        assertEquals("2024009", first()) // a card of an unknown student adds him
        assertEquals("李四", MyDb.getInstance().studentDao().getStudentByExamNumber("2024009").studentName)
    }

    /** Job 16: USB ID-card reader, the ID number found in a student's record. */
    @Test
    fun idCardChecksInStudent() {
        student("2024002", id = "110101199001021234")
        val usb = RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE) as UsbManager
        val dev = UsbDevice.Builder("/dev/bus/usb/001/002", 1024, 50010, 0, 0, 0, "ZK", "ID reader", "1.0", emptyArray(), "1", false, false, false, false, false).build(IUsbSerialReader.Default())
        shadowOf(usb).addOrUpdateUsbDevice(dev, true)
        IdCardStub.place(IDCardInfo("张三", "男", "汉", "1990年01月02日", "110101199001021234", "", "", "", "", "", null), 1)
        checkIn("USB身份证")
        assertEquals("2024002", first())
        IdCardStub.take()
        // the reader unplugged and plugged back in still reports its cards
        got.clear()
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, dev))
        app.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, dev))
        IdCardStub.place(IDCardInfo("张三", "男", "汉", "1990年01月02日", "110101199001021234", "", "", "", "", "", null), 1)
        assertEquals("2024002", first())
        IdCardStub.take()
    }

    /** Job 16: the built-in BYYJ module, searched on the RK3568 board's serial ports, reads the card placed on it. */
    @Test
    fun internalIdCardChecksInStudent() {
        student("2024003", id = "11010119920304567X")
        ShadowBuild.setModel("HT950")
        checkIn("内置身份证")
        idleUntil { toasted("未找到内置身份证模块") }
        assertTrue(toasted("未找到内置身份证模块"))
        SerialPort.plug("/dev/ttyS9", ByyjReaderStub())
        checkIn("内置身份证")
        assertEquals(null, first(300)) // no card on the module
        IdCardStub.place(IDCardInfo("张三", "男", "汉", "1992年03月04日", "11010119920304567X", "", "", "", "", "", null), 1)
        assertEquals("2024003", first())
    }

    /** ID-card rules: a sex the card cannot have, nobody's card, and then a temporary student made from it. */
    @Test
    fun idCardRules() {
        ShadowBuild.setModel("HT950")
        SerialPort.plug("/dev/ttyS9", ByyjReaderStub())
        fun card(sex: String, id: String) = IdCardStub.place(IDCardInfo("王五", sex, "汉", "2008年05月06日", id, "", "", "", "", "", null), 1)
        checkIn("内置身份证")
        card("9", "110101200805060011")
        idleUntil { toasted("性别无效") }
        card("女", "110101200805060022")
        idleUntil { toasted("未查询到该学生") }
        assertTrue(toasted("性别无效") && toasted("未查询到该学生") && got.isEmpty())
        SPUtils.getInstance().put("SET_临时测试", "true")
        checkIn("内置身份证")
        assertEquals("110101200805060022", first())
        val dao = MyDb.getInstance().studentDao()
        idleUntil { dao.getStudentByExamNumber("110101200805060022") != null }
        val temp = dao.getStudentByExamNumber("110101200805060022")
        assertEquals(listOf("王五", "2", "身份证", "20080506"), listOf(temp.studentName, temp.sex, temp.schoolName, temp.birthday))
        // input stops while a card is being looked up: once it starts again, cards are looked up
        got.clear()
        card("男", "110101200805060033")
        Thread.sleep(600) // read and looked up; the answer waits for the main thread
        InputTypeUtil.stopInputType()
        shadowOf(Looper.getMainLooper()).idle()
        InputTypeUtil.startInputType()
        card("男", "110101200805060044")
        assertEquals("110101200805060044", first())
    }

    /** Job 16: without the face camera, the serial face module sends the record of the person it recognised. */
    @Test
    fun serialFaceModuleChecksInStudent() {
        val module = FaceModuleStub()
        SerialPort.plug("/dev/ttyS4", module)
        checkIn("人脸识别", faceView = FrameLayout(RuntimeEnvironment.getApplication()))
        module.recognise("2024004", "李四", "2", "", "2班", "", "一中", "", "31")
        assertEquals("2024004", first())
        val dao = MyDb.getInstance().studentDao()
        idleUntil { dao.getStudentByExamNumber("2024004") != null } // saved as the module sent it
        assertEquals("李四", dao.getStudentByExamNumber("2024004").studentName)
    }

    /** A face: a pattern over the square of the given side centred in a w x h gray image. */
    private fun face(pattern: Int, w: Int, h: Int, side: Int) = ByteArray(w * h) { i ->
        val u = 4 * Math.PI * (i % w - w / 2) / side
        val v = 4 * Math.PI * (i / w - h / 2) / side
        (128 + 100 * listOf(Math.sin(u), Math.sin(v), Math.sin(u) * Math.sin(v))[pattern]).toInt().toByte()
    }

    /** The host camera: every image it hands the face reader holds this frame (1920x1080, YUV420SP). */
    @Implements(className = "android.media.ImageReader\$SurfaceImage", isInAndroidSdk = false)
    class CameraImage : ShadowImageReader.ShadowSurfaceImage() {
        @Implementation
        fun getPlanes(): Array<Image.Plane> = arrayOf(plane(frame, 1), plane(uv, 2), plane(uv, 2))

        private fun plane(b: ByteArray, stride: Int) = object : Image.Plane() {
            override fun getRowStride() = 1920
            override fun getPixelStride() = stride
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(b)
        }

        companion object {
            @Volatile var frame = ByteArray(0)
            val uv = ByteArray(1920 * 1080 / 2 - 1) { -128 }
        }
    }

    /** Job 26 then 16: faces registered from the imported avatars, then a student before the camera is checked in. */
    @Test
    @Config(shadows = [CameraImage::class])
    fun faceRegisteredThenRecognised() {
        val app = RuntimeEnvironment.getApplication()
        ShadowBuild.setModel("HT950") // the model with the face camera
        SPUtils.getInstance().put("SET_读卡方式", "人脸识别")
        CommonUtils.updateSelfFaceFunc()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        for ((exam, pattern) in listOf("2024001" to 0, "2024002" to 1)) {
            student(exam)
            val px = face(pattern, 400, 400, 300).map { (it.toInt() and 255) * 0x10101 or (0xFF shl 24) }.toIntArray()
            File(Constant.IMG).mkdirs()
            File(Constant.IMG, "$exam.jpg").outputStream().use { Bitmap.createBitmap(px, 400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, it) }
        }
        val helper = OKAOFaceHelper(null)
        helper.initOKAOConvertFace()
        helper.convertFace {}
        idleUntil { MyDb.getInstance().studentDao().getRegisterFaceCount() == 2 }
        assertEquals(2, MyDb.getInstance().studentDao().getRegisterFaceCount())

        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        checkIn("人脸识别", faceView = FrameLayout(app))
        idleUntil { OKAOFaceManager.getInputRepeatingSurface() != null }
        val camera = OKAOFaceManager.getInputRepeatingSurface()!!
        fun show(pattern: Int, ms: Long): String? {
            CameraImage.frame = face(pattern, 1920, 1080, 480)
            camera.unlockCanvasAndPost(camera.lockCanvas(null))
            return first(ms)
        }
        assertEquals(null, show(2, 1500)) // a face nobody registered is refused
        assertEquals("2024002", show(1, WAIT_MS))
    }
}
