/*
 * Robolectric journey test: a signed-in user goes from the mine tab to settings and then the
 * version entry, which must open VersionInfoActivity.
 */
package com.garlalia.merchant.view.wode

import com.garlalia.merchant.R
import com.garlalia.merchant.host.AppHost
import com.garlalia.merchant.host.signedIn
import com.garlalia.merchant.host.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class SettingJobTest {

    @Test
    fun job37_versionHistory() {
        AppHost().use { host ->
            host.signedIn()
            host.tap(R.id.ma_ll_page_wode)
            host.tap(R.id.wpf_ll_setting)
            val screen = host.tap(R.id.sa_ll_version)
            assertEquals(VersionInfoActivity::class.java, screen.javaClass)
            val today = LocalDate.now()
            // The last nine visible texts form three date, note and version triples, newest first,
            // dated 200, 300 and 400 days before today, so the dates are counted back from the
            // clock.
            assertEquals(
                listOf(today.minusDays(200).toString(), "正式版：线索、学员、订单、合同与审批", "V1.0.0",
                    today.minusDays(300).toString(), "修复登录与缴费问题，须更新后使用", "V0.9.6",
                    today.minusDays(400).toString(), "首个测试版本", "V0.9.0"),
                host.visibleTexts().takeLast(9)
            )
        }
    }
}
