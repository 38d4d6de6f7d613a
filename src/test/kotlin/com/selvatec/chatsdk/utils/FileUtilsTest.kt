/*
 * Tests FileUtils.getFileName under Robolectric. An https URL loses its query, while a '?' in a
 * plain file path stays in the name, and null gives an empty string. A content URI that no
 * provider answers yields a name made only of digits.
 */
package com.selvatec.chatsdk.utils

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FileUtilsTest {

    @Test
    fun getFileNameDropsTheQueryOfUrlsOnly() {
        assertEquals("a.pdf", FileUtils.getFileName("https://host/files/a.pdf?token=1"))
        assertEquals("b?c.txt", FileUtils.getFileName("/cache/b?c.txt"))
        assertEquals("", FileUtils.getFileName(null as String?))
    }

    @Test
    fun getFileNameFallsBackToTheTimeWhenNoProviderAnswers() {
        val name = FileUtils.getFileName(ApplicationProvider.getApplicationContext(), Uri.parse("content://nobody/x"))
        // The name is passed as the assertion message, so a failure shows the value that was
        // actually returned.
        assertTrue(name, name.matches(Regex("\\d+")))
    }
}
