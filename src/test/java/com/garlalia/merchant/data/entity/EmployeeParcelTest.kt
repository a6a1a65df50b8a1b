/*
 * Round-trips EmployeeEntity through an Android Parcel and checks that the copy equals the
 * original. A second test checks that an empty position list stays empty and a null role_id stays
 * null, while later fields such as phone still read correctly.
 */
package com.garlalia.merchant.data.entity

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmployeeParcelTest {

    /**
     * Every field is fixed except the position list and role id list, which each test supplies.
     */
    private fun employee(position: List<Position>?, roleIds: List<String>?) = EmployeeEntity(
        "app", "a.png", "d1", "Sales", "e@x", "7", "1", "yes", "0", "no", "0", "0", "1", "on",
        "1", "full", "1", "in", "m7", "mer1", "2024", "u1", "Boss",
        position, listOf("p1"), listOf("Seller"), "Seller", "Li Lei",
        listOf(Role("7", "Manager", "r1", "8")), roleIds, listOf("Manager"), "Manager", "1", "s1", "Sup",
        "wx", "13800000000", true
    )

    /**
     * Rewinding to position 0 makes the read start at the first written field. The parcel is
     * recycled once the copy is built.
     */
    private fun roundTrip(e: EmployeeEntity): EmployeeEntity {
        val p = Parcel.obtain()
        e.writeToParcel(p, 0)
        p.setDataPosition(0)
        return EmployeeEntity.createFromParcel(p).also { p.recycle() }
    }

    @Test
    fun employeeSurvivesTheParcelBetweenScreens() {
        val e = employee(listOf(Position("7", "Seller", "r1", "8")), listOf("r1"))
        assertEquals(e, roundTrip(e))
    }

    @Test
    fun nullListsStayNullAndEmptyListsStayEmpty() {
        val back = roundTrip(employee(emptyList(), null))
        assertEquals(emptyList<Position>(), back.position)
        assertNull(back.role_id)
        assertEquals("13800000000", back.phone)
    }
}
