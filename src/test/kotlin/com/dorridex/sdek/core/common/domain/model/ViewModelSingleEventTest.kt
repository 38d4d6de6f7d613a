package com.dorridex.sdek.core.common.domain.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A single event hands its content out once only. */
class ViewModelSingleEventTest {
    @Test
    fun contentIsHandedOutOnce() {
        val event = ViewModelSingleEvent("go")
        assertEquals("go", event.getContentIfNotHandled())
        assertNull(event.getContentIfNotHandled())
    }
}
