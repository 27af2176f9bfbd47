/*
 * Robolectric checks on wiring that comes from generated code. A data-binding layout must resolve
 * to the app's generated implementation and render a bound item. Every path in ARouter's generated
 * app group must also lead to an activity that starts. The second test walks the route map itself,
 * so routes added later are covered without changing the test.
 */
package com.dorlalor.ai

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.routes.`ARouter$$Group$$app`
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.dorlalor.ai.databinding.ItemWriteScoreToIcBinding
import com.dorlalor.ai.databinding.ItemWriteScoreToIcBindingImpl
import com.dorlalor.lib_db.entity.StudentAndScore
import com.lib.base.entry.Score
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The layouts inflate through the app's own binding classes; every routed screen starts. */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    @Test
    fun aLayoutInflatesThroughTheAppMapperAndBinds() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        // Inflated with no parent and left unattached, since only the binding's own views are
        // checked.
        val binding = DataBindingUtil.inflate<ItemWriteScoreToIcBinding>(inflater, R.layout.item_write_score_to_ic, null, false)
        assertTrue(binding is ItemWriteScoreToIcBindingImpl)
        val item = StudentAndScore().apply { studentName = "张三"; sex = "1"; score = Score().apply { examNumber = "20240001" } }
        // Set through the generic setVariable with the layout's variable id;
        // executePendingBindings then applies it synchronously.
        binding.setVariable(56, item)
        binding.executePendingBindings()
        assertEquals("张三", binding.root.findViewById<TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun everyRoutedActivityStarts() {
        val routes = HashMap<String, RouteMeta>()
        // The generated group class fills the map from path to RouteMeta.
        `ARouter$$Group$$app`().loadInto(routes)
        for ((path, meta) in routes) {
            val intent = Intent().putExtra("bundle", Bundle())
            // asSubclass throws ClassCastException if a route's destination is not an Activity;
            // each screen is started with an empty "bundle" extra.
            val activity: Activity = Robolectric.buildActivity(meta.destination.asSubclass(Activity::class.java), intent).setup().get()
            ShadowLooper.idleMainLooper()
            // The route path is the failure message, so it names the screen that did not come up.
            assertNotNull(path, activity.window.decorView.findViewById(android.R.id.content))
        }
    }
}
