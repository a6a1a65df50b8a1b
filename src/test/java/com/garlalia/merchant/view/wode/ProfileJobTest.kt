/*
 * Robolectric journey test of the birthday field on the profile screen, reached from a signed-in
 * session through the 我的 tab. The local pick helper opens the date dialog, turns the year wheel by
 * a signed number of rows and confirms with done. One row back must store the date a year before
 * today. Two rows forward from there gives a date after today, which must raise the 请选择正确日期 toast
 * and leave the stored value unchanged.
 */
package com.garlalia.merchant.view.wode

import android.view.View
import com.contrarywind.view.WheelView
import com.garlalia.merchant.R
import com.garlalia.merchant.host.AppHost
import com.garlalia.merchant.view.dialogRoot
import com.garlalia.merchant.host.lastToast
import com.garlalia.merchant.host.signedIn
import com.garlalia.merchant.view.tap
import com.garlalia.merchant.view.tapId
import com.garlalia.merchant.view.tapText
import com.garlalia.merchant.view.turn
import com.garlalia.merchant.view.waitFor
import com.garlalia.merchant.widget.simpleform.SimpleTextFormView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class ProfileJobTest {

    @Test
    fun job29_profileBirthday() {
        AppHost().use { host ->
            host.signedIn()
            host.tapText("我的")
            val profile = host.tapId(R.id.wpf_sl_user)
            assertEquals(UserInfoActivity::class.java, profile.javaClass)
            val birthday = profile.findViewById<SimpleTextFormView>(R.id.uia_stfv_birthday)

            fun pick(years: Int) {
                birthday.tap()
                waitFor { dialogRoot().findViewById<WheelView>(R.id.dpv_wv_date_year) }!!.turn(years)
                dialogRoot().findViewById<View>(R.id.dsd_tv_done).tap()
                waitFor(500) { null }
            }
            pick(-1)
            val lastYear = LocalDate.now().minusYears(1).toString()
            assertEquals(lastYear, birthday.getFormValue())

            pick(2)
            assertEquals("请选择正确日期", lastToast())
            assertEquals(lastYear, birthday.getFormValue())
        }
    }
}
