/*
 * Starts the app through WelcomeActivity under Robolectric and checks where its delayed hand-off
 * leads. startWelcome grants every permission the manifest requests and advances the main looper
 * until a started activity appears, then returns that intent. Each test checks the target, which
 * depends on the settings stored in SPUtils beforehand.
 */
package com.dorlalor.ai

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import com.dorlalor.ai.base.MyApplication
import com.dorlalor.ai.ui.HomeActivity
import com.dorlalor.ai.ui.LoginActivity
import com.dorlalor.ai.ui.WelcomeActivity
import com.dorlalor.ai.util.mark.MarkUtils
import com.dorlalor.lib_db.MyDb
import me.goldze.mvvmhabit.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** Jobs 1, 2: the app starts, the welcome screen hands off through ARouter after 2 s. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun startWelcome(): Intent {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyApplication)
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
        shadowOf(app).grantPermissions(*info.requestedPermissions)
        val welcome: Activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        var next: Intent? = null
        // Up to 50 turns of 100 ms looper time gives 5 s of simulated clock for the 2 s hand-off,
        // with a short real sleep so background work can progress.
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            // The next activity may be started from the welcome activity or from the application,
            // so both are checked.
            next = shadowOf(welcome).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            if (next != null) break
            Thread.sleep(20)
        }
        assertTrue(welcome.isFinishing)
        return next!!
    }

    @Test
    fun welcomeSeedsTheDatabaseAndOpensHome() {
        val next = startWelcome()
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        // the seeding runs on the IO dispatcher beside the hand-off
        var projects = 0
        var marks = 0
        // Seeding finishes on its own thread, so the counts are polled in real time for up to
        // WAIT_MS.
        val end = System.currentTimeMillis() + WAIT_MS
        while (System.currentTimeMillis() < end) {
            projects = MyDb.getInstance().projectDao().count()
            marks = MyDb.getInstance().markDao().getAll(MarkUtils.MARK_TYPE_NATIONAL_FLAG).size
            if (projects > 0 && marks > 0) break
            Thread.sleep(50)
        }
        assertTrue(File(MyDb.db_path).exists())
        assertTrue(projects > 0)
        assertTrue(marks > 0)
    }

    @Test
    fun withLoginCheckAndAPlatformTheWelcomeOpensLogin() {
        // With both settings stored, the welcome screen routes to login instead of home.
        SPUtils.getInstance().put("SET_登录校验", "true")
        SPUtils.getInstance().put("SET_平台选择", "体测管理云平台")
        assertEquals(LoginActivity::class.java.name, startWelcome().component!!.className)
    }
}
