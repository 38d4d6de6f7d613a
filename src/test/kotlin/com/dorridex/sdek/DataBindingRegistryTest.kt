/*
 * Robolectric creates, starts and resumes a plain AppCompatActivity, and activity_root is then
 * inflated through DataBindingUtil.setContentView. The test checks that the generated Impl class
 * comes back and that the navigation menu holds exactly these five item ids in this order. It also
 * checks that the binding's fragmentContainer is the view the activity finds by id.
 */
package com.dorridex.sdek

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.databinding.ActivityRootBinding
import com.dorridex.sdek.databinding.ActivityRootBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Checks that the data-binding registry resolves activity_root to its generated binding. */
@RunWith(RobolectricTestRunner::class)
class DataBindingRegistryTest {

    @Test
    fun activityRootInflatesThroughTheRegistryWithFiveTabs() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding = DataBindingUtil.setContentView<ActivityRootBinding>(activity, R.layout.activity_root)

        assertTrue(binding is ActivityRootBindingImpl)
        val menu = binding.navigationView.menu
        assertEquals(
            listOf(R.id.action_track_order, R.id.action_offices, R.id.action_orders, R.id.action_shopping, R.id.action_menu),
            (0 until menu.size()).map { menu.getItem(it).itemId },
        )
        // View does not override equals, so this compares the two views by identity.
        assertEquals(activity.findViewById(R.id.fragment_container), binding.fragmentContainer)
    }
}
