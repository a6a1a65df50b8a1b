/*
 * Round-trips an OrderEntity through a Parcel using its CREATOR and checks equality.
 */
package com.garlalia.merchant.data.entity

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderParcelTest {

    @Test
    fun orderToEditSurvivesTheParcel() {
        // The 37 distinct strings v1 to v37 fill the scalar fields, so swapping any two fields on
        // write or read makes the copy differ. The class list and the payment list cover the
        // nested types.
        val s = (1..37).map { "v$it" }
        val order = OrderEntity(
            listOf(ClassInfo("c1", "Class 1")), s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9],
            s[10], s[11], s[12], s[13], s[14], s[15], s[16], s[17], s[18], s[19],
            listOf(Payment("2024-01-01", "600"), Payment("2024-02-01", "400")),
            s[20], s[21], s[22], s[23], s[24], s[25], s[26], s[27], s[28], s[29], s[30], s[31], s[32], s[33], s[34], s[35], s[36]
        )
        val p = Parcel.obtain()
        order.writeToParcel(p, 0)
        p.setDataPosition(0)
        assertEquals(order, OrderEntity.CREATOR.createFromParcel(p))
        p.recycle()
    }
}
