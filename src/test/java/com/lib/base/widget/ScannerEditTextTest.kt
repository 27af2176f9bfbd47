package com.lib.base.widget

import android.view.ContextThemeWrapper
import android.view.KeyCharacterMap
import android.view.KeyEvent
import com.dorlalor.ai.R
import com.dorlalor.ai.util.test.TestCheckInUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 7: a keyboard-wedge barcode gun types exam numbers into the check-in field (TestFragment's layout_et_stu_num). */
@RunWith(RobolectricTestRunner::class)
class ScannerEditTextTest {
    /** Keys as the window delivers them: the field's pre-IME hook first, then the field itself. */
    private fun scan(field: ScannerEditText, text: String) {
        val keys = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray()).toList() +
            listOf(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER), KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        keys.forEach { if (!field.dispatchKeyEventPreIme(it)) field.dispatchKeyEvent(it) }
    }

    @Test
    fun scannedExamNumbersCheckedIn() {
        val field = ScannerEditText(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val got = mutableListOf<String>()
        TestCheckInUtil.initEtScanCallback(field) { got += it }
        scan(field, "2024001")
        scan(field, "") // a scan that read nothing
        scan(field, "2024002")
        assertEquals(listOf("2024001", "2024002"), got)
        assertEquals("", field.text.toString()) // emptied for the next scan
    }
}
