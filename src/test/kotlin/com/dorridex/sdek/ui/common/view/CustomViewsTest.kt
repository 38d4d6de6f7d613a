/*
 * Checks two custom views under Robolectric. IconButton is built from a hand-made attribute set
 * and its child views are read back. ExpandableLayout is attached to a visible activity, and its
 * click toggling is driven with the layout transition finished by hand between clicks.
 */
package com.dorridex.sdek.ui.common.view

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.dorridex.sdek.apk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * idleFor advances the main looper's clock by two seconds, which also runs tasks posted with a
 * delay inside that window.
 */
private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

@RunWith(RobolectricTestRunner::class)
class CustomViewsTest {
    // The AppCompat theme wrapper lets attributes that the views resolve from the theme be found
    // when they are inflated.
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_AppCompat_Light)

    @Test
    fun `IconButton shows the icon, text and label of its attributes`() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.icon, "@drawable/ic_tabler_share")
            .addAttribute(R.attr.text, "Share")
            .addAttribute(R.attr.label, "New")
            .build()
        // IconButton reads the three attributes from attrs in its constructor, so the assertions
        // need no layout pass.
        val button = IconButton(context, attrs)

        // createdFromResId shows the drawable was loaded from that resource id, and not just that
        // some drawable is set.
        assertEquals(R.drawable.ic_tabler_share, shadowOf(button.findViewById<ImageView>(R.id.icon)!!.drawable).createdFromResId)
        assertEquals("Share", button.findViewById<TextView>(R.id.text)!!.text.toString())
        assertEquals(View.VISIBLE, button.findViewById<TextView>(R.id.label)!!.visibility)
    }

    @Test
    fun `ExpandableLayout starts collapsed and a click expands it, a second collapses it`() {
        // With an empty attribute set the layout runs on its defaults.
        val layout = ExpandableLayout(context, Robolectric.buildAttributeSet().build())
        val expand = View(context).apply { id = R.id.view_to_expand }
        val wrapped = View(context).apply { id = R.id.view_to_wrap }
        // The wrapped view is added before the view to expand. A click shows the one with id
        // view_to_expand and hides view_to_wrap, and the next click does the reverse.
        layout.addView(wrapped)
        layout.addView(expand)
        // Attaching to a visible activity gives the layout a window, so layout passes and its
        // transition can run.
        Robolectric.buildActivity(android.app.Activity::class.java).setup().visible().get().setContentView(layout)
        idle()
        assertEquals(View.GONE, expand.visibility)

        layout.performClick()
        assertEquals(View.VISIBLE, expand.visibility)
        assertEquals(View.GONE, wrapped.visibility)
        // A click while the transition runs is ignored; once it has ended, a click collapses.
        layout.performClick()
        assertEquals(View.VISIBLE, expand.visibility)
        // Calling endTransition on every registered listener tells the layout the transition has
        // finished without waiting for the animation, so the next click is handled.
        layout.layoutTransition.transitionListeners.forEach { it.endTransition(layout.layoutTransition, layout, expand, 0) }
        layout.performClick()
        assertEquals(View.GONE, expand.visibility)
        assertEquals(View.VISIBLE, wrapped.visibility)
    }
}
