/*
 * Robolectric journey test: after the host helper opens a student's page, tapping the row labelled
 * 上\n课 inside cspi_sl_wrapper must open AttendClassActivity, whose visible texts include three
 * material tabs and a full-set textbook title.
 */
package com.garlalia.merchant.view.stu

import com.garlalia.merchant.R
import com.garlalia.merchant.host.AppHost
import com.garlalia.merchant.host.openStudentLiuYang
import com.garlalia.merchant.host.tapRow
import com.garlalia.merchant.view.stu.project.AttendClassActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class StuLifecycleJobTest {

    @Test
    fun job71_attendClassMaterials() {
        AppHost().use { host ->
            host.openStudentLiuYang()
            val screen = host.tapRow("上\n课", R.id.cspi_sl_wrapper)
            assertEquals(AttendClassActivity::class.java, screen.javaClass)
            val texts = host.visibleTexts()
            // The edition year comes from LocalDate.now(), so the expected title follows the
            // clock; the whole text list is the failure message.
            assertTrue(texts.toString(), texts.containsAll(listOf("教材", "教辅", "其它", "一建教材(全套) ${LocalDate.now().year}版")))
        }
    }
}
