package com.selvatec.chatsdk.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class FileUtilsTest {

    @Test
    fun getFileNameDropsTheQueryOfUrlsOnly() {
        assertEquals("a.pdf", FileUtils.getFileName("https://host/files/a.pdf?token=1"))
        assertEquals("b?c.txt", FileUtils.getFileName("/cache/b?c.txt"))
        assertEquals("", FileUtils.getFileName(null as String?))
    }
}
