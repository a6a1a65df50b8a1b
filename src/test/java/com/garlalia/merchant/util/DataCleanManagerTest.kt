/*
 * Writes a 3 MiB file under cacheDir/img and checks that DataCleanManager reports "3.00M". After
 * clearAllCache it must report "0M" and leave cacheDir with no entries.
 */
package com.garlalia.merchant.util

import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataCleanManagerTest {

    @Test
    fun cacheSizeIsReportedAndCleared() {
        val context = RuntimeEnvironment.getApplication()
        // 3 * 1024 * 1024 bytes is exactly 3 MiB, which is why the expected size string is
        // "3.00M".
        File(context.cacheDir, "img").apply { mkdirs() }.resolve("a.bin").writeBytes(ByteArray(3 * 1024 * 1024))
        assertEquals("3.00M", DataCleanManager.getTotalCacheSize(context))
        DataCleanManager.clearAllCache(context)
        assertEquals("0M", DataCleanManager.getTotalCacheSize(context))
        assertEquals(0, context.cacheDir.listFiles()!!.size)
    }
}
